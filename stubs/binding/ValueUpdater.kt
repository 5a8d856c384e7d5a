// Stand-in for a view library's value updater (DivKit): told when a bound view's value changes.
package binding

fun interface ValueUpdater {
    fun onValueChanged(value: Any?)
}
