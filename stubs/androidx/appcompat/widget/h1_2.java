/* Stand-in for a shrinker-merged view binding: the root card and the views of one saved-crosshair row. */
package androidx.appcompat.widget;

import android.view.View;

public final class h1_2 {
    public final View b;
    public final View c;
    public final View e;
    public final View f;
    public final View g_2;
    public final View d;
    public final View h;

    public h1_2(View root, View deleteButton, View editButton, View crossIcon, View rotationLayout, View nameView, View rotationDot) {
        this.b = root;
        this.c = deleteButton;
        this.e = editButton;
        this.f = crossIcon;
        this.g_2 = rotationLayout;
        this.d = nameView;
        this.h = rotationDot;
    }
}
