/*
 * Runs one of many small jobs from a single Runnable. The constructor stores a task number and two
 * untyped objects, and run() switches on that number, casting target and arg to the types that
 * branch expects. The branches forward a JavaScript channel message over a platform channel, run
 * Sentry integration setup and cache writes, handle camera capture results and camera list
 * refreshes, wire one-shot providers, configure threads and complete futures. Branches share no
 * state beyond the three final fields. Each task therefore depends on its creator pairing the id
 * with matching target and arg types; a mismatch shows up as a ClassCastException only when run()
 * executes.
 */
package webview.channel;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.media.ImageWriter;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;
import android.view.Choreographer;
import android.view.Surface;

import analytics.AnalyticsConnector;
import analytics.EventKey;

import cameradata.CameraIds;
import cameradata.CameraListError;

import camera2.CameraController;
import capture.CaptureControl;
import capture.CaptureResultDispatcher;
import capture.ResultListener;

import chains.FutureChains;

import app.core.BasicChannel;

import check.Arguments;

import collections.JoinUtils;
import collections.ListUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.p0_2;

import compat.CameraAccessError;
import compat.CameraManagerWrapper;

import future.CompletionHandle;

import components.PendingSet;
import components.ProvideOnceHolder;

import drawing.DrawCallback;

import events.CollectionEvent;

import executors.ThreadConfig;

import futures.FutureAdapter;

import handlers.ReplyHandler;

import inject.ProviderHandler;
import inject.ValueProvider;

import io.sentry.H1_2;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import app.channel.MessageCodec;

import presence.CameraPresenceSource;

import resolvers.CaptureResolver;

import shared.CaptureSurface;
import shared.MeasurementCallback;
import shared.PigeonRegistrar;
import shared.SessionConfig;
import shared.SessionError;
import shared.SessionErrorListener;
import shared.UseCaseAttachInfo;

import app.dispatch.DispatchRunnable;
import app.input.TaskHolder;

import writers.ImageWriterState;

/** Runs one of several small tasks, chosen by {@code taskId}, on {@code target} with {@code arg}. */
public final class SwitchTask implements Runnable {
    /**
     * Selects the branch in run(): there is an explicit case for each value from 0 to 28, and any
     * other value falls to the default branch.
     */
    public final int taskId;
    /**
     * Both target and arg are cast in run() to whatever the chosen branch needs, so their meaning
     * changes with taskId.
     */
    public final Object target;
    public final Object arg;

    /**
     * Nothing is checked here, so wrong types or nulls only fail later, when run() casts or
     * dereferences them.
     */
    public SwitchTask(int taskId, Object target, Object arg) {
        this.taskId = taskId;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Performs the deferred options setup of the breadcrumbs integration. Holding e0 keeps the d0
     * check and the a(...) call together, so a change to d0 made under the same lock cannot land
     * between them.
     */
    private final void runInstalledOptions() {
        SystemEventsBreadcrumbsIntegration systemEventsBreadcrumbsIntegration = (SystemEventsBreadcrumbsIntegration) this.target;
        SentryOptions options = (SentryOptions) this.arg;
        synchronized (systemEventsBreadcrumbsIntegration.e0) {
            if (!systemEventsBreadcrumbsIntegration.d0) {
                // The downcast requires the options to be SentryAndroidOptions; a plain
                // SentryOptions would throw ClassCastException here.
                systemEventsBreadcrumbsIntegration.a((SentryAndroidOptions) options);
            }
        }
    }

    /**
     * Installs a provider into a holder and hands it to the pending handler. The first-use check
     * runs before locking, the swap runs under the holder's monitor, and the handler is invoked
     * after the lock is released, so its work doesn't hold that monitor.
     */
    private final void provideOnce() {
        ProvideOnceHolder holder = (ProvideOnceHolder) this.target;
        ValueProvider provider = (ValueProvider) this.arg;
        // A second provide() finds a delegate other than the NOT_PROVIDED marker and fails at
        // once, leaving the first provider in place.
        if (holder.delegate != ProvideOnceHolder.NOT_PROVIDED) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler handler;
        synchronized (holder) {
            handler = holder.handler;
            // The handler is read and cleared in the same block that sets the delegate, so no
            // thread sees the new delegate while the old handler is still attached.
            holder.handler = null;
            holder.delegate = provider;
        }
        handler.handle(provider);
    }

    /**
     * Adds one provider to a pending set. Before values exist the provider itself is queued;
     * afterwards its value is fetched immediately and appended.
     */
    private final void addOrQueueTask() {
        PendingSet pendingSet = (PendingSet) this.target;
        ValueProvider provider = (ValueProvider) this.arg;
        synchronized (pendingSet) {
            // Until the values are resolved, providers are only queued.
            if (pendingSet.values == null) {
                pendingSet.providers.add(provider);
            } else {
                // provider.get() runs while holding the set's monitor, so a slow provider delays
                // every other add on the same set.
                pendingSet.values.add(provider.get());
            }
        }
    }

    /**
     * Pushes an event's enabled flag into the measurement object held by the analytics connector
     * singleton.
     */
    private final void updateEventKey() {
        Map.Entry entry = (Map.Entry) this.target;
        CollectionEvent event = (CollectionEvent) this.arg;
        ((EventKey) entry.getKey()).getClass();
        boolean enabled = event.payload.enabled;
        // The class lock guards the read of the static instance; checkNotNull fails if no
        // connector has been stored yet.
        synchronized (AnalyticsConnector.class) {
            AnalyticsConnector connector = AnalyticsConnector.instance;
            Arguments.checkNotNull(connector);
            p0_2 measurement = (p0_2) connector.host.measurement;
            // The flag isn't applied here; a new k0_2 built from the measurement object and the
            // flag is handed to its b method.
            measurement.b(new k0_2(measurement, enabled));
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Sends the channel object and the message as a two-element list on the pigeon
                // postMessage channel. The reply is routed to a SwitchCallback with id 7 that
                // wraps this ReplyHandler.
                ReplyHandler replyHandler = new ReplyHandler(3);
                JavaScriptChannel channel = (JavaScriptChannel) this.target;
                ChannelApi channelApi = channel.bridge;
                String messageArg = (String) this.arg;
                PigeonRegistrar registrar = channelApi.registrar;
                MessageCodec codec = registrar.getCodec();
                new BasicChannel(registrar.binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null, 6).send(ListUtils.listOf(channel, messageArg), new SwitchCallback(7, replyHandler));
                return;
            case 1:
                H1_2 value = (H1_2) this.arg;
                ((io.sentry.k_2) this.target).h(value);
                return;
            case 2:
                // The shutdown timeout from the options, in milliseconds, is passed to j on the
                // arg object.
                long shutdownTimeoutMillis = ((io.sentry.z_2) this.target).a.getShutdownTimeoutMillis();
                ((io.sentry.N_2) this.arg).j(shutdownTimeoutMillis);
                return;
            case 3:
                TaskHolder envelope = (TaskHolder) this.arg;
                SpotlightIntegration spotlightIntegration = (SpotlightIntegration) this.target;
                try {
                    // A missing options object becomes an exception caught by the outer handler
                    // and logged, so this branch doesn't throw for it.
                    SentryOptions options = spotlightIntegration.X;
                    if (options == null) {
                        throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                    }
                    // The configured spotlight connection URL is used when set; otherwise one of
                    // two built-in local stream addresses is picked by the e_2.a flag.
                    HttpURLConnection connection = SpotlightIntegration.d(options.getSpotlightConnectionUrl() != null
                            ? spotlightIntegration.X.getSpotlightConnectionUrl()
                            : io.sentry.util.e_2.a ? "http://10.0.2.2:8969/stream" : "http://localhost:8969/stream");
                    // The envelope is written gzip-compressed; the response code is logged either way.
                    try (OutputStream outputStream = connection.getOutputStream();
                            OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        // try-with-resources closes the gzip stream before the connection stream,
                        // so the gzip trailer is written before the output stream closes.
                        spotlightIntegration.X.getSerializer().d(envelope, gzipOutputStream);
                    } catch (Throwable th) {
                        spotlightIntegration.Y.n(SentryLevel.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", th);
                    } finally {
                        // Runs even after a failed write, so the status is logged in both cases;
                        // an IOException thrown while reading it reaches the outer catch and is
                        // logged as a connection error.
                        int responseCode = connection.getResponseCode();
                        spotlightIntegration.Y.i(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
                        SpotlightIntegration.a(connection);
                    }
                } catch (Exception e) {
                    spotlightIntegration.Y.n(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e);
                }
                return;
            case 4:
                AnrIntegration anrIntegration = (AnrIntegration) this.target;
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) this.arg;
                // Same guarded setup pattern as task 5: under the Z lock, setup runs only while Y
                // is false.
                synchronized (anrIntegration.Z) {
                    if (!anrIntegration.Y) {
                        anrIntegration.a(sentryAndroidOptions);
                    }
                }
                return;
            case 5:
                runInstalledOptions();
                return;
            case 6:
                io.sentry.android.core.internal.util.l_2 collector = (io.sentry.android.core.internal.util.l_2) this.target;
                try {
                    // When the Choreographer can't be obtained, the error is logged through the
                    // arg logger and i0 keeps its previous value.
                    collector.i0 = Choreographer.getInstance();
                } catch (Throwable th) {
                    ((io.sentry.android.core.S_2) this.arg).n(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", th);
                    return;
                }
                return;
            case 7:
                io.sentry.android.replay.y_2 recorder = (io.sentry.android.replay.y_2) this.target;
                io.sentry.android.replay.viewhierarchy.e_2 node = (io.sentry.android.replay.viewhierarchy.e_2) this.arg;
                // Draws the node tree onto the recorder's existing bitmap using the matrix from k.
                // Only after the bitmap is passed to e.q are n set to true and l set to false.
                Bitmap bitmap = recorder.i;
                Canvas canvas = new Canvas(bitmap);
                canvas.setMatrix(recorder.k.getValue());
                node.c(new DrawCallback(1, recorder, canvas));
                recorder.e.q(bitmap);
                recorder.n.set(true);
                recorder.l.set(false);
                return;
            case 8:
                io.sentry.android.replay.D_2 captureTask = (io.sentry.android.replay.D_2) this.target;
                SentryOptions captureOptions = (SentryOptions) this.arg;
                try {
                    // Any Throwable from the capture task is logged with the task name instead of
                    // escaping to the calling thread; task 9 does the same for the finalizer.
                    captureTask.run();
                } catch (Throwable th) {
                    captureOptions.getLogger().n(SentryLevel.ERROR, "Failed to execute task " + "WindowRecorder.capture", th);
                    return;
                }
                return;
            case 9:
                DispatchRunnable finalizer = (DispatchRunnable) this.target;
                SentryOptions replayOptions = (SentryOptions) this.arg;
                try {
                    finalizer.run();
                } catch (Throwable th) {
                    replayOptions.getLogger().n(SentryLevel.ERROR, "Failed to execute task " + "ReplayIntegration.finalize_previous_replay", th);
                    return;
                }
                return;
            // Writes the replay object to replay.json through the cache's q method.
            case 10:
                ((io.sentry.cache.f_2) this.target).q((io.sentry.protocol.t_2) this.arg, "replay.json");
                return;
            case 11:
                io.sentry.cache.f_2 userCache = (io.sentry.cache.f_2) this.target;
                io.sentry.protocol.E_2 user = (io.sentry.protocol.E_2) this.arg;
                // A null user deletes user.json through n; otherwise the user is written with q.
                // Task 14 applies the same rule to transaction.json.
                if (user == null) {
                    userCache.n("user.json");
                    return;
                } else {
                    userCache.q(user, "user.json");
                    return;
                }
            case 12:
                io.sentry.Breadcrumb breadcrumb = (io.sentry.Breadcrumb) this.arg;
                io.sentry.cache.f_2 breadcrumbCache = (io.sentry.cache.f_2) this.target;
                try {
                    // Appends the breadcrumb to the queue returned by b.a(); an IOException is
                    // logged and not rethrown.
                    breadcrumbCache.b.a().d(breadcrumb);
                    return;
                } catch (IOException e) {
                    breadcrumbCache.a.getLogger().n(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e);
                    return;
                }
            // Writes the contexts object to contexts.json through the same q method as tasks 10
            // and 11.
            case 13:
                ((io.sentry.cache.f_2) this.target).q((io.sentry.protocol.c_2) this.arg, "contexts.json");
                return;
            case 14:
                io.sentry.cache.f_2 transactionCache = (io.sentry.cache.f_2) this.target;
                String transaction = (String) this.arg;
                if (transaction == null) {
                    transactionCache.n("transaction.json");
                    return;
                } else {
                    transactionCache.q(transaction, "transaction.json");
                    return;
                }
            case 15:
                Runnable runnable = (Runnable) this.arg;
                io.sentry.cache.f_2 serializationCache = (io.sentry.cache.f_2) this.target;
                try {
                    // Runs an arbitrary serialization runnable; any Throwable is logged against
                    // the cache's logger rather than propagated.
                    runnable.run();
                    return;
                } catch (Throwable th) {
                    serializationCache.a.getLogger().n(SentryLevel.ERROR, "Serialization task failed", th);
                    return;
                }
            // Passing false to jobFinished reports that the job doesn't need to be rescheduled.
            case 16:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.arg, false);
                return;
            case 17:
                CaptureControl captureControl = (CaptureControl) this.target;
                // The sequence number is read once and captured by the resolver, whose future then
                // settles the given completion handle.
                long sequenceNumber = captureControl.getSequenceNumber();
                FutureChains.propagate(FutureAdapter.getFuture(new CaptureResolver(captureControl, sequenceNumber)), (CompletionHandle) this.arg);
                return;
            case 18:
                CaptureResultDispatcher dispatcher = (CaptureResultDispatcher) this.target;
                HashSet completedListeners = new HashSet<>();
                Set<ResultListener> listeners = dispatcher.listeners;
                // Each listener gets the same capture result; a listener that returns true is done
                // and is collected for removal.
                for (ResultListener listener : listeners) {
                    if (listener.onCaptureResult((TotalCaptureResult) this.arg)) {
                        completedListeners.add(listener);
                    }
                }
                // Removal waits until after the loop so the set isn't changed while it is being
                // iterated.
                if (!completedListeners.isEmpty()) {
                    listeners.removeAll(completedListeners);
                }
                return;
            case 19:
                CameraController camera = (CameraController) this.target;
                String useCaseId = (String) this.arg;
                // Marks a use case inactive. Its entry stays in the map while it is still attached
                // and is removed only when both flags are false; unknown ids are ignored.
                camera.debugLog("Use case " + useCaseId + " INACTIVE", null);
                LinkedHashMap<String, UseCaseAttachInfo> attachInfos = camera.attachState.attachInfos;
                if (attachInfos.containsKey(useCaseId)) {
                    UseCaseAttachInfo attachInfo = attachInfos.get(useCaseId);
                    attachInfo.active = false;
                    if (!attachInfo.attached) {
                        attachInfos.remove(useCaseId);
                    }
                }
                // Called on every path, including when the id was not in the map.
                camera.updateCaptureSession();
                return;
            case 20:
                SessionErrorListener errorListener = (SessionErrorListener) this.target;
                // Reports the session config to the listener with the surface-needs-reset error.
                errorListener.onError((SessionConfig) this.arg, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                return;
            case 21:
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.arg;
                // Releases both the surface and its texture; the surface goes first.
                surface.release();
                surfaceTexture.release();
                return;
            case 22:
                CameraPresenceSource presenceSource = (CameraPresenceSource) this.target;
                CompletionHandle completer = (CompletionHandle) this.arg;
                try {
                    // Each camera id becomes its own CameraIds entry holding a one-element list;
                    // for example, ids "0" and "1" give two entries, [["0"]] and [["1"]].
                    String[] cameraIds = ((CameraManagerWrapper) presenceSource.cameraManager).getCameraIdList();
                    ArrayList cameraList = new ArrayList<>(cameraIds.length);
                    for (int i = 0; i < cameraIds.length; i++) {
                        String[] singleId = new String[1];
                        singleId[0] = cameraIds[i];
                        ArrayList ids = ListUtils.arrayListOf(singleId);
                        cameraList.add(new CameraIds(ids, null));
                    }
                    Log.d("Camera2PresenceSrc", "[FetchData] Refreshed camera list: " + JoinUtils.joinToString(cameraList, null, null, null, null, 63));
                    // On both paths the presence source is updated before the completer is
                    // settled, so its data is current when waiters resume.
                    presenceSource.updateData(cameraList, null);
                    completer.set(cameraList);
                } catch (CameraAccessError accessError) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", accessError);
                    // One wrapped error is shared, so the source and the completer see the same
                    // CameraListError instance.
                    CameraListError error = new CameraListError(accessError);
                    presenceSource.updateData(null, error);
                    completer.setException(error);
                }
                return;
            // Closes the capture surface, then marks the writer state closed before closing the
            // writer, which may be null.
            case 23:
                ((CaptureSurface) this.target).close();
                ImageWriterState writerState = (ImageWriterState) this.arg;
                writerState.open.set(false);
                ImageWriter writer = writerState.writer;
                if (writer != null) {
                    writer.close();
                }
                return;
            case 24:
                provideOnce();
                return;
            case 25:
                addOrQueueTask();
                return;
            case 26:
                updateEventKey();
                return;
            case 27:
                // The priority and the optional StrictMode policy apply to the current thread and
                // stay in effect after the wrapped runnable returns.
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                int priority = threadConfig.priority;
                Process.setThreadPriority(priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.arg).run();
                return;
            case 28:
                Callable callable = (Callable) this.target;
                // The handle is taken from the holder's first slot. The call's value or thrown
                // Exception settles it; only Exception subclasses reach setException.
                CompletionHandle result = (CompletionHandle) ((TaskHolder) this.arg).first;
                try {
                    result.set(callable.call());
                    return;
                } catch (Exception e) {
                    result.setException(e);
                    return;
                }
            default:
                // Any id outside 0 to 28 lands here, passing the G1_2 target to the measurement
                // callback.
                G1_2 measurementData = (G1_2) this.target;
                ((MeasurementCallback) this.arg).accept(measurementData);
                return;
        }
    }
}
