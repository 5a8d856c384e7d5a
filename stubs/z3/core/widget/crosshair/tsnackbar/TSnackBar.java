/*
 * Stand-in for the bundled TSnackbar library: a snackbar shown at the top of a view group. Its layout (a
 * message and an action button) is added to the parent when SharedManager shows it and removed when it is
 * dismissed.
 */
package z3.core.widget.crosshair.tsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import shared.SharedManager;
import snackbar.SnackbarCallback;
import z3.core.widget.crosshair.R;

public final class TSnackBar {
    public final ViewGroup parent;
    public final SnackbarLayout layout;
    /** -2 stays until dismissed, -1 short, 0 long, any other value in milliseconds. */
    public int duration;
    public final SnackbarCallback callback = new SnackbarCallback() {
        @Override
        public void show() {
            showView();
        }

        @Override
        public void dismiss(int event) {
            hideView();
        }
    };

    private TSnackBar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        this.layout = new SnackbarLayout(parent.getContext());
        layout.messageView.setText(text);
    }

    public static TSnackBar makeWithText(ViewGroup parent, CharSequence text, int duration) {
        return new TSnackBar(parent, text, duration);
    }

    public static TSnackBar makeWithRes(ViewGroup parent, int resId, int duration) {
        return new TSnackBar(parent, parent.getResources().getText(resId), duration);
    }

    /** The colour of the action's text. */
    public TSnackBar setColor(int color) {
        layout.actionView.setTextColor(color);
        return this;
    }

    public TSnackBar setIconLeft(int drawableRes) {
        layout.messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
        return this;
    }

    public TSnackBar setIconPadding(int padding) {
        layout.messageView.setCompoundDrawablePadding(padding);
        return this;
    }

    /** Shows the action (hides it when text or listener is missing); with dismissOnClick a click also dismisses the snackbar. */
    public TSnackBar setAction(CharSequence text, boolean dismissOnClick, View.OnClickListener listener) {
        if (TextUtils.isEmpty(text) || listener == null) {
            layout.actionView.setVisibility(View.GONE);
            layout.actionView.setOnClickListener(null);
            return this;
        }
        layout.actionView.setText(text);
        layout.actionView.setVisibility(View.VISIBLE);
        layout.actionView.setOnClickListener(view -> {
            listener.onClick(view);
            if (dismissOnClick) {
                dismiss();
            }
        });
        return this;
    }

    public void dismiss() {
        SharedManager.getInstance().dismiss(callback, 3);
    }

    /** Dismisses the snackbar with the event (3: dismissed by the app). */
    public void updateState(int event) {
        SharedManager.getInstance().dismiss(callback, event);
    }

    /** The manager's posted show step: puts the view on screen. */
    public void refresh() {
        showView();
    }

    private void showView() {
        if (layout.getParent() == null) {
            parent.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setTranslationY(-layout.getResources().getDisplayMetrics().density * 48);
            layout.animate().translationY(0).setDuration(layout.duration).start();
        }
        SharedManager.getInstance().onShown(callback);
    }

    private void hideView() {
        layout.animate().cancel();
        parent.removeView(layout);
        SharedManager.getInstance().onDismissed(callback);
    }

    /** The snackbar's view: the message (with its icon) and the action button in a row. */
    public static final class SnackbarLayout extends LinearLayout {
        /** How long the slide-in takes, in milliseconds. */
        public int duration = 250;
        public final MaterialTextView messageView;
        public final MaterialButton actionView;

        public SnackbarLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(0xFF323232);
            int padding = (int) (getResources().getDisplayMetrics().density * 12);
            setPadding(padding, padding, padding, padding);
            messageView = new MaterialTextView(context);
            messageView.setId(R.id.snackbar_text);
            messageView.setTextColor(Color.WHITE);
            addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            actionView = new MaterialButton(context);
            actionView.setId(R.id.snackbar_action);
            actionView.setVisibility(View.GONE);
            addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public TextView getMessageView() {
            return messageView;
        }
    }
}
