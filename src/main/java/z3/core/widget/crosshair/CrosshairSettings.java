package z3.core.widget.crosshair;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import z3.core.widget.crosshair.db.room.model.CustomCrosshair;
import z3.core.widget.crosshair.fragment.main.model.AppInfo;

/**
 * The app's settings: one SharedPreferences file, reached as both preferences and prefs, with one reusable
 * editor. The premium checks all answer from the stored subscription, set only after a verified purchase;
 * a reward counts as unlocked until its expiry time.
 */
public class CrosshairSettings {
    private static CrosshairSettings instance;

    private final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    private CrosshairSettings(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("crosshair_settings", Context.MODE_PRIVATE);
        this.prefs = preferences;
        this.editor = preferences.edit();
    }

    public static synchronized CrosshairSettings getInstance() {
        if (instance == null || instance.context != App.instance) {
            instance = new CrosshairSettings(App.instance);
        }
        return instance;
    }

    public boolean isSubscribed() {
        return preferences.getBoolean("isSubscribed", false);
    }

    public void setSubscribed(boolean subscribed) {
        editor.putBoolean("isSubscribed", subscribed).apply();
    }

    /** The subscription product last bought (stored with its purchase token); null before any. */
    public String getProductId() {
        return preferences.getString("productId", null);
    }

    public String getActiveProductId() {
        return getProductId();
    }

    /** Whether a subscription product has been stored, so that the plans can show which one is active. */
    public boolean isInitialized() {
        return getProductId() != null;
    }

    public void setSubscriptionOngoing(boolean ongoing) {
        editor.putBoolean("isSubscriptionOngoing", ongoing).apply();
    }

    public boolean isPro() {
        return isSubscribed();
    }

    public boolean isPremium() {
        return isPro();
    }

    public boolean isPremiumEnabled() {
        return isPro();
    }

    /** The outer lines' rotation animation. */
    public boolean isSecondaryEnabled() {
        return isPro();
    }

    public boolean isUnlocked() {
        return isPro();
    }

    public boolean isBacklitEnabled() {
        return isPro();
    }

    public boolean isAdFree() {
        return isPro();
    }

    /** The rewards unlocked and not yet expired (rewardExpiryTime_NAME); a copy the caller may change. */
    public Set<String> getUnlockedRewards() {
        Set<String> rewards = new HashSet<>(preferences.getStringSet("unlockedRewards", new HashSet<>()));
        long now = System.currentTimeMillis();
        for (Iterator<String> it = rewards.iterator(); it.hasNext(); ) {
            if (preferences.getLong("rewardExpiryTime_" + it.next(), 0L) <= now) {
                it.remove();
            }
        }
        return rewards;
    }

    /** What the user has unlocked without a subscription: the rewards still running. */
    public Set<String> getPurchasedItems() {
        return getUnlockedRewards();
    }

    public Set<String> getUnlockedFeatures() {
        return getUnlockedRewards();
    }

    public Set<String> getActiveFeatures() {
        return getUnlockedRewards();
    }

    /** Saved custom crosshairs live in the Room database unless this is turned off; then in the JSON list. */
    public boolean isDatabaseEnabled() {
        return preferences.getBoolean("isDatabaseEnabled", true);
    }

    /** The saved custom crosshairs of the JSON list under "settings"; a new list the caller may change. */
    public List<CustomCrosshair> getCrosshairs() {
        List<CustomCrosshair> list = new Gson().fromJson(preferences.getString("settings", "[]"),
                new TypeToken<ArrayList<CustomCrosshair>>() {}.getType());
        return list != null ? list : new ArrayList<>();
    }

    /** The apps chosen for the launcher, the JSON list under "selectedApps"; a new list the caller may change. */
    public ArrayList<AppInfo> getSelectedApps() {
        ArrayList<AppInfo> list = new Gson().fromJson(preferences.getString("selectedApps", "[]"),
                new TypeToken<ArrayList<AppInfo>>() {}.getType());
        return list != null ? list : new ArrayList<>();
    }
}
