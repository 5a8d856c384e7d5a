/* Stand-in for Crashlytics' app settings: only the type is used. */
package settings;

public class AppSettings {
}
