// Stand-in for an image-loading library's API (DivKit's image loader): load an image by URL for a
// callback, and a reference that cancels the load.
package imageloading

import android.graphics.drawable.PictureDrawable

interface ImageLoader {
    fun loadImage(imageUrl: String, callback: DownloadCallback): LoadReference

    fun loadImageBytes(imageUrl: String, callback: DownloadCallback): LoadReference

    fun hasSvgSupport(): Boolean?
}

open class DownloadCallback {
    open fun onSuccess(drawable: PictureDrawable) {}

    open fun onError() {}
}

open class LoadReference(private val onCancel: () -> Unit) {
    fun cancel() = onCancel()
}
