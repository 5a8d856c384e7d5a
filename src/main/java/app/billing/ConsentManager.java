package app.billing;

import com.google.android.ump.ConsentInformation;

import z3.core.widget.crosshair.CrosshairSettings;

/** The main screen's consent state and the settings its ad checks read. */
public class ConsentManager {
    public final ConsentInformation consentInformation = new ConsentInformation();
    public final CrosshairSettings settings = CrosshairSettings.getInstance();
}
