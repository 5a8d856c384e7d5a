// Stand-in for datatransport's WorkInitializer: what the scheduled uploads need, together.
package scheduling

import java.util.concurrent.Executor
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

class WorkSetup(
    @JvmField val executor: Executor,
    @JvmField val eventStore: SQLiteEventStore,
    @JvmField val scheduler: HandlerScheduler,
    @JvmField val guard: SynchronizationGuard,
)
