// Stand-in for a view library's view pool (DivKit): factories registered by tag, and the channel that
// makes a view for its tag.
package pool

import android.view.View
import androidx.work.n_2
import profiling.PoolProfiler

interface ViewPool {
    fun createViewByTag(tag: String): View

    fun registerFactory(tag: String?, factory: ViewFactory?, priority: Int)

    fun setFactoryPriority(priority: Int, tag: String?)
}

fun interface ViewFactory {
    fun createView(): View
}

class ViewCreator

class PoolChannel(
    @JvmField val tag: String?,
    @JvmField val provider: n_2,
    @JvmField val profiler: PoolProfiler,
    @JvmField val factory: ViewFactory?,
    @JvmField val creator: ViewCreator,
    @JvmField var priority: Int,
) {
    fun obtain(): View = factory!!.createView()
}
