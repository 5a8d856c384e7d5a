/* Stand-in for an image loader's image view: an ImageView that keeps its running load. */
package images;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.Future;

import views.LoadableImage;

public class AsyncImageView extends ImageView implements LoadableImage {
    public Future<?> loadingTask;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
