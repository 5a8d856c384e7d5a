// Stand-in for datatransport's WorkInitializer: what the scheduled uploads need, together.
package scheduling

import java.util.concurrent.Executor
import persistence.SqliteEventStore
import sync.ImageTransform

class WorkSetup(
    @JvmField val executor: Executor,
    @JvmField val eventStore: SqliteEventStore,
    @JvmField val scheduler: HandlerScheduler,
    @JvmField val guard: ImageTransform,
)
