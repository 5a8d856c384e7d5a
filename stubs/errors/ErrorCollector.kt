// Stand-in for a view library's error collector (DivKit): keeps errors and tells its observers.
package errors

class ErrorCollector {
    @JvmField
    val errors: MutableList<Throwable> = ArrayList()

    @JvmField
    val observers: MutableList<(List<Throwable>) -> Unit> = ArrayList()

    fun notifyChanged() {
        observers.forEach { it(errors) }
    }
}
