/*
 * Reads and writes the SQLite event database behind the schema. loadEvents pulls one page of
 * stored events for a backend and priority, and toInClause turns such records into an id list for
 * SQL. recordDropped keeps a running count of dropped events for each source and reason.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.events.TransportContext;
import app.events.TransportEvent;
import app.logging.DropReason;

import clock.ClockSource;

import inject.ValueProvider;

import shared.KindTask;

import store.StoreSchema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** The store of transport events: its clocks, limits, schema and package name. */
public class EventStore {
    public final ClockSource wallClock;
    public final KindTask clock;
    public final StoreConfig config;
    public final StoreSchema schema;
    public final ValueProvider packageName;

    public EventStore(ClockSource wallClock, KindTask clock, StoreConfig config, StoreSchema schema, ValueProvider packageName) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.config = config;
        this.schema = schema;
        this.packageName = packageName;
    }

    /**
     * Each call asks the schema for the writable database, and recordDropped goes through it.
     */
    public SQLiteDatabase getDatabase() {
        return schema.getWritableDatabase();
    }

    /** Up to limit events of the context's backend and priority, oldest first, without metadata. */
    public ArrayList loadEvents(SQLiteDatabase database, TransportContext context, int limit) {
        ArrayList events = new ArrayList();
        // Priority is matched by its enum ordinal, so reordering EventPriority constants would
        // stop stored rows from matching; limit becomes the query's LIMIT text.
        Cursor cursor = database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "payload"},
                "backend_name = ? AND priority = ?", new String[]{context.backendName, String.valueOf(context.priority.ordinal())},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // The column indexes follow the projection above: 0 id, 1 transport_name, 2
                // timestamp_ms, 3 payload. Reordering that array means changing these indexes.
                TransportEvent event = new TransportEvent(cursor.getString(1), cursor.getBlob(3), cursor.getLong(2), new HashMap<>());
                events.add(new PersistedEventRecord(cursor.getLong(0), context, event));
            }
        } finally {
            // Closed in finally, so a row that fails to read does not leak the cursor.
            cursor.close();
        }
        return events;
    }

    /** The ids of the records as an SQL list: "(3,7)". */
    public static String toInClause(Iterable records) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = records.iterator();
        while (it.hasNext()) {
            // Every element must be a PersistedEventRecord, or the cast throws; an empty iterable
            // yields "()".
            sb.append(((PersistedEventRecord) it.next()).id);
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    /** Adds count to the events dropped from logSource for the reason. */
    public void recordDropped(int count, DropReason reason, String logSource) {
        // An upsert on (log_source, reason): the first drop inserts its count, and later drops add
        // to it, so 2 then 5 gives 7. SQLite needs a unique constraint on that pair for the
        // conflict target.
        getDatabase().execSQL("INSERT INTO dropped_events (log_source, reason, count) VALUES (?, ?, ?) "
                + "ON CONFLICT (log_source, reason) DO UPDATE SET count = count + excluded.count",
                new Object[]{logSource, reason.ordinal(), count});
    }
}
