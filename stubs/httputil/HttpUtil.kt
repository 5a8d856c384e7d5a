// Stand-in for an HTTP library's utilities (OkHttp's Util): shared constants and a thread factory that
// names its threads.
package httputil

import java.util.concurrent.ThreadFactory

object HttpUtil {
    @JvmField
    val emptyBytes = ByteArray(0)

    @JvmField
    val clientName = "HttpClient"
}

class NamedThreadFactory(private val name: String, private val unused: Int, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).also { it.isDaemon = daemon }
}
