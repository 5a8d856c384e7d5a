package z3.core.widget.crosshair.fragment.main.model;

/**
 * An installed app as the app lists show it: its label, its package and whether it is chosen. Saved with
 * Gson under "selectedApps", so the field names are the stored format. isEnabled and isSelected read the
 * same flag.
 */
public class AppInfo {
    private String appName;
    private String packageName;
    private boolean selected;

    public AppInfo(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
