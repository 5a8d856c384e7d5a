package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import z3.core.widget.crosshair.R;

/**
 * A view binding: the control panel's D-pad (its root and its five images), or a subscription plan's card
 * (kind 2: the card, its status row and texts).
 */
public class BindingHolder {
    public Object layoutRoot;
    public Object centerImage;
    public Object upImage;
    public Object downImage;
    public Object leftArrow;
    public Object rightArrow;
    public Object root;
    public Object card;
    public Object statusContainer;
    public Object detailText;
    public Object nameText;
    public Object valueText;
    public Object statusText;

    public BindingHolder() {
    }

    public BindingHolder(Object root, Object card, Object statusContainer, Object detailText, Object nameText,
            Object valueText, Object statusText, int kind) {
        this.root = root;
        this.card = card;
        this.statusContainer = statusContainer;
        this.detailText = detailText;
        this.nameText = nameText;
        this.valueText = valueText;
        this.statusText = statusText;
    }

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
