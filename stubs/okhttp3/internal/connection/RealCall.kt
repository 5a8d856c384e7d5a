// Stand-in for OkHttp's RealCall with its AsyncCall: a call fetches its request's URL; an async
// call runs on the dispatcher's executor and tells its callback, then leaves the dispatcher.
package okhttp3.internal.connection

import java.io.IOException
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

class RealCall(@JvmField val client: OkHttpClient, @JvmField val request: Request) {
    @Volatile
    @JvmField
    var canceled = false

    fun cancel() {
        canceled = true
    }

    fun noMoreExchanges(e: IOException?): IOException? = e

    /** The response body's bytes. */
    fun execute(): ByteArray {
        if (canceled) throw IOException("Canceled")
        return URL(request.url).openStream().use { it.readBytes() }
    }

    class AsyncCall(@JvmField val call: RealCall, @JvmField val responseCallback: Callback) : Runnable {
        @JvmField
        val callsPerHost = AtomicInteger(0)

        override fun run() {
            try {
                responseCallback.onResponse(call, call.execute())
            } catch (e: IOException) {
                responseCallback.onFailure(call, e)
            } finally {
                call.client.dispatcher.releaseCall(this)
            }
        }
    }
}
