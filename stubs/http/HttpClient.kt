// Stand-in for an HTTP client (OkHttp's client and its builder): it holds the call dispatcher, an
// AppController of kind 12.
package http

import app.ui.AppController

class HttpClientBuilder {
    @JvmField
    var dispatcher = AppController(12)
}

class HttpClient(builder: HttpClientBuilder) {
    @JvmField
    val dispatcher: AppController = builder.dispatcher
}
