/*
 * Holds one backlit colour row: the layout's photo frame gets a centered preview image, the
 * preview frame carries the selection border, and the swatch shows the flat colour.
 */
package app.crosshair.colors;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import notification.AppItemBinding;
import app.backlit.BacklitCircleView;

public final class BacklitViewHolder extends RecyclerView.ViewHolder {
    /**
     * Created here but not added to the row; ColorBitmapTask configures it and turns it into the
     * bitmap shown in previewImage.
     */
    public final BacklitCircleView circleView;
    public final ImageView previewImage;
    public final FrameLayout backgroundFrame;
    public final View swatch;

    public final FrameLayout container;

    public BacklitViewHolder(AppItemBinding binding, Context context) {
        super((LinearLayout) binding.root);
        this.previewImage = new ImageView(context);
        this.container = (FrameLayout) binding.iconPhoto;
        this.backgroundFrame = (FrameLayout) binding.iconPreview;
        this.circleView = new BacklitCircleView(context);
        this.swatch = (View) binding.colorSwatch;

        // Software layer on the container, preview image centered inside it
        container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        FrameLayout.LayoutParams previewParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wrap-content size with centering keeps the rendered glow bitmap at its own size in the
        // middle of the frame.
        previewParams.gravity = Gravity.CENTER;
        container.addView(previewImage, previewParams);
    }
}
