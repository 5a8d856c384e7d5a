/*
 * Stand-in for androidx.fragment.app.FragmentManager: adds fragments to its host, puts their views into a
 * container and passes the host's lifecycle on to them, and finds one by the tag it was shown with. isStateSaved() tells
 * that the host's state is saved.
 */
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    boolean stateSaved;
    final FragmentActivity host;
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean resumed;

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.resumed = parent != null && parent.resumed;
    }

    /** Attaches and creates the fragment; its view, if it makes one, goes into the container when given. */
    public void add(Fragment fragment, ViewGroup container) {
        fragments.add(fragment);
        fragment.host = host;
        fragment.manager = this;
        fragment.onAttach(host);
        fragment.onCreate(null);
        View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        fragment.view = view;
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            fragment.onViewCreated(view, null);
        }
        if (resumed) {
            fragment.performResume();
        }
    }

    public void remove(Fragment fragment) {
        if (!fragments.remove(fragment)) {
            return;
        }
        if (fragment.resumed) {
            fragment.performPause();
        }
        if (fragment.view != null) {
            if (fragment.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            }
            fragment.onDestroyView();
            fragment.view = null;
        }
        fragment.performDestroy();
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    void resumeAll() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.performResume();
        }
    }

    void pauseAll() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.performPause();
        }
    }

    void destroyAll() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
    }
}
