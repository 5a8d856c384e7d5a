/*
 * Lists reward ids from a Set, giving each row a CountdownViewHolder. A row shows a title and
 * localized text for AMBIENT_LEVEL and starts a countdown to that reward's stored expiry. No
 * constructor sets activity, rewardIds or storage, so they must be assigned before the list binds.
 * The expiry is read from preferences under rewardExpiryTime_ plus the id.
 */
package ui.rewards;

import app.binding.BackgroundBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.ui.CountdownTimer;
import app.widget.ui.RewardType;

import com.google.gson.internal.e_2;

import java.util.Set;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.ads.rewards.RewardPlansActivity;

public final class RewardPlansAdapter extends RecyclerView.Adapter {

    public RewardPlansActivity activity;
    public Set rewardIds;
    public app.common.CarouselBinding countdownHelper;
    /**
     * Holds only the most recently created holder.
     */
    public CountdownViewHolder viewHolder;
    public BackgroundBinding storage;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_countdown, parent, false);
        viewHolder = new CountdownViewHolder(this, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountdownViewHolder viewHolder = (CountdownViewHolder) holder;

        // The Set is copied to an array on each bind, so position follows the set's iteration
        // order. For the set {"AMBIENT_LEVEL"}, position 0 gives that id.
        String rewardId = (String) rewardIds.toArray()[position];
        // Any other id gets a null type, which leaves the title and text empty.
        RewardType rewardType = rewardId.equals("AMBIENT_LEVEL") ? RewardType.AMBIENT_LEVEL : null;

        String title = rewardType == RewardType.AMBIENT_LEVEL ? "Ambient Level" : "";
        RewardPlansAdapter adapter = viewHolder.adapter;
        Context context = adapter.activity;
        String subtitle = rewardType == RewardType.AMBIENT_LEVEL ? context.getString(R.string.ambient_level) : "";

        // Set text views
        viewHolder.titleText.setText(title);
        // The localized string goes into valueText; subtitleText is left unchanged.
        viewHolder.valueText.setText(subtitle);
        BackgroundBinding rewardCountdown = adapter.storage;
        e_2 trueAmbientWatcher = new e_2(viewHolder,11);
        long now = System.currentTimeMillis();
        CrosshairSettings settings = (CrosshairSettings) rewardCountdown.settings;
        // A missing key gives 0, so the duration below is negative. An expiry stored at now +
        // 60000 gives a 60000 countdown.
        long expiryTime = settings.prefs.getLong("rewardExpiryTime_".concat(rewardId), 0L);
        // Writes back the value just read, so a missing key is stored as 0.
        settings.editor.putLong("rewardExpiryTime_".concat(rewardId), expiryTime).apply();
        // A holder bound again stops its earlier row's timer, so only the new countdown writes here.
        if (viewHolder.timer != null) viewHolder.timer.cancel();
        // The started timer is kept on the holder so the next bind can cancel it.
        viewHolder.timer = new CountdownTimer(rewardCountdown, expiryTime - now, trueAmbientWatcher, rewardId).start();

    }

    @Override
    public int getItemCount() {
        return rewardIds.size();
    }
}
