/* Stand-in for DivKit's evaluable expression: evaluates itself with an evaluator. */
package evaluable;

public abstract class ExpressionNode {
    public abstract Object evaluate(Object evaluator);
}
