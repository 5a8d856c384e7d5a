/* Stand-in for DivKit's border: whether it casts a shadow (an expression) and its own shadow. */
package model;

import resolving.RenderContext;

public class BorderStyle {
    public Expression hasShadow;
    public Object shadow;

    public abstract static class Expression {
        public abstract Object evaluate(RenderContext resolver);
    }
}
