/*
 * Row holder for the rewards list. It looks up the title, value and subtitle text views and the
 * progress bar once, when it is built. It also keeps the owning adapter and a timer slot that
 * RewardPlansAdapter replaces on each bind. A layout without one of these ids leaves that field
 * null.
 */
package ui.rewards;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import z3.core.widget.crosshair.R;

public final class CountdownViewHolder extends RecyclerView.ViewHolder {

    public final RewardPlansAdapter adapter;
    /**
     * Null until the first bind; each later bind cancels the previous timer before storing the new
     * one.
     */
    public CountDownTimer timer;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;
    public final LinearProgressIndicator progressBar;

    public CountdownViewHolder(RewardPlansAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleText = itemView.findViewById(R.id.title);
        valueText = itemView.findViewById(R.id.value);
        subtitleText = itemView.findViewById(R.id.subtitle);
        progressBar = itemView.findViewById(R.id.progressBar);
    }
}
