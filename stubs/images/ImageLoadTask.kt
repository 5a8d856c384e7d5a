// Stand-in for an SVG image loader's parts (DivKit's SVG loader): the coroutine that downloads and
// decodes an image, the decoder, and the references a load returns.
package images

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import app.ui.AppController
import imageloading.DownloadCallback
import imageloading.LoadReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.connection.RealCall
import tracking.DrawableCache

class ImageProcessor {
    /** A picture of the image's bytes; null when they are empty. */
    fun decode(bytes: ByteArray): PictureDrawable? = if (bytes.isEmpty()) null else PictureDrawable(Picture())
}

class ImageLoadTask(
    private val callback: DownloadCallback,
    private val loader: AppController,
    private val imageUrl: String,
    private val call: RealCall,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val drawable = try {
            val bytes = withContext(Dispatchers.IO) { call.execute() }
            (loader.third as ImageProcessor).decode(bytes)
        } catch (e: Exception) {
            null
        }
        if (drawable == null) {
            callback.onError()
        } else {
            (loader.fourth as DrawableCache).pictures[imageUrl] = drawable
            callback.onSuccess(drawable)
        }
    }
}

class EmptyLoadReference : LoadReference({})

class BytesLoadReference(loader: AppController, imageUrl: String, callback: DownloadCallback) :
    LoadReference(loader.loadImage(imageUrl, callback)::cancel)
