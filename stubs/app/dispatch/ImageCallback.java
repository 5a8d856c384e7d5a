/* Stand-in for an image loader's callback: hands a load's result to its handler and view. */
package app.dispatch;

import images.AsyncImageView;

public class ImageCallback {
    public final int kind;
    public final ImageResultHandler handler;
    public final AsyncImageView view;

    public ImageCallback(int kind, ImageResultHandler handler, AsyncImageView view) {
        this.kind = kind;
        this.handler = handler;
        this.view = view;
    }
}
