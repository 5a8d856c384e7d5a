/* Stand-in for DivKit's Evaluable expression: evaluates itself with an evaluator. */
package com.yandex.div.evaluable;

public abstract class Evaluable {
    public abstract Object eval(Object evaluator);
}
