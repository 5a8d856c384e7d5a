/*
 * Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: each page is a container that holds the
 * fragment createFragment() gives for its position, added through the activity's fragment manager.
 */
package androidx.viewpager2.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each bind creates a fresh fragment and drops the old one, saving no state, unlike the library,
 * which keeps fragments per item id with saved state.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.PageHolder> {
    private final FragmentActivity activity;

    public FragmentStateAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(container);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        if (holder.fragment != null) {
            activity.getSupportFragmentManager().remove(holder.fragment);
        }
        holder.fragment = createFragment(position);
        activity.getSupportFragmentManager().add(holder.fragment, (ViewGroup) holder.itemView);
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        Fragment fragment;

        PageHolder(FrameLayout container) {
            super(container);
        }
    }
}
