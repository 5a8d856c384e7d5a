/* Stand-in for a datatransport event-store transaction; kind 19 loads the batch of events pending for a context. */
package actions;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.TransportContext;
import java.util.ArrayList;
import java.util.List;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class StoreQuery {
    /** The most events one upload takes. */
    public static final int BATCH_SIZE = 200;

    public final int kind;
    public final SQLiteEventStore store;
    public final TransportContext context;

    public StoreQuery(int kind, SQLiteEventStore store, TransportContext context) {
        this.kind = kind;
        this.store = store;
        this.context = context;
    }

    /** The ids of the context's pending events, oldest first. */
    public Object apply(SQLiteDatabase db) {
        List<Long> batch = new ArrayList<>();
        Long contextId = SQLiteEventStore.getContextId(db, context);
        if (contextId == null) {
            return batch;
        }
        try (Cursor cursor = db.rawQuery("SELECT _id FROM events WHERE context_id = ? ORDER BY _id LIMIT ?",
                new String[] {contextId.toString(), String.valueOf(BATCH_SIZE)})) {
            while (cursor.moveToNext()) {
                batch.add(cursor.getLong(0));
            }
        }
        return batch;
    }
}
