package app.main;

/** What continues once the interstitial before it is closed or skipped. */
public interface CrosshairLoader {
    void load();
}
