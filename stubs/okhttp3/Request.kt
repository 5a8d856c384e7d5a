// Stand-in for OkHttp's Request: the URL to fetch.
package okhttp3

class Request(@JvmField val url: String?)
