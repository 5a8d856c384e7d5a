/*
 * Lists crosshair items read from an AppStore database in a bottom sheet. Building the view adds a
 * touch listener and a CrosshairListAdapter over the crosshairs list. If the store is empty, it
 * starts LoadCrosshairsTask to fill it. Otherwise it copies the stored items into the list and
 * compares the resource db_version with the saved "crosshair_db_version" to set updatePending.
 * AppController prompts appear right away for an empty store, or on each resume while an update is
 * pending. Dismissal closes the store and expands appBar when one is set.
 */
package app.appselect;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.play.core.appupdate.b_2;

import java.util.ArrayList;

import app.binding.BackgroundBinding;
import app.crosshair.colors.CrosshairListAdapter;
import app.db.AppStore;
import app.common.CarouselBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.ui.AppController;
import app.ui.widget.ClickDispatcher;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;
import z3.core.widget.crosshair.model.CrossHairItem;

// Bottom sheet dialog listing the crosshairs stored in the local database
public class ShapeLibraryDialog extends BottomSheetDialogFragment {

    /**
     * The list the adapter displays, filled from the store in onCreateView.
     */
    public final ArrayList<CrossHairItem> crosshairs = new ArrayList<>();
    public MainActivity activity;
    public CarouselBinding presenter;
    public AppBarLayout appBar;
    public CrosshairSettings prefs;
    /**
     * Opened in each onCreateView and closed in onDismiss.
     */
    public AppStore store;
    public CrosshairListAdapter adapter;
    public CoordinatorLayout coordinator;
    public LinearProgressIndicator progress;
    public RecyclerView recycler;
    // prompts for filling or updating the crosshair database
    public AppController snackbars = null;
    // true when the bundled crosshair database is newer than the stored one
    public boolean updatePending = false;

    /**
     * Leaves activity and presenter null; onAttach or onCreate later supply activity, but nothing
     * in this class sets presenter afterwards.
     */
    public ShapeLibraryDialog() {
    }

    public ShapeLibraryDialog(MainActivity activity, CarouselBinding presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // An activity given to the constructor takes precedence over the attached context.
        if (context instanceof MainActivity && activity == null) {
            activity = (MainActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle icicle) {
        super.onCreate(icicle);
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        prefs = CrosshairSettings.getInstance();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle icicle) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(icicle);
        if (dialog.getWindow() != null) dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setOnShowListener(new DialogShowListener(this,1));
        return dialog;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_applist, container, false);
        // missingId follows the lookup order title, coordinator, progress, recycler, so the
        // exception names the first view absent.
        int missingId = R.id.title;
        TextView title = b_2.q(v, R.id.title);
        if (title != null) {
            missingId = R.id.coordinator;
            CoordinatorLayout coordinatorView = b_2.q(v, R.id.coordinator);
            if (coordinatorView != null) {
                missingId = R.id.progress;
                LinearProgressIndicator indicator = b_2.q(v, R.id.progress);
                if (indicator != null) {
                    missingId = R.id.recycler;
                    RecyclerView list = b_2.q(v, R.id.recycler);
                    if (list != null) {
                        LinearLayout root = (LinearLayout) v;
                        this.progress = indicator;
                        this.recycler = list;
                        this.coordinator = coordinatorView;
                        title.setOnClickListener(new ClickDispatcher(this,6));

                        // setup crosshairs list recycler
                        this.recycler.addOnItemTouchListener(new CrosshairTouchListener(activity, recycler, new BackgroundBinding(this, 19)));
                        this.adapter = new CrosshairListAdapter(activity, crosshairs, new DismissListener(this));
                        this.recycler.setAdapter(adapter);
                        this.store = new AppStore(activity);

                        // fill the database first when it is empty, else show its crosshairs
                        // and offer an update when the bundled database version is newer
                        if (store.getAll().isEmpty()) {
                            // An empty store means nothing to update, so updatePending stays false and
                            // onResume shows no update prompt.
                            this.updatePending = false;
                            // This controller gets a null third argument, while the update-path
                            // controller below gets a DismissListener.
                            this.snackbars = new AppController(activity, coordinator, null);
                            snackbars.showUpdateSnackbar(4);
                            new LoadCrosshairsTask(this, updatePending).p();
                        } else {
                            // setVisibilityAfterHide(GONE) makes hide() end with the bar removed
                            // from the layout rather than left as an invisible gap.
                            progress.setVisibilityAfterHide(View.GONE);
                            progress.hide();
                            crosshairs.addAll(store.getAll());
                            adapter.notifyDataSetChanged();
                            int bundledVersion = activity.getResources().getInteger(R.integer.db_version);
                            // The saved version defaults to the bundled one, so a missing key
                            // never flags an update: with db_version 3, no saved value gives 3 >
                            // 3, false, while a saved 2 gives true.
                            if (bundledVersion > prefs.preferences.getInt("crosshair_db_version", activity.getResources().getInteger(R.integer.db_version))) {
                                this.updatePending = true;
                                // The prompt is not shown here; onResume shows it.
                                snackbars = new AppController(activity, coordinator, new DismissListener(this));
                            }
                        }
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Expands appBar only when a value has been assigned to it.
        if (appBar != null) {
            appBar.setExpanded(true);
        }
        // store is null when the view was never built, so closing is then skipped.
        if (store != null) {
            store.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a pending update prompt reappears each time the sheet comes
        // back to the foreground.
        if (snackbars != null && updatePending) {
                snackbars.showUpdateSnackbar(5);
        }
    }
}
