/*
 * Stand-in for the crash reporter's controller: its flags, the crash handler's state, the open session and
 * the writer of non-fatal events. Nothing in the app starts it; it keeps what it is given.
 */
package crashes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashController {
    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();
    public CrashHandler crashHandler;
    public String sessionId;
    public final SessionReporter sessionReporter = new SessionReporter();

    public void putFlag(String key, boolean value) {
        flags.put(key, value);
    }

    public String currentSessionId() {
        return sessionId;
    }

    public static final class CrashHandler {
        public final AtomicBoolean isHandlingCrash = new AtomicBoolean();
    }

    /** Keeps the non-fatal events written for a session. */
    public static final class SessionReporter {
        public final List<Throwable> events = new ArrayList<>();

        public synchronized void o(Throwable error, Thread thread, String sessionId, String type, long timestamp, boolean fatal) {
            events.add(error);
        }
    }
}
