// Stand-in for a view library's variable binding callbacks (DivKit): a new value for a bound view, and
// the updater the view calls when the user changes it.
package variable

import binding.ValueUpdater

interface VariableCallbacks {
    fun applyOptionValue(o: Any?)

    fun bindValueUpdater(valueUpdater: ValueUpdater?)
}
