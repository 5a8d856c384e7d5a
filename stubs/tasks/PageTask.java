/* Stand-in for the task that runs a selected page's actions (kind 2) through its dispatcher. */
package tasks;

import app.pager.CrosshairLoader;
import entries.PageEntry;

import java.util.List;

public class PageTask implements Runnable {
    private final CrosshairLoader loader;
    private final List<?> actions;

    public PageTask(CrosshairLoader loader, int kind, PageEntry page, List<?> actions) {
        this.loader = loader;
        this.actions = actions;
    }

    @Override
    public void run() {
        loader.performed.addAll(actions);
    }
}
