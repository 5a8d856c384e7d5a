/*
 * Shows the apps the user has picked in one bottom sheet, and offers a nested sheet for picking
 * them from the installed apps. The outer sheet reads the stored selection from CrosshairSettings
 * when its view is built and hands it to an AppListAdapter. AppSelectDialog lists candidate apps
 * through a MultiTypeAdapter over its apps list, which AppLoadTask fills. When that dialog's view
 * is destroyed, it gathers the checked entries and copies them into the outer sheet's
 * selectedApps. It then saves them as JSON and rebuilds the outer list. The inner dialog gets its
 * parent from its constructor or by the fragment tag "AppSelectFragment".
 */
package app.appselect;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.play.core.appupdate.b_2;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.apps.AppListAdapter;
import app.crosshair.adapter.MultiTypeAdapter;
import app.common.AppPresenter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.ui.widget.ClickDispatcher;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;
import z3.core.widget.crosshair.fragment.main.model.AppInfo;

public class AppSelectFragment extends BottomSheetDialogFragment {

    public MainActivity activity;
    public RecyclerView recycler;
    public ArrayList<AppInfo> selectedApps;
    public AppPresenter presenter;
    public CrosshairSettings prefs;

    /**
     * The no-argument constructor starts with an empty list, while the int constructor leaves
     * selectedApps null; onCreateView replaces either with the stored list.
     */
    public AppSelectFragment() {
        selectedApps = new ArrayList<>();
    }

    public AppSelectFragment(int ignored) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The first MainActivity attached is kept; later attaches do not replace it.
        if (context instanceof MainActivity && activity == null) {
            activity = (MainActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle icicle) {
        super.onCreate(icicle);
        // Falls back to the host activity; a host that is not a MainActivity makes this cast throw
        // ClassCastException.
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        // Must be set before onCreateView, which reads the stored selection through it.
        prefs = CrosshairSettings.getInstance();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle icicle) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(icicle);
        if (dialog.getWindow() != null) {
            // Clearing FLAG_DIM_BEHIND leaves the screen behind the sheet undimmed.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setOnShowListener(new DialogShowListener(this, 2));
        return dialog;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_select_apps, container, false);
        // missingId always names the view checked last, so the exception reports the first
        // required view not found; with title present and container absent it names container.
        int missingId = R.id.title;
        if ((TextView) b_2.q(v, R.id.title) != null) {
            missingId = R.id.container;
            if ((FrameLayout) b_2.q(v, R.id.container) != null) {
                missingId = R.id.recycler;
                RecyclerView list = b_2.q(v, R.id.recycler);
                if (list != null) {
                    LinearLayout root = (LinearLayout) v;
                    recycler = list;
                    // Each view build reloads the selection from settings, discarding whatever
                    // list the field held.
                    this.selectedApps = prefs.getSelectedApps();
                    recycler.setAdapter(new AppListAdapter(selectedApps, activity, this));
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    // Bottom sheet listing installed apps to pick from
    public static class AppSelectDialog extends BottomSheetDialogFragment {

        public MainActivity activity;
        public TextView title;
        public LinearProgressIndicator progress;
        public RecyclerView recycler;
        public ArrayList<AppInfo> selected;
        public MultiTypeAdapter adapter;
        /**
         * One list object handed to the adapter and refilled by AppLoadTask; its contents change
         * but the reference never does.
         */
        public final ArrayList<AppInfo> apps = new ArrayList<>();
        public CrosshairSettings prefs = CrosshairSettings.getInstance();
        public AppSelectFragment parent;

        public AppSelectDialog() {
        }

        public AppSelectDialog(AppSelectFragment parent) {
            this.parent = parent;
        }

        // true if any installed non-system app other than this one exists
        public static boolean hasUserApps(AppCompatActivity activity) {
            PackageManager pm = activity.getPackageManager();
            String ownPackage = activity.getPackageName();
            for (ApplicationInfo application : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
                if ((application.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && ownPackage != null && !ownPackage.equals(application.packageName)
                        && !application.packageName.contains("com.google.testing")) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onAttach(@NonNull Context context) {
            super.onAttach(context);
            // Unlike the outer sheet, every attach to a MainActivity overwrites activity.
            if (context instanceof MainActivity) {
                activity = (MainActivity) context;
            }
        }

        @Override
        public void onCreate(@Nullable Bundle icicle) {
            super.onCreate(icicle);
            activity = (MainActivity) getActivity();
            // A dialog the system recreates through the no-argument constructor finds its sheet by
            // the tag the sheet was shown with.
            if (parent == null) {
                parent = (AppSelectFragment) activity.getSupportFragmentManager().findFragmentByTag("AppSelectFragment");
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle icicle) {
            final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(icicle);
            dialog.setOnShowListener(new DialogShowListener(this, 3));
            return dialog;
        }

        @NonNull
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View v = getLayoutInflater().inflate(R.layout.dialog_select_apps, container, false);
            int missingId = R.id.title;
            TextView titleView = b_2.q(v, R.id.title);
            if (titleView != null) {
                missingId = R.id.apps_progress;
                LinearProgressIndicator indicator = b_2.q(v, R.id.apps_progress);
                if (indicator != null) {
                    missingId = R.id.apps_recycler;
                    RecyclerView list = b_2.q(v, R.id.apps_recycler);
                    if (list != null) {
                        LinearLayout root = (LinearLayout) v;
                        recycler = list;
                        progress = indicator;
                        title = titleView;
                        titleView.setOnClickListener(new ClickDispatcher(this, 7));
                        // The adapter is built over apps, the same list AppLoadTask clears and
                        // refills with installed apps.
                        adapter = new MultiTypeAdapter(1, apps, activity);
                        recycler.setAdapter(adapter);
                        // AppLoadTask compares against this stored selection to pre-check matching
                        // entries after loading.
                        selected = prefs.getSelectedApps();
                        return root;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }

        // stores the checked apps and refreshes the list of the owning fragment
        @Override
        @SuppressWarnings("unchecked")
        public void onDestroyView() {
            // Entries are collected in adapter order, so the saved order follows the list shown,
            // not the order they were checked.
            final ArrayList<AppInfo> list = new ArrayList<>();
            for (AppInfo info : (ArrayList<AppInfo>) adapter.source) {
                if (info.isSelected()) {
                    list.add(info);
                }
            }
            selected = list;
            // parent is null only when no app sheet is shown; the choice then has no list to go to.
            if (parent != null) {
                // Clearing and refilling keeps the list object the parent already holds instead of
                // swapping in list.
                parent.selectedApps.clear();
                parent.selectedApps.addAll(list);
                // The selection is saved as a Gson JSON array under the key "selectedApps" through
                // the parent's settings editor.
                String json = new Gson().toJson(list);
                parent.prefs.editor.putString("selectedApps", json).apply();
                // A fresh AppListAdapter is set rather than notifying the old one, so the parent
                // list is rebuilt from selectedApps.
                parent.recycler.setAdapter(new AppListAdapter(parent.selectedApps, parent.activity, parent));
            }
            selected = null;
            // prefs is only assigned at construction, so after this it stays null for this
            // instance.
            prefs = null;
            super.onDestroyView();
        }
    }
}
