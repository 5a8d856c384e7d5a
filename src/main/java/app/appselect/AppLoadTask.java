package app.appselect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.a_2;

import java.util.ArrayList;

import app.appselect.AppSelectFragment.AppSelectDialog;
import app.crosshair.adapter.MultiTypeAdapter;
import z3.core.widget.crosshair.fragment.main.model.AppInfo;

// Load installed apps list Task
public final class AppLoadTask extends a_2 {

    public final AppSelectDialog holder;

    public AppLoadTask(AppSelectDialog fragment) {
        super(9);
        this.holder = fragment;
    }

    @Override
    public final Object o() {
        Context context = holder.activity;
        final ArrayList<AppInfo> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        final String ignoredPackage = context.getPackageName();
        for (ApplicationInfo packageInfo : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
            if (((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) || ignoredPackage == null || ignoredPackage.equals(packageInfo.packageName)) {
                continue;
            }
            if (packageInfo.packageName.contains("com.google.testing")) {
                continue;
            }
            String name = packageInfo.loadLabel(pm).toString();
            list.add(new AppInfo(name, packageInfo.packageName));
        }
        return list;
    }

    @Override
    public final void B() {
        // Hides the list and shows the indicator until the result is applied.
        holder.recycler.setVisibility(View.GONE);
        holder.title.setText("Loading...");
        holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void A(Object _result) {
        final ArrayList<AppInfo> apps = (ArrayList<AppInfo>) _result;
        holder.title.setText("Select Apps");
        holder.progress.setVisibility(View.GONE);
        holder.recycler.setVisibility(View.VISIBLE);
        // The views are reset before the null check, so the indicator is hidden even when there is
        // no result.
        if (apps == null) return;
        holder.apps.clear();
        holder.apps.addAll(apps);
        holder.adapter.notifyDataSetChanged();
        // compare and set selected
        if (holder.selected == null || holder.selected.isEmpty()) return;
        for (final AppInfo selected : holder.selected) {
            final String packageName = selected.getPackageName();
            final ArrayList<AppInfo> source = (ArrayList<AppInfo>) holder.adapter.source;
            int index = -1;
            for (int i = 0; i < source.size(); i++) {
                final AppInfo ai = source.get(i);
                if (ai.getPackageName().equals(packageName)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                final MultiTypeAdapter adapter = holder.adapter;
                ((AppInfo) ((ArrayList) adapter.source).get(index)).setSelected(true);
                adapter.notifyItemChanged(index);
            }
        }
    }
}
