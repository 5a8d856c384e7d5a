// Stand-in for an HTTP request (OkHttp's Request): the URL to fetch.
package request

class HttpRequest(@JvmField val url: String?)
