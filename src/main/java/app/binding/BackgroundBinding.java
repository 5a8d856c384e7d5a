package app.binding;

import android.content.Context;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import app.ui.AppController;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase;

/**
 * The app's merged holder. As the reward state (kind 3) its settings are the app's CrosshairSettings, and a
 * finished reward countdown takes the reward out of the unlocked ones. As the saved crosshairs' repository its
 * controller is the Room DAO over custom_ch_table; as a list's item listener (kind 13) its target is the list's fragment.
 */
public class BackgroundBinding {
    public Object controller;
    public int kind;
    public Object settings;
    /** What the holder stands for, as the shape library's touch owner (kind 19) its sheet. */
    public Object target;

    public BackgroundBinding(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The BASIC tab's background card binding: its preview frame (target) and picture pager (controller). */
    public BackgroundBinding(View previewContainer, View backgroundPager) {
        this.target = previewContainer;
        this.controller = backgroundPager;
    }

    public BackgroundBinding(int kind) {
        this.kind = kind;
        this.settings = CrosshairSettings.getInstance();
    }

    public BackgroundBinding(Context context) {
        this.controller = new AppController(CustomCrosshairRoomDatabase.getInstance(context));
    }

    public void markFinished(String rewardId) {
        CrosshairSettings prefs = (CrosshairSettings) settings;
        Set<String> rewards = new HashSet<>(prefs.preferences.getStringSet("unlockedRewards", new HashSet<>()));
        rewards.remove(rewardId);
        prefs.editor.putStringSet("unlockedRewards", rewards).apply();
    }
}
