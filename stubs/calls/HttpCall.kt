// Stand-in for HTTP calls (OkHttp's RealCall and AsyncCall): a call fetches its request's URL; an async
// call runs on the dispatcher's executor and tells its callback, then leaves the dispatcher.
package calls

import http.HttpClient
import java.io.IOException
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import request.HttpRequest

class HttpCall(@JvmField val client: HttpClient, @JvmField val request: HttpRequest) {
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
}

interface HttpCallback {
    fun onFailure(call: HttpCall, e: IOException)

    fun onResponse(call: HttpCall, body: ByteArray)
}

class AsyncHttpCall(@JvmField val call: HttpCall, @JvmField val responseCallback: HttpCallback) : Runnable {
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
