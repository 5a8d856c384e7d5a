package app.common;

import app.binding.BackgroundBinding;
import app.ui.AppController;

/**
 * Kind 2: checks on the database executor that the new crosshair's name is free, then saves it. The check
 * and the insert belong to the editor's save job, which is not in the build yet: run() does nothing so far.
 */
public final class AdminTask implements Runnable {
    public final BackgroundBinding binding;
    public final int kind;
    public final String name;
    public final AppController controller;

    public AdminTask(BackgroundBinding binding, int kind, String name, AppController controller) {
        this.binding = binding;
        this.kind = kind;
        this.name = name;
        this.controller = controller;
    }

    @Override
    public void run() {
    }
}
