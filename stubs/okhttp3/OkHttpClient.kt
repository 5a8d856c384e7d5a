// Stand-in for OkHttp's client and its builder: it holds the call dispatcher, an AppController of kind 12.
package okhttp3

import app.ui.AppController

class OkHttpClient(builder: Builder) {
    @JvmField
    val dispatcher: AppController = builder.dispatcher

    class Builder {
        @JvmField
        var dispatcher = AppController(12)
    }
}
