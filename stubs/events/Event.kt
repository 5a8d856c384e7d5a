// Stand-in for an event collector's parts (a library's coroutine worker): the event, and the worker that
// takes events from the channel until none are pending.
package events

import app.ui.AppController
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class Event(@JvmField val payload: Any?)

class EventWorker(private val owner: AppController, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = owner.third as Channel<*>
        val pending = owner.fourth as AtomicInteger
        do {
            channel.receive()
        } while (pending.decrementAndGet() != 0)
    }
}
