/*
 * Exercises TaskDispatcher, which is built from an integer selector plus one or two collaborators,
 * across several unrelated jobs: header entries, a SQLite event store, version lookup, camera
 * surface requests, renderer settings, future completion and capture-session opening. Each test
 * picks a selector and the arguments that job needs, calls the matching method, and checks the
 * visible effect through real Android classes under Robolectric. The event-store test runs against
 * one database from start to finish, so its later row counts depend on every earlier insert and
 * delete.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.util.Size;

import app.camera.CameraRuntime;
import app.camera.CameraSurfaceRequest;
import app.camera.FrameSource;
import app.camera.StreamSettings;
import app.camera2.CaptureSession;
import app.camera2.CaptureSessionBase;
import app.cameraimpl.CloseAction;
import app.cameraimpl.ManagedSurface;
import app.cameraimpl.SurfaceClosedError;
import app.channel.ResultCallback;
import app.componentdefs.ComponentDefinition;
import app.coroutines.DeferredTaskHandle;
import app.events.TransportContext;
import app.eventstore.EventStore;
import app.eventstore.PersistedEventRecord;
import app.eventstore.StoreConfig;
import app.extractors.ValueExtractor;
import app.futures.FutureCompleter;
import app.gl.InputFormat;
import app.internal.LibraryVersion;
import app.preview.CameraPreview;
import app.priority.EventPriority;
import app.processing.ProcessorNode;
import app.processing.Renderer;
import app.scopes.PropagationState;
import app.uploader.Uploader;
import com.google.android.gms.internal.measurement.G1_2;
import io.sentry.I0_2;
import io.sentry.g0_2;
import io.sentry.h0_2;
import io.sentry.protocol.E_2;
import io.sentry.protocol.t_2;
import io.sentry.vendor.gson.stream.a_2;
import io.sentry.z1_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import store.StoreSchema;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Robolectric supplies working SQLiteDatabase, SurfaceTexture and Activity classes on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    /**
     * Serves as the Context for StoreSchema and as the object the version resolver hands back for
     * every type it is asked for.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void baggageIsFilledOnce() {
        z1_2 options = new z1_2();
        options.dsn = "https://pubkey@sentry.invalid/1";
        options.release = "1.0";
        I0_2 scope = new I0_2();
        scope.q = new PropagationState(new t_2());
        scope.r = new t_2();
        PropagationState state = new PropagationState(null);
        // Selector 0 with options and scope. The same dispatcher is called twice so the test can
        // check whether the second call changes anything.
        TaskDispatcher fill = new TaskDispatcher(0, options, scope);
        fill.a(state);
        // The map is read once here, so the assertion after the second call inspects this same map
        // object.
        Map entries = ((G1_2) state.baggage).entries;
        assertEquals(Arrays.asList(scope.q.traceId.toString(), "pubkey", scope.r.toString()),
                Arrays.asList(entries.get("sentry-trace_id"), entries.get("sentry-public_key"), entries.get("sentry-replay_id")));
        // The release changes between the calls, but the stored "sentry-release" is expected to
        // keep "1.0". Values already in the entries are not overwritten.
        options.release = "2.0";
        fill.a(state);
        assertEquals("1.0", entries.get("sentry-release"));
    }

    /**
     * pairs alternate column name and value, and each value is stored as its String.valueOf text.
     * An odd-length array throws ArrayIndexOutOfBoundsException on the last name. The return value
     * is SQLiteDatabase.insert's row id.
     */
    private static long insert(SQLiteDatabase db, String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return db.insert(table, null, values);
    }

    /**
     * Priority is stored as its enum ordinal. Backend, transport, timestamp and payload are fixed,
     * so the rows differ only in priority and insertion order.
     */
    private static long event(SQLiteDatabase db, EventPriority priority) {
        return insert(db, "events", "backend_name", "cct", "priority", priority.ordinal(), "transport_name", "t", "timestamp_ms", 5, "payload", "p");
    }

    @Test
    public void batchByPriorityWithMetadataThenDeleteAndDropCounts() {
        // The rows are inserted with ids in this order: HIGH, DEFAULT, HIGH, LOW, LOW.
        EventStore store = new EventStore(null, null, new StoreConfig(3), new StoreSchema(app, null), null);
        SQLiteDatabase db = store.getDatabase();
        long high = event(db, EventPriority.HIGH);
        event(db, EventPriority.DEFAULT);
        long high2 = event(db, EventPriority.HIGH);
        long low = event(db, EventPriority.LOW);
        event(db, EventPriority.LOW);
        // Only the second HIGH row gets metadata, so only events.get(1) is expected to carry {"k":
        // "v"}.
        insert(db, "event_metadata", "event_id", high2, "name", "k", "value", "v");

        // Expected batch: the two HIGH rows in insertion order, then the first LOW row. The
        // DEFAULT row and the second LOW row are left out.
        List events = (List) new TaskDispatcher(0, store, new TransportContext("cct", EventPriority.HIGH)).applyToDatabase(db);
        assertEquals(Arrays.asList(high, high2, low), Arrays.asList(events.stream().map(record -> ((PersistedEventRecord) record).id).toArray()));
        assertEquals(Map.of("k", "v"), ((PersistedEventRecord) events.get(1)).event.metadata);

        Uploader uploader = new Uploader(store, store);
        // Selector 14 removes the three batched rows: 5 − 3 = 2 events remain. The metadata row
        // belonged to a deleted event, so event_metadata drops to 0.
        new TaskDispatcher(14, uploader, events).execute();
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "events"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "event_metadata"));
        // An empty id list issues no DELETE: this store has no database to issue it on.
        new TaskDispatcher(14, new Uploader(new EventStore(null, null, null, null, null), null), new ArrayList()).execute();

        // Selector 15 adds the map's count for each source. The two calls give 2 + 3 = 5 in
        // dropped_events for "log".
        new TaskDispatcher(15, uploader, new java.util.HashMap(Map.of("log", 2))).execute();
        new TaskDispatcher(15, uploader, new java.util.HashMap(Map.of("log", 3))).execute();
        assertEquals(5, DatabaseUtils.longForQuery(db, "SELECT count FROM dropped_events WHERE log_source = 'log'", null));
        // Closes the schema's database once every check on db is done.
        store.schema.close();
    }

    @Test
    public void readerAccessorsAndScopeCallbacks() {
        // The input text is a JSON string literal with its quotes. The expected result is its
        // content, "s", without them.
        assertEquals("s", new TaskDispatcher(0, new g0_2(), new h0_2(new a_2("\"s\""))).e());

        I0_2 scope = new I0_2();
        scope.b = new E_2();
        AtomicReference user = new AtomicReference();
        AtomicReference replay = new AtomicReference();
        // Selector 7: after f(scope), the first reference is expected to hold scope.b and the
        // second t_2.Y.
        new TaskDispatcher(7, user, replay).f(scope);
        assertSame(scope.b, user.get());
        assertSame(t_2.Y, replay.get());

        scope.extras.put("k", 1);
        AtomicReference answer = new AtomicReference();
        // List.of rejects null, so this check also fails if the callback received null instead of
        // "".
        new TaskDispatcher(0, "k", (ResultCallback) answer::set).f(scope);
        assertEquals(List.of(""), List.of(answer.get()));
        // Besides answering "", the call is expected to remove key "k" from the scope's extras.
        assertTrue(scope.extras.isEmpty());
    }

    /**
     * A selector-4 dispatcher named "lib" wraps a ValueExtractor of the given kind. It becomes the
     * factory of a ComponentDefinition resolved by a selector-0 dispatcher. The resolver's lookup
     * returns app for any type, and the LibraryVersion's version string is the result.
     */
    private String version(int extractorKind) {
        TaskDispatcher factory = new TaskDispatcher(4, "lib", new ValueExtractor(extractorKind));
        return ((LibraryVersion) new TaskDispatcher(0, "trace", new ComponentDefinition(factory)).resolve(type -> app)).version;
    }

    @Test
    public void versionsOfSdksDeviceTypeAndInstaller() {
        // Kinds 26 and 27 are expected to yield non-empty strings; kinds 28 and 0 yield empty
        // strings.
        assertEquals(Arrays.asList("34", "23", "", ""), Arrays.asList(version(26), version(27), version(28), version(0)));
    }

    @Test
    public void surfacesConfigCompletersAndSessions() throws Exception {
        CameraPreview preview = new CameraPreview();
        SurfaceTexture texture = new SurfaceTexture(0);
        preview.textureEntry = () -> texture;
        CameraSurfaceRequest request = new CameraSurfaceRequest(new Size(640, 480), new FrameSource(true));
        // The executor runs tasks inline, so any surface is set before onSurfaceRequest returns.
        // Without a frameListener the request is left without one.
        new TaskDispatcher(0, preview, (Executor) Runnable::run).onSurfaceRequest(request);
        assertNull(request.surface);
        preview.frameListener = new Object();
        // The same request, sent again once the preview has a frameListener, is expected to
        // receive a valid Surface.
        new TaskDispatcher(0, preview, (Executor) Runnable::run).onSurfaceRequest(request);
        assertTrue(request.surface.isValid());
        request.surface.release();

        Renderer renderer = new Renderer();
        renderer.initialized = true;
        renderer.glThread = Thread.currentThread();
        // The renderer is marked initialized with this thread as its GL thread before the update.
        // StreamSettings(true) is expected to switch its input format to YUV.
        new TaskDispatcher(0, new ProcessorNode(renderer), request).updateConfig(new StreamSettings(true));
        assertEquals(InputFormat.YUV, renderer.inputFormat);

        DeferredTaskHandle handle = new DeferredTaskHandle();
        FutureCompleter completer = new FutureCompleter();
        // initialize returns the tag right away. The completer finishes only when the handle's
        // deferred value completes, and then carries "done".
        assertEquals("tag", new TaskDispatcher(1, handle, "tag").initialize(completer));
        handle.deferred.complete("done");
        assertEquals("done", completer.get());
        FutureCompleter init = new FutureCompleter();
        // Inline executor again, so the completer is expected to be done when initialize returns.
        new TaskDispatcher(21, new CameraRuntime(Runnable::run), Robolectric.buildActivity(Activity.class).get()).initialize(init);
        assertTrue(init.isDone());

        ManagedSurface surface = new ManagedSurface();
        // Selector 17 closes the CloseAction's surface and returns an already finished future. The
        // surface stays closed for the checks that follow.
        assertTrue(new TaskDispatcher(17, new CaptureSession(), new CloseAction(surface)).apply(null).isDone());
        assertTrue(surface.closed);
        // The second surface in the list is the one closed above; its position matters for the
        // null-entry failure below.
        TaskDispatcher open = new TaskDispatcher(0, new CaptureSessionBase(), new ArrayList(Arrays.asList(new ManagedSurface(), surface)));
        // One non-null entry succeeds, and the future's value is the given list.
        assertEquals(Arrays.asList("s"), open.apply(Arrays.asList("s")).get());
        assertTrue(failure(open, new ArrayList()) instanceof IllegalArgumentException);
        // A null at index 1 fails with SurfaceClosedError naming the closed surface at that same
        // index.
        assertSame(surface, ((SurfaceClosedError) failure(open, Arrays.asList("s", null))).surface);
    }

    /**
     * Returns the cause of the ExecutionException from get(). If get() succeeds, AssertionError
     * ends the test. InterruptedException propagates to the caller.
     */
    private static Throwable failure(TaskDispatcher open, List surfaces) throws InterruptedException {
        try {
            open.apply(surfaces).get();
            throw new AssertionError("no failure");
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }
}
