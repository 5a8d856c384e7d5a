/*
 * Runs as a critical section under SynchronizationGuard, and what it returns depends on mode. Mode
 * 0 reports whether the SQLite event store holds any event for the transport context, working
 * inside its own transaction. Every other mode hands off to store.runOperation with a StoreQuery
 * of kind 19. Both paths cast backend.eventStore to SQLiteEventStore, so any other EventStore type
 * throws ClassCastException.
 */
package scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import actions.StoreQuery;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class EventExistsCheck implements SynchronizationGuard.CriticalSection {

    public final int mode;
    public final UploadRunner backend;
    public final TransportContext transportContext;

    public EventExistsCheck(UploadRunner backend, TransportContext transportContext, int mode) {
        this.mode = mode;
        this.backend = backend;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        switch (this.mode) {
            case 0: {
                SQLiteEventStore store = (SQLiteEventStore) backend.eventStore;
                SQLiteDatabase db = store.getDatabase();
                db.beginTransaction();
                Boolean result = false;
                try {
                    Long id = SQLiteEventStore.getContextId(db, transportContext);
                    // A context that has no stored id cannot have events, so the answer is false
                    // without querying the events table.
                    if (id == null) {
                        result = false;
                    } else {
                        // LIMIT 1 is enough because only existence matters, and moveToNext is true
                        // exactly when a row came back.
                        Cursor cursor = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{id.toString()});
                        try {
                            if (cursor.moveToNext()) {
                                result = true;
                            }
                        } finally {
                            // Closed even if moveToNext throws.
                            cursor.close();
                        }
                    }
                    // Reached only when every read succeeded. A thrown exception skips this line,
                    // and the endTransaction in the finally then rolls the transaction back.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            default: {
                SQLiteEventStore store = (SQLiteEventStore) backend.eventStore;
                return store.runOperation(new StoreQuery(19, store, transportContext));
            }
        }
    }
}
