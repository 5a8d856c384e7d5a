/* Stand-in for an image loader's load task: images are not fetched here, so it loads nothing. */
package loading;

import app.dispatch.ImageCallback;

public class ImageLoadTask implements Runnable {
    public final String url;
    public final boolean synchronous;
    public final ImageCallback callback;

    public ImageLoadTask(String url, boolean synchronous, ImageCallback callback) {
        this.url = url;
        this.synchronous = synchronous;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
