package app.broadcast;

import android.content.Intent;

/** Gets every broadcast that its StatusReceiver (kind 1) receives. */
public interface IntentHandler {
    void onBroadcastReceive(Intent intent);
}
