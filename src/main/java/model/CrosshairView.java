package model;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** The crosshair being edited; every change made in the editor is pushed into it. */
public class CrosshairView extends View {
    public int outerLineColor = Color.BLACK;

    public CrosshairView(Context context) {
        super(context);
    }

    public CrosshairView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOuterLineRedColor(int red) {
        setOuterLineColor(Color.argb(Color.alpha(outerLineColor), red, Color.green(outerLineColor), Color.blue(outerLineColor)));
    }

    public void setOuterLineGreenColor(int green) {
        setOuterLineColor(Color.argb(Color.alpha(outerLineColor), Color.red(outerLineColor), green, Color.blue(outerLineColor)));
    }

    public void setOuterLineBlueColor(int blue) {
        setOuterLineColor(Color.argb(Color.alpha(outerLineColor), Color.red(outerLineColor), Color.green(outerLineColor), blue));
    }

    private void setOuterLineColor(int color) {
        outerLineColor = color;
        invalidate();
    }
}
