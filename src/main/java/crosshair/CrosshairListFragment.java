/*
 * Shows the user's custom crosshairs in a RecyclerView with an empty-state label and a native ad
 * slot, and keeps that list in step with storage. onCreateView fills the list either by queuing a
 * Room-backed background task or from a Gson-encoded list held by CrosshairSettings, chosen by
 * isDatabaseEnabled, and hands it to a CrosshairAdapter. Results from an activity started through
 * resultLauncher come back via CrosshairResultCallback into onCrosshairResult. That method changes
 * the in-memory list, writes the same change to whichever store is active, then notifies the
 * adapter and refreshes the empty label and scroll position. The ad helper is created in
 * onCreateView and released in onDestroy.
 */
package crosshair;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdEventListener;
import app.ads.NativeAdHolder;
import app.binding.BackgroundBinding;
import app.crosshair.adapter.CrosshairAdapter;
import app.db.CrosshairWriteTask;
import app.common.AppDialogController;
import app.dispatch2.TaskDispatchRunnable;
import app.listeners.NativeAdListener;
import app.main.MainCallbacks;
import app.util.ActivityUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import z3.core.widget.crosshair.App;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;
import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

public class CrosshairListFragment extends Fragment {
    /**
     * CrosshairResultCallback forwards only edit and delete.
     */
    public static final int RESULT_CODE_NEW = 199;
    /**
     * Result codes compared against ActivityResult.getResultCode; a call with any other code
     * leaves the list and storage untouched but still refreshes the empty label and scroll
     * position.
     */
    public static final int RESULT_CODE_EDIT = 499;
    public static final int RESULT_CODE_DELETE = 599;
    /**
     * Preferences key under which the non-database store keeps the whole crosshair list as one
     * JSON array; every write re-encodes the full list.
     */
    public static final String RESULT_KEY_SETTINGS = "settings";

    /**
     * Assigned once in the no-argument constructor, so every instance, including one built by the
     * two-argument constructor, has a registered launcher.
     */
    public final ActivityResultLauncher resultLauncher;

    public RecyclerView recyclerView;
    public TextView emptyView;
    public CrosshairAdapter adapter;
    public CrosshairSettings crosshairStore;
    /**
     * Raw list of CustomCrosshair passed to the adapter; new entries go to index 0 so the newest
     * appears first, and edit and delete find entries by name through the adapter.
     */
    public ArrayList crosshairs;
    /**
     * Host activity, taken in onAttach and again in onCreate; separate from the activity field,
     * which only the two-argument constructor sets.
     */
    public MainActivity mainActivity;

    // Firebase Analytics
    public FirebaseAnalytics analytics;

    // Crosshair storage backed by the Room database
    public BackgroundBinding database;

    // Ad management
    public FrameLayout adContainer;
    public NativeAdHolder adHelper;

    public AppDialogController dialogController;
    public MainCallbacks resultListener;
    public MainActivity activity;

    public CrosshairListFragment() {
        // Required empty public constructor

        // Register the launcher that receives the edited crosshair
        super();
        // Registering in the constructor puts this before the fragment is created, which the
        // Activity Result API requires; registering after the fragment is created throws
        // IllegalStateException.
        resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new CrosshairResultCallback(this)
        );
    }

    public CrosshairListFragment(MainCallbacks resultListener, MainActivity activity) {
        // Chaining to the no-argument constructor keeps the launcher registration on this path
        // too.
        this();
        this.resultListener = resultListener;
        this.activity = activity;
    }

    // Applies a result (new, edit or delete) to the list and to the storage
    public final void onCrosshairResult(int resultCode, CustomCrosshair settings) {
        // NEW inserts at the top, EDIT overwrites the matching entry in place, DELETE removes it;
        // each branch changes the list first, then storage, then tells the adapter. Example: with
        // two items, a NEW result becomes index 0 and the old ones shift to 1 and 2.
        if (resultCode == RESULT_CODE_NEW) {
            // Add a new item from CustomCrosshair
            crosshairs.add(0, settings);
            adapter.notifyItemInserted(0);

            // Database mode writes on the Room executor, off the calling thread; the other mode
            // rewrites the preferences JSON and commits it with apply, which writes to disk
            // asynchronously.
            if (crosshairStore.isDatabaseEnabled()) {
                CustomCrosshairRoomDatabase.executor.execute(new CrosshairWriteTask(this.database, settings, 1));
        } else {
                // Reads the stored list fresh rather than reusing crosshairs, prepends the same
                // entry and re-encodes the whole list with Gson.
                List<CustomCrosshair> list = crosshairStore.getCrosshairs();
                list.add(0, settings);
                crosshairStore.editor.putString(RESULT_KEY_SETTINGS, new Gson().toJson(list)).apply();
            }
        } else if (resultCode == RESULT_CODE_EDIT) {
            // Find the crosshair, update and notify the adapter
            int position = adapter.findPositionByName(settings.name);
            // The position comes from the adapter's name lookup, so names act as keys; the cast is
            // needed because crosshairs is a raw list.
            CustomCrosshair crosshair = (CustomCrosshair) crosshairs.get(position);

            // Copy each property one by one
            crosshair.name = settings.name;
            // Fields are copied onto the existing instance instead of replacing it, so the object
            // already at this position carries the new values; a field added to CustomCrosshair
            // must also be copied here or edits to it are lost.
            crosshair.bg = settings.bg;
            crosshair.bitmap = settings.bitmap;
            crosshair.height = settings.height;
            crosshair.width = settings.width;
            crosshair.innerLinesEnabled = settings.innerLinesEnabled;
            crosshair.innerLineTopEnabled = settings.innerLineTopEnabled;
            crosshair.innerLineBottomEnabled = settings.innerLineBottomEnabled;
            crosshair.innerLineLeftEnabled = settings.innerLineLeftEnabled;
            crosshair.innerLineRightEnabled = settings.innerLineRightEnabled;
            crosshair.innerLineLength = settings.innerLineLength;
            crosshair.innerLineThickness = settings.innerLineThickness;
            crosshair.innerLineGap = settings.innerLineGap;
            crosshair.innerLineOpacity = settings.innerLineOpacity;
            crosshair.innerLineColor = settings.innerLineColor;
            crosshair.innerLineOutlineEnabled = settings.innerLineOutlineEnabled;
            crosshair.innerLineOutlineType = settings.innerLineOutlineType;
            crosshair.innerLineOutlineWidth = settings.innerLineOutlineWidth;
            crosshair.innerLineOutlineGapWidth = settings.innerLineOutlineGapWidth;
            crosshair.innerLineOutlineOpacity = settings.innerLineOutlineOpacity;
            crosshair.innerLineOutlineColor = settings.innerLineOutlineColor;
            crosshair.dotEnabled = settings.dotEnabled;
            crosshair.dotType = settings.dotType;
            crosshair.dotSize = settings.dotSize;
            crosshair.dotLineWidth = settings.dotLineWidth;
            crosshair.dotOpacity = settings.dotOpacity;
            crosshair.dotColor = settings.dotColor;
            crosshair.ringEnabled = settings.ringEnabled;
            crosshair.ringType = settings.ringType;
            crosshair.ringRadius = settings.ringRadius;
            crosshair.ringThickness = settings.ringThickness;
            crosshair.ringOpacity = settings.ringOpacity;
            crosshair.ringColor = settings.ringColor;
            crosshair.outerLinesEnabled = settings.outerLinesEnabled;
            crosshair.outerLineTopEnabled = settings.outerLineTopEnabled;
            crosshair.outerLineBottomEnabled = settings.outerLineBottomEnabled;
            crosshair.outerLineLeftEnabled = settings.outerLineLeftEnabled;
            crosshair.outerLineRightEnabled = settings.outerLineRightEnabled;
            crosshair.outerLinesLength = settings.outerLinesLength;
            crosshair.outerLineThickness = settings.outerLineThickness;
            crosshair.outerLineGap = settings.outerLineGap;
            crosshair.outerLineRotation = settings.outerLineRotation;
            crosshair.outerLineOpacity = settings.outerLineOpacity;
            crosshair.isOuterLinesRotationAniEnabled = settings.isOuterLinesRotationAniEnabled;
            crosshair.outerLinesRotationAniDirection = settings.outerLinesRotationAniDirection;
            crosshair.outerLinesRotationAniValue = settings.outerLinesRotationAniValue;
            crosshair.outerLinesRotationAniSpeed = settings.outerLinesRotationAniSpeed;
            crosshair.outerLineColor = settings.outerLineColor;
            crosshair.outerLineOutlineEnabled = settings.outerLineOutlineEnabled;
            crosshair.outerLineOutlineType = settings.outerLineOutlineType;
            crosshair.outerLineOutlineWidth = settings.outerLineOutlineWidth;
            crosshair.outerLineOutlineGapWidth = settings.outerLineOutlineGapWidth;
            crosshair.outerLineOutlineOpacity = settings.outerLineOutlineOpacity;
            crosshair.outerLineOutlineColor = settings.outerLineOutlineColor;

            if (!crosshairStore.isDatabaseEnabled()) {
                String name = settings.name;
                List<CustomCrosshair> list = crosshairStore.getCrosshairs();
                for (int i = 0; i < list.size(); i++) {
                    CustomCrosshair stored = list.get(i);
                    // The first stored entry whose non-null name equals the edited name is
                    // replaced with the updated in-list object and the whole list is rewritten; if
                    // none matches, nothing is saved.
                    if (stored.name != null && stored.name.equals(name)) {
                        list.set(i, crosshair);
                        crosshairStore.editor.putString(RESULT_KEY_SETTINGS, new Gson().toJson(list)).apply();
                        break;
                    }
                }
            } else {
                // Database mode hands the updated in-list object to a background write task
                // instead of touching the JSON list.
                CustomCrosshairRoomDatabase.executor.execute(new CrosshairWriteTask(this.database, crosshair, 0));
            }

            // Notified after storage is queued; the in-memory object already holds the new values,
            // so the rebind shows them.
            adapter.notifyItemChanged(position);
        } else if (resultCode == RESULT_CODE_DELETE) {
            // Find the crosshair, delete and notify
            int position = adapter.findPositionByName(settings.name);
            // Removed from the in-memory list by the position found above, before any storage
            // change.
            crosshairs.remove(position);

            if (!crosshairStore.isDatabaseEnabled()) {
                String name = settings.name;
                List<CustomCrosshair> list = crosshairStore.getCrosshairs();
                for (CustomCrosshair stored : list) {
                    // Objects.equals also matches two null names, unlike the edit branch, which
                    // skips stored entries whose name is null.
                    if (Objects.equals(stored.name, name)) {
                        list.remove(stored);
                        crosshairStore.editor.putString(RESULT_KEY_SETTINGS, new Gson().toJson(list)).apply();
                        // Breaking right after removal is required: continuing a for-each over a
                        // list just modified normally throws ConcurrentModificationException. Only
                        // the first matching entry is removed.
                        break;
                    }
                }
            } else {
                // Database mode deletes by name through a background dispatch task rather than by
                // object.
                CustomCrosshairRoomDatabase.executor.execute(new TaskDispatchRunnable(7, this.database, settings.name));
            }

            adapter.notifyItemRemoved(position);
        }

        // Recomputed after every result, so deleting the last entry shows the empty label and a
        // NEW result on an empty list hides it.
        emptyView.setVisibility(crosshairs.isEmpty() ? View.VISIBLE : View.GONE);

        // Scroll to top
        recyclerView.scrollToPosition(0);

        // Also scroll through the layout manager; a missing one is ignored
        try {
            Objects.requireNonNull(recyclerView.getLayoutManager()).scrollToPosition(0);
        } catch (NullPointerException ignored) {}
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host is kept here; onCreate then sets the same field by an
        // unconditional cast.
        if (context instanceof MainActivity)
            mainActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the host is not a MainActivity, so this fragment
        // must only be hosted by one.
        mainActivity = (MainActivity) getActivity();
        // crosshairStore must be set before onCreateView, which reads isDatabaseEnabled and
        // getCrosshairs from it.
        crosshairStore = CrosshairSettings.getInstance();

        // Initialize Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(App.instance);

        // Initialize database
        database = new BackgroundBinding(App.instance);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_second, container, false);
        // missingId is set to each view's ID just before that view is looked up, so if a lookup
        // returns null the exception below names it; for example, a null result for tvEmptyCustom
        // leaves missingId as R.id.tvEmptyCustom.
        int missingId = R.id.nativeAdContainer;
        FrameLayout adContainer = (FrameLayout) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.nativeAdContainer); // For the ad
        if (adContainer != null) {
            missingId = R.id.tvEmptyCustom;
            TextView emptyView = (TextView) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.tvEmptyCustom);
            if (emptyView != null) {
                missingId = R.id.rvCustomCrosshairs;
                RecyclerView recyclerView = (RecyclerView) com.google.android.play.core.appupdate.b_2.q(rootView, R.id.rvCustomCrosshairs);
                if (recyclerView != null) {
                    // The layout root must be a RelativeLayout, or this cast throws.
                    RelativeLayout root = (RelativeLayout) rootView;
                    dialogController = new AppDialogController(mainActivity);
                    this.adContainer = adContainer;
                    this.recyclerView = recyclerView;
                    this.emptyView = emptyView;

                    // Ad management; debug builds load the test ad unit
                    if (ActivityUtils.isOnline(mainActivity) || ActivityUtils.isDebug(mainActivity)) {
                        // A holder is created only when online or in a debug build; otherwise
                        // adHelper stays null and onDestroy and onResume skip it.
                        NativeAdHolder holder = new NativeAdHolder(mainActivity, this.adContainer);
                        adHelper = holder;
                        CrosshairSettings adSettings = holder.prefs;
                        // Ad-free users still get a holder but no load request.
                        if (!adSettings.isAdFree()) {
                            // The production unit ID is built from two resolved string resources
                            // followed by the admobNativeAdId preference, which defaults to an
                            // empty string.
                            String adUnitId = ActivityUtils.resolve(holder.activity.getString(R.string.ad_unit_part1))
                                    + ActivityUtils.resolve(holder.activity.getString(R.string.ad_unit_part2))
                                    + adSettings.preferences.getString("admobNativeAdId", "");
                            Activity adActivity = holder.activity;
                            // Debug builds use the fixed test unit instead of the built ID.
                            AdLoader.Builder builder = new AdLoader.Builder(adActivity,
                                    ActivityUtils.isDebug(adActivity) ? "ca-app-pub-3940256099942544/2247696110" : adUnitId);
                            builder.forNativeAd(new NativeAdListener(holder, 11));
                            // Video in the native ad starts muted.
                            VideoOptions options = new VideoOptions.Builder().setStartMuted(true).build();
                            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());
                            builder.withAdListener(new AdEventListener(holder, 1)).build().loadAd(new AdRequest.Builder().build());
                        }
                    }

                    // A fresh list each time the view is created, so a recreated view does not
                    // append to entries loaded earlier.
                    crosshairs = new ArrayList<>();
                    if (crosshairStore.isDatabaseEnabled()) {
                        // Database mode starts with an empty list and gives a background task a
                        // new CrosshairResultCallback for this fragment; this method does not fill
                        // the list itself.
                        CustomCrosshairRoomDatabase.executor.execute(new TaskDispatchRunnable(8, this.database, new CrosshairResultCallback(this)));
                    } else
                        crosshairs.addAll(crosshairStore.getCrosshairs());
                    // The adapter receives the same list reference that onCrosshairResult later
                    // mutates before each notify call.
                    adapter = new CrosshairAdapter(mainActivity, crosshairs, new BackgroundBinding(this, 13));
                    this.recyclerView.setAdapter(adapter);
                    // In database mode the list is still empty at this point, so the empty label
                    // is shown.
                    this.emptyView.setVisibility(crosshairs.isEmpty() ? View.VISIBLE : View.GONE);
                    return root;
                }
            }
        }
        // Reached only when one of the three lookups returned null; getResourceName turns
        // missingId into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after release so a later null check does not reach a released holder.
        if (adHelper != null) {
            adHelper.release();
            adHelper = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        CrosshairSettings prefs = CrosshairSettings.getInstance();
        // The ad-free flag is read on every resume, so an ad loaded earlier is released once the
        // flag is set; the holder reference itself is kept for onDestroy.
        if (prefs.isAdFree()) {
            NativeAdHolder adHelper = this.adHelper;
            if (adHelper != null)
                adHelper.release();
        }
    }
}
