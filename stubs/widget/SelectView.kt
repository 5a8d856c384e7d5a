// Stand-in for a view library's select view (DivKit): a text view that shows the chosen option.
package widget

import android.content.Context
import android.widget.TextView
import binding.ValueUpdater

class SelectView(context: Context) : TextView(context) {
    private var valueUpdater: ValueUpdater? = null

    fun setValueUpdater(valueUpdater: ValueUpdater?) {
        this.valueUpdater = valueUpdater
    }
}
