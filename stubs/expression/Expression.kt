// Stand-in for a view library's expressions (DivKit): a value worked out by a resolver.
package expression

interface ExpressionResolver {
    fun resolve(raw: Any?): Any?
}

class Expression(private val raw: Any?) {
    fun evaluate(resolver: ExpressionResolver): Any? = resolver.resolve(raw)
}
