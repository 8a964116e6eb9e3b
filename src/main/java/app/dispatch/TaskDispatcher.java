/*
 * Bundles many unrelated callback implementations into one class. kind picks the branch a method
 * runs, and payload and extra carry that branch's two inputs, cast to the types it expects. The
 * paths cover Sentry baggage and scope updates, loading and deleting stored event batches,
 * component resolution, CameraX surface requests and capture-session futures. Methods a,
 * applyToDatabase, addListener, e, onSurfaceRequest and updateConfig ignore kind and always apply
 * the same casts. An instance keeps nothing but its three final fields, so all effects land on the
 * objects it was built with.
 */
package app.dispatch;

import app.camera.CameraRuntime;
import app.camera.CameraSurfaceRequest;
import app.camera.InitTask;
import app.camera.StreamSettings;
import app.camera.SurfaceRequestHandler;
import app.camera2.CaptureSession;
import app.camera2.CaptureSessionBase;
import app.camerainfo.CameraStateSource;
import app.cameraimpl.CloseAction;
import app.cameraimpl.EventBatchObserver;
import app.cameraimpl.ManagedSurface;
import app.cameraimpl.ObservedValue;
import app.cameraimpl.StateSource;
import app.cameraimpl.SurfaceClosedError;
import app.channel.ResultCallback;
import app.completion.CompletionBridge;
import app.componentdefs.ComponentDefinition;
import app.componentdefs.InstanceFactory;
import app.components.ComponentLookup;
import app.coroutines.DeferredTaskHandle;
import app.coroutines.TaskHandle;
import app.events.EventBuilder;
import app.events.TransportContext;
import app.eventstore.DatabaseFunction;
import app.eventstore.EventStore;
import app.eventstore.MetadataEntry;
import app.eventstore.PersistedEventRecord;
import app.eventstore.StoreConfig;
import app.extractors.ValueExtractor;
import app.futures.CompleterAttacher;
import app.futures.FutureCompleter;
import app.futuresapi.PendingResult;
import app.futuresutil.AsyncTransform;
import app.futuresutil.ImmediateResult;
import app.futuresutil.ResultFutures;
import app.gl.GlChecks;
import app.gl.InputFormat;
import app.guard.CriticalWork;
import app.internal.LibraryVersion;
import app.intrinsics.NullChecks;
import app.listeners.Listener;
import app.listeners.ListenerRegistry;
import app.logging.DropReason;
import app.parcel.CameraLog;
import app.preview.CameraPreview;
import app.preview.SurfaceReleaseCallback;
import app.priority.EventPriority;
import app.processing.ProcessorNode;
import app.processing.Renderer;
import app.scopes.PropagationState;
import app.uploader.Uploader;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Size;
import android.view.Surface;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.firebase.FirebaseCommonRegistrar;

import io.flutter.view.TextureRegistry;
import io.sentry.H0_2;
import io.sentry.I0_2;
import io.sentry.J0_2;
import io.sentry.L_2;
import io.sentry.a0;
import io.sentry.flutter.SentryFlutterPlugin;
import io.sentry.g0_2;
import io.sentry.j1_2;
import io.sentry.protocol.E_2;
import io.sentry.protocol.t_2;
import io.sentry.z1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskDispatcher implements EventBatchObserver, CompleterAttacher, SurfaceRequestHandler, InstanceFactory, a0, J0_2, H0_2, CriticalWork, DatabaseFunction, AsyncTransform, ListenerRegistry {
    /**
     * A kind paired with payload or extra of the wrong types fails with ClassCastException at the
     * first cast of that branch.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;

    public TaskDispatcher(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void a(PropagationState state) {
        // An existing G1_2 in the state is reused; only when there is none is a new one built from
        // the options' logger and stored back, so later calls see the same object.
        G1_2 baggage = (G1_2) state.baggage;
        z1_2 options = (z1_2) this.payload;
        if (baggage == null) {
            baggage = new G1_2(options.getLogger());
            state.baggage = baggage;
        }
        // The block runs only while X is true and clears X at its end, so later calls with the
        // same stored object skip it while X stays false. The last three keys are passed null
        // rather than a value.
        if (baggage.X) {
            I0_2 scope = (I0_2) (L_2) this.extra;
            PropagationState context = scope.q;
            E_2 user = scope.b;
            t_2 replayId = scope.r;
            baggage.k("sentry-trace_id", ((t_2) context.traceId).toString());
            baggage.k("sentry-public_key", options.retrieveParsedDsn().b);
            baggage.k("sentry-release", options.getRelease());
            baggage.k("sentry-environment", options.getEnvironment());
            // The replay-id key is added only when the scope's value differs from t_2.Y.
            if (!t_2.Y.equals(replayId)) {
                baggage.k("sentry-replay_id", replayId.toString());
            }
            // A missing user gives a null segment without calling G1_2.g.
            baggage.k("sentry-user_segment", user != null ? G1_2.g(user) : null);
            baggage.k("sentry-transaction", null);
            baggage.k("sentry-sample_rate", null);
            baggage.k("sentry-sampled", null);
            baggage.X = false;
        }
    }

    @Override
    public Object applyToDatabase(Object db) {
        SQLiteDatabase database = (SQLiteDatabase) db;
        EventStore store = (EventStore) this.payload;
        StoreConfig config = store.config;
        TransportContext context = (TransportContext) this.extra;
        // Fills the batch with events of the context's own priority first, up to batchSize.
        ArrayList events = store.loadEvents(database, context, config.batchSize);
        // Top up the batch with events of the other priorities.
        for (EventPriority priority : EventPriority.values()) {
            // Each other priority is tried in enum order with only the space still free. For
            // example, batchSize 10 with 6 loaded leaves 4 for the next priority; once a load
            // fills the batch, the next pass sees remaining 0 and stops.
            if (priority != context.priority) {
                int remaining = config.batchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(database, context.withPriority(priority), remaining));
            }
        }
        // Groups the rows of one metadata query by event id, so each event gets the set of its
        // entries.
        HashMap map = new HashMap();
        StringBuilder sb = new StringBuilder();
        // One IN clause covers every loaded id; ids 3, 7 and 9 give event_id IN (3,7,9), and since
        // the ids are numbers no quoting is added.
        sb.append("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((PersistedEventRecord) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Set set = (Set) map.get(id);
                if (set == null) {
                    set = new HashSet();
                    map.put(id, set);
                }
                set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        // Attach the loaded metadata to each event.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEventRecord record = (PersistedEventRecord) listIterator.next();
            // Events without metadata rows stay as loaded. The others are rebuilt with their
            // metadata and replaced in place through the list iterator, so the batch keeps its
            // order.
            if (map.containsKey(record.id)) {
                EventBuilder builder = record.event.toBuilder();
                long id = record.id;
                for (MetadataEntry entry : (Set<MetadataEntry>) map.get(id)) {
                    builder.addMetadata(entry.name, entry.value);
                }
                listIterator.set(new PersistedEventRecord(id, record.context, builder.build()));
            }
        }
        return events;
    }

    @Override
    public void onEventBatch(ObservedValue value) {
        switch (kind) {
            case 0:
                // Both branches ignore the incoming value and forward the payload itself to the
                // observer held in extra, after getClass() fails fast on a null payload.
                CameraStateSource stateSource = (CameraStateSource) payload;
                stateSource.getClass();
                ((EventBatchObserver) this.extra).onEventBatch(stateSource);
                break;
            default:
                StateSource source = (StateSource) payload;
                source.getClass();
                ((EventBatchObserver) this.extra).onEventBatch(source);
                return;
        }
    }

    @Override
    public Object execute() {
        switch (kind) {
            // Deletes all given event ids in one statement.
            case 14:
                EventStore store = ((Uploader) payload).eventStore;
                store.getClass();
                Iterable iterable = (Iterable) this.extra;
                // An empty iterable skips the statement, so no empty IN list is ever sent to the
                // database.
                if (iterable.iterator().hasNext()) {
                    String statement = "DELETE FROM events WHERE _id in " + EventStore.toInClause(iterable);
                    store.getDatabase().compileStatement(statement).execute();
                }
                return null;
            default:
                // Other kinds read extra as a map from String key to Integer count and record that
                // many drops with reason INVALID_PAYLOD for each key; an empty map records
                // nothing.
                Uploader uploader = (Uploader) payload;
                uploader.getClass();
                Iterator it = ((HashMap) this.extra).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    int count = ((Integer) entry.getValue()).intValue();
                    uploader.metricsStore.recordDropped(count, DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Registers the same listener on payload first and then on extra; if the first registration
     * throws, the second is never made.
     */
    @Override
    public void addListener(Listener listener) {
        ((ListenerRegistry) this.payload).addListener(listener);
        ((ListenerRegistry) this.extra).addListener(listener);
    }

    // Tries the reader's value accessors in turn until one succeeds.
    @Override
    public Object e() {
        // The cast of extra and payload's getClass() fail fast before any accessor runs.
        io.sentry.h0_2 objectReader = (io.sentry.h0_2) this.extra;
        Object value = objectReader;
        ((g0_2) this.payload).getClass();
        // Only Exception is caught. The first accessor that returns supplies the value, and an
        // exception from x() leaves the method, so the reader itself is never returned.
        try {
            value = ((io.sentry.vendor.gson.stream.a_2) objectReader.Y).w();
        } catch (Exception notFirst) {
            try {
                value = ((io.sentry.vendor.gson.stream.a_2) objectReader.Y).v();
            } catch (Exception notSecond) {
                value = ((io.sentry.vendor.gson.stream.a_2) objectReader.Y).x();
            }
        }
        return value;
    }

    @Override
    public void f(I0_2 scope) {
        switch (kind) {
            case 7:
                // Copies the scope's b and r into the two AtomicReferences so they can be read
                // outside this callback.
                AtomicReference userRef = (AtomicReference) payload;
                E_2 user = scope.b;
                userRef.set(user);
                AtomicReference replayIdRef = (AtomicReference) this.extra;
                t_2 replayId = scope.r;
                replayIdRef.set(replayId);
                break;
            case 10:
                io.sentry.android.core.internal.gestures.f_2 listener = (io.sentry.android.core.internal.gestures.f_2) payload;
                io.sentry.Q_2 transaction = (io.sentry.Q_2) this.extra;
                listener.getClass();
                // Holding scope.m makes the check of a and the call to d one step for any other
                // code locking m. When a is already set, the transaction is only logged at DEBUG.
                synchronized (scope.m) {
                    if (scope.a == null) {
                        scope.d(transaction);
                    } else {
                        listener.c.getLogger().i(j1_2.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", new Object[]{transaction.getName()});
                    }
                }
                break;
            default:
                // Other kinds hand the payload string, the callback in extra and the scope to
                // SentryFlutterPlugin.a.
                SentryFlutterPlugin.a((String) payload, (ResultCallback) this.extra, scope);
                break;
        }
    }

    @Override
    public Object resolve(ComponentLookup container) {
        switch (kind) {
            case 4:
                // Builds a LibraryVersion named by payload whose value depends on the extractor's
                // kind; each source falls back to an empty string when it has nothing to give.
                Context context = (Context) container.get(Context.class);
                String value;
                switch (((ValueExtractor) this.extra).kind) {
                    case 26:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    case 27:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API level N (24), so
                        // older devices get an empty value.
                        value = applicationInfo2 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                ? String.valueOf(applicationInfo2.minSdkVersion) : "";
                        break;
                    case 28:
                        // Checks run in the order tv, watch, automotive, embedded, so a device
                        // declaring several features gets the first match; embedded is checked
                        // only from API level O (26).
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        } else {
                            value = "";
                        }
                        break;
                    default:
                        // Any other extractor kind looks up the installer of this package; a null
                        // installer gives an empty value, otherwise the name goes through
                        // FirebaseCommonRegistrar.a.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                }
                return new LibraryVersion((String) payload, value);
            default:
                String sectionName = (String) payload;
                ComponentDefinition definition = (ComponentDefinition) this.extra;
                // The factory runs inside a trace section named by payload; endSection in finally
                // closes it even when the factory throws, keeping begin and end paired on this
                // thread.
                try {
                    Trace.beginSection(sectionName);
                    return definition.factory.resolve(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public void onSurfaceRequest(CameraSurfaceRequest request) {
        NullChecks.requireParameter(request, "request");
        CameraPreview preview = (CameraPreview) this.payload;
        // With neither listener set, the request is left without a surface and no Surface is
        // created.
        if (preview.previewListener == null && preview.frameListener == null) {
            return;
        }
        TextureRegistry.SurfaceTextureEntry textureEntry = preview.textureEntry;
        NullChecks.requireValue(textureEntry);
        SurfaceTexture surfaceTexture = textureEntry.surfaceTexture();
        NullChecks.requireExpression(surfaceTexture, "surfaceTexture(...)");
        Size size = request.resolution;
        // Setting the default buffer size before wrapping the texture gives the new Surface
        // buffers of the requested resolution, for example 1280x720, unless the producer asks for
        // another size.
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(surfaceTexture);
        SurfaceReleaseCallback callback = new SurfaceReleaseCallback(0);
        // extra must be an Executor; it is handed to the request with the new surface and a kind-0
        // SurfaceReleaseCallback.
        request.provideSurface(surface, (Executor) this.extra, callback);
    }

    public void updateConfig(StreamSettings settings) {
        ProcessorNode node = (ProcessorNode) this.payload;
        node.getClass();
        // YUV input is chosen only when both the request's source and the settings are enabled;
        // every other combination keeps DEFAULT.
        InputFormat format = InputFormat.DEFAULT;
        CameraSurfaceRequest request = (CameraSurfaceRequest) this.extra;
        if (request.source.isEnabled() && settings.enabled) {
            format = InputFormat.YUV;
        }
        Renderer renderer = node.renderer;
        // Both checks run before the renderer is touched, so this must be called after the
        // renderer is initialized and on its GL thread.
        GlChecks.checkInitialized(renderer.initialized, true);
        GlChecks.checkThread(renderer.glThread);
        // Shaders are reapplied only when the format changes, so repeated calls with the same
        // settings leave the renderer as is.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.applyShaders(renderer.shaderConfig);
        }
    }

    @Override
    public Object initialize(FutureCompleter completer) {
        switch (kind) {
            case 1:
                TaskHandle handle = (DeferredTaskHandle) payload;
                // Bridges the task handle's completion to the completer and returns extra as this
                // call's result.
                handle.onCompletion(new CompletionBridge(0, completer, handle));
                return this.extra;
            case 21:
                CameraRuntime runtime = (CameraRuntime) payload;
                runtime.getClass();
                // The elapsed-realtime timestamp is taken here, before the task is queued, and
                // passed to InitTask along with the same executor that runs it.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Executor executor = runtime.executor;
                executor.execute(new InitTask(runtime, (Activity) this.extra, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            default:
                // Stores the completer so that code holding the AtomicReference can complete it
                // later, and returns a string carrying the request's hash code, for example
                // SurfaceRequest-surface-recreation(12345).
                CameraSurfaceRequest request = (CameraSurfaceRequest) payload;
                request.getClass();
                ((AtomicReference) this.extra).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
        }
    }

    @Override
    public PendingResult apply(Object value) {
        switch (kind) {
            case 17:
                // Ignores the incoming value: it finishes the session before running the close
                // action, then returns the session's result future.
                CaptureSession captureSession = (CaptureSession) payload;
                captureSession.finish();
                ((CloseAction) this.extra).perform();
                return captureSession.resultFuture();
            default:
                // The positions in this list line up with the ManagedSurface list in extra.
                List list = (List) value;
                CaptureSessionBase session = (CaptureSessionBase) payload;
                session.getClass();
                CameraLog.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + list);
                // An empty list fails with IllegalArgumentException instead of opening a session.
                if (list.isEmpty()) {
                    return new ImmediateResult(1, new IllegalArgumentException("Unable to open capture session without surfaces"));
                }
                // A null entry fails with SurfaceClosedError naming the surface at the first
                // null's index; [s0, null, s2] picks extra.get(1).
                if (list.contains(null)) {
                    return new ImmediateResult(1, new SurfaceClosedError("Surface closed", (ManagedSurface) ((ArrayList) this.extra).get(list.indexOf(null))));
                }
                // Only a non-empty list without nulls completes successfully.
                return ResultFutures.completed(list);
        }
    }
}
