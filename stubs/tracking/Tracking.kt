// Stand-in for parts of a view library (DivKit): the picture cache, the select option filter, and the
// lifecycle observer and tracked view of its release manager.
package tracking

import androidx.lifecycle.LifecycleObserver
import expression.ExpressionResolver
import model.SelectOption
import java.util.WeakHashMap

class DrawableCache(capacity: Int) {
    @JvmField
    val pictures = WeakHashMap<Any?, Any?>(capacity)
}

class OptionValueFilter(private val resolver: ExpressionResolver, private val value: String) : (Any?) -> Any {
    override fun invoke(option: Any?): Any = (option as SelectOption).value.evaluate(resolver) == value
}

interface ReleaseObserver : LifecycleObserver

interface TrackedView
