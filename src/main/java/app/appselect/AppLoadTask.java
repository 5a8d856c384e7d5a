/*
 * Gathers the installed applications not flagged as system apps into AppInfo entries for an
 * AppSelectDialog, skipping this app's own package and any package name containing
 * "com.google.testing". It also drives that dialog's views. o returns the list. B hides the
 * recycler and shows the progress bar under a loading title. A casts o's result back to
 * ArrayList<AppInfo>, restores the views, replaces dialog.apps and re-checks entries whose package
 * appears in dialog.selected. The dialog reference is the only state the task holds.
 */
package app.appselect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.a_2;

import java.util.ArrayList;

import app.appselect.AppSelectFragment.AppSelectDialog;
import z3.core.widget.crosshair.fragment.main.model.AppInfo;

// Load installed apps list Task
public final class AppLoadTask extends a_2 {

    public final AppSelectDialog dialog;

    public AppLoadTask(AppSelectDialog dialog) {
        super(9);
        this.dialog = dialog;
    }

    @Override
    public final Object o() {
        Context context = dialog.activity;
        final ArrayList<AppInfo> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        final String ignoredPackage = context.getPackageName();
        for (ApplicationInfo application : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
            // A null own package name makes every app skip, so the result is then an empty list.
            if (((application.flags & ApplicationInfo.FLAG_SYSTEM) != 0) || ignoredPackage == null || ignoredPackage.equals(application.packageName)) {
                continue;
            }
            if (application.packageName.contains("com.google.testing")) {
                continue;
            }
            String name = application.loadLabel(pm).toString();
            list.add(new AppInfo(name, application.packageName));
        }
        return list;
    }

    @Override
    public final void B() {
        dialog.recycler.setVisibility(View.GONE);
        dialog.title.setText("Loading...");
        dialog.progress.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void A(Object result) {
        final ArrayList<AppInfo> apps = (ArrayList<AppInfo>) result;
        dialog.title.setText("Select Apps");
        dialog.progress.setVisibility(View.GONE);
        dialog.recycler.setVisibility(View.VISIBLE);
        // A null result still swaps the progress bar for the list but leaves dialog.apps as it
        // was.
        if (apps == null) return;
        dialog.apps.clear();
        dialog.apps.addAll(apps);
        dialog.adapter.notifyDataSetChanged();
        // compare and set selected
        if (dialog.selected == null || dialog.selected.isEmpty()) return;
        for (final AppInfo selected : dialog.selected) {
            final String packageName = selected.getPackageName();
            final ArrayList<AppInfo> source = (ArrayList<AppInfo>) dialog.adapter.source;
            int index = -1;
            // Linear search for the first entry with the same package; 3 stored choices over 50
            // listed apps cost at most 150 comparisons.
            for (int i = 0; i < source.size(); i++) {
                final AppInfo app = source.get(i);
                if (app.getPackageName().equals(packageName)) {
                    index = i;
                    break;
                }
            }
            // A stored choice whose app is no longer installed finds no match and is skipped.
            if (index != -1) {
                source.get(index).setSelected(true);
                dialog.adapter.notifyItemChanged(index);
            }
        }
    }
}
