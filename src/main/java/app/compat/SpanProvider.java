package app.compat;

import android.view.View;
import android.view.ViewGroup;

/**
 * Both values are computed from the same int, child view and parent group.
 */
public interface SpanProvider {
  public abstract float computeOffset(int paramInt, View paramView, ViewGroup paramViewGroup);

  public abstract float computeSpan(int paramInt, View paramView, ViewGroup paramViewGroup);
}
