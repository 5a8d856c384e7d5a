// Stand-in for a view library's view pool channel (DivKit): makes the views of one tag with its factory.
package pool

import android.view.View
import androidx.work.n_2
import profiling.PoolProfiler
import viewpool.FactoryDescriptor

class ViewCreator

class PoolChannel(
    @JvmField val tag: String?,
    @JvmField val provider: n_2,
    @JvmField val profiler: PoolProfiler,
    @JvmField val factory: FactoryDescriptor?,
    @JvmField val creator: ViewCreator,
    @JvmField var priority: Int,
) {
    fun obtain(): View = factory!!.create()
}
