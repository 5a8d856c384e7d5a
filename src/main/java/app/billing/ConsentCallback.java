package app.billing;

/** Told when the user's consent state is known, so that ads start only when they may be requested. */
public interface ConsentCallback {
    void updateConsentState();
}
