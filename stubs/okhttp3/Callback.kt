// Stand-in for OkHttp's Callback: told a call's response body or its failure.
package okhttp3

import java.io.IOException
import okhttp3.internal.connection.RealCall

interface Callback {
    fun onFailure(call: RealCall, e: IOException)

    fun onResponse(call: RealCall, body: ByteArray)
}
