package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import z3.core.widget.crosshair.R;

/** The view binding of the control panel's D-pad: its root and its five images. */
public class BindingHolder {
    public Object layoutRoot;
    public Object centerImage;
    public Object upImage;
    public Object downImage;
    public Object leftArrow;
    public Object rightArrow;

    /** Binds the D-pad under root (a ConstraintLayout); a missing image fails with its id's name. */
    public static BindingHolder bind(View root) {
        BindingHolder holder = new BindingHolder();
        holder.layoutRoot = (ConstraintLayout) root;
        holder.centerImage = find(root, R.id.centerImage);
        holder.upImage = find(root, R.id.upImage);
        holder.downImage = find(root, R.id.downImage);
        holder.leftArrow = find(root, R.id.leftArrow);
        holder.rightArrow = find(root, R.id.rightArrow);
        return holder;
    }

    private static ImageView find(View root, int id) {
        ImageView view = (ImageView) com.google.android.play.core.appupdate.b_2.q(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
