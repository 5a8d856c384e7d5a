package com.google.gson.internal;

import app.widget.ui.TimerListener;
import ui.rewards.CountdownViewHolder;

/** The app's own listener of a reward row's countdown (kind 11): the time left and its progress, then "Finished". */
public final class e_2 implements TimerListener {
    public final CountdownViewHolder holder;
    public final int kind;

    public e_2(CountdownViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onTimerFinished() {
        holder.progressBar.setProgress(0);
        holder.subtitleText.setText("Finished");
    }

    @Override
    public void updateProgress(int percent, String remaining) {
        holder.progressBar.setProgress(percent);
        holder.subtitleText.setText(remaining);
    }
}
