package app.binding;

import java.util.HashSet;
import java.util.Set;

import z3.core.widget.crosshair.CrosshairSettings;

/**
 * The app's merged holder. As the reward state (kind 3) its settings are the app's CrosshairSettings, and a
 * finished reward countdown takes the reward out of the unlocked ones.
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

    public BackgroundBinding(int kind) {
        this.kind = kind;
        this.settings = CrosshairSettings.getInstance();
    }

    public void markFinished(String rewardId) {
        CrosshairSettings prefs = (CrosshairSettings) settings;
        Set<String> rewards = new HashSet<>(prefs.preferences.getStringSet("unlockedRewards", new HashSet<>()));
        rewards.remove(rewardId);
        prefs.editor.putStringSet("unlockedRewards", rewards).apply();
    }
}
