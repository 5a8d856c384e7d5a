/* Stand-in for DivKit's FunctionArgument: the type of one declared argument of a Function. */
package com.yandex.div.evaluable;

public class FunctionArgument {
    public final EvaluableType type;

    public FunctionArgument(EvaluableType type) {
        this.type = type;
    }
}
