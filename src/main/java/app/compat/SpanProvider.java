/*
 * Interface for computing two floats, an offset and a span, from an int value, a child view and
 * its parent.
 */
package app.compat;

import android.view.View;
import android.view.ViewGroup;

public interface SpanProvider {
  public abstract float computeOffset(int value, View child, ViewGroup parent);

  public abstract float computeSpan(int value, View child, ViewGroup parent);
}
