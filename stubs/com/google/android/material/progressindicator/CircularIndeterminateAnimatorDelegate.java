/* Stand-in for Material's CircularIndeterminateAnimatorDelegate; the stand-in drawable is drawn still. */
package com.google.android.material.progressindicator;

public class CircularIndeterminateAnimatorDelegate {
    public final CircularProgressIndicatorSpec spec;

    public CircularIndeterminateAnimatorDelegate(CircularProgressIndicatorSpec spec) {
        this.spec = spec;
    }
}
