package app.common;

import app.tabs.TabConfigurer;
import app.tabs.TabEntry;

/** A callback whose job is chosen by kind; kind 16 titles the crosshair editor's tabs, one per page. */
public final class CarouselBinding implements TabConfigurer {
    public final Object target;
    public final int kind;
    /** The carousel this callback drives (TaskDispatchRunnable 16). */
    public Object carouselView;

    public CarouselBinding(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void configureTab(TabEntry tab, int position) {
        // The editor's pages in pager order.
        tab.setText(new String[] {"Inner Lines", "Center Dot", "Ring", "Outer Lines"}[position]);
    }
}
