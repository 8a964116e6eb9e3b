/*
 * Tests SwitchTask, a Runnable that takes an integer id, a target and one argument and picks its
 * action from the id. Each test runs one or more ids against a target synchronously through run(),
 * then checks the target's fields, completed futures, written files or log lines. Sentry log
 * output is read back through ShadowLog, and main-looper work is drained with idle(). One test
 * instead drives JavaScriptChannel through a Flutter DartMessenger, and another drives an upload
 * job service. seen and the temporary folder are fresh for each test. AnalyticsConnector.instance
 * is a static field set by one test.
 */
package webview.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.view.Choreographer;
import android.view.Surface;

import analytics.AnalyticsConnector;
import analytics.EventKey;
import app.channel.JsonCodec;
import app.dispatch.DispatchRunnable;
import app.input.TaskHolder;
import cameradata.CameraIds;
import cameradata.CameraListError;
import camera2.CameraController;
import capture.CaptureControl;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.sun.net.httpserver.HttpServer;
import compat.CameraManagerWrapper;
import components.PendingSet;
import components.ProvideOnceHolder;
import events.CollectionEvent;
import executors.ThreadConfig;
import future.CompletionHandle;
import inject.ValueProvider;
import io.flutter.embedding.engine.dart.DartMessenger;
import io.sentry.Breadcrumb;
import io.sentry.H1_2;
import io.sentry.Hub;
import io.sentry.N_2;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.S_2;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;
import io.sentry.android.core.internal.util.l_2;
import io.sentry.android.replay.D_2;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.k_2;
import io.sentry.android.replay.viewhierarchy.e_2;
import io.sentry.android.replay.y_2;
import io.sentry.android.replay.z_2;
import io.sentry.cache.f_2;
import io.sentry.protocol.E_2;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.t_2;
import io.sentry.protocol.r_2;
import presence.CameraPresenceSource;
import shared.CaptureSurface;
import shared.MeasurementCallback;
import shared.PigeonRegistrar;
import shared.SessionConfig;
import shared.UseCaseAttachInfo;
import writers.ImageWriterState;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.zip.GZIPInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class SwitchTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<Object> seen = new ArrayList<>();

    /**
     * The task is built and run on the calling thread, so any effect that is not posted to a
     * looper or executor is visible when this returns.
     */
    private static void run(int taskId, Object target, Object arg) {
        new SwitchTask(taskId, target, arg).run();
    }

    private static List<String> sentryLogs() {
        // Only the first line of each Sentry message is kept, so stack traces appended after a
        // newline do not affect the list comparisons.
        List<String> logs = new ArrayList<>();
        ShadowLog.getLogsForTag("Sentry").forEach(log -> logs.add(log.msg.split("\n")[0]));
        return logs;
    }

    private static CameraManager manager() {
        // Cameras are added to this manager through its Robolectric shadow.
        return RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
    }

    private SentryOptions options() {
        SentryOptions options = new SentryOptions();
        // Cache files go under the rule's folder, which is removed after each test.
        options.setCacheDirPath(folder.getRoot().getPath());
        return options;
    }

    @Test
    public void postedMessageReachesTheEngineAndItsReplyIsHandled() throws Exception {
        DartMessenger engine = new DartMessenger();
        String name = "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage";
        // The first message gets an empty reply list and is treated as success. Later ones get
        // busy, no page and 0, which the channel logs as an error.
        engine.setMessageHandler(name, (message, reply) -> {
            seen.add(JsonCodec.INSTANCE.decodeMessage(message).toString());
            reply.reply(JsonCodec.INSTANCE.encodeMessage(seen.size() == 1 ? List.of() : List.of("busy", "no page", 0)));
        });
        JavaScriptChannel channel = new JavaScriptChannel("Print", new ChannelApi(new PigeonRegistrar(engine)));
        // A WebView calls the JavaScript interface on a thread of its own.
        Thread webViewThread = new Thread(() -> {
            channel.postMessage("hi");
            channel.postMessage("again");
        });
        webViewThread.start();
        webViewThread.join();
        // After join nothing has arrived yet, because delivery to the engine waits on the main
        // looper.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("[65536,\"hi\"]", "[65536,\"again\"]"), seen);
        var logs = ShadowLog.getLogsForTag("JavaScriptChannel");
        // Only the second reply fails, and its three fields are formatted as code, colon, message,
        // then details in parentheses: busy: no page (0).
        assertEquals(1, logs.size());
        assertEquals("busy: no page (0)", logs.get(0).throwable.getMessage());
    }

    @Test
    public void valueHandedOnAndExecutorClosed() {
        io.sentry.k_2 holder = new io.sentry.k_2();
        H1_2 value = new H1_2();
        // Id 1 must leave the argument object as the first entry of the target's values list.
        run(1, holder, value);
        assertSame(value, holder.values.get(0));
        N_2 executor = new N_2();
        run(2, new io.sentry.z_2(new SentryOptions()), executor);
        // Id 2 must leave the executor held by the argument terminated.
        assertTrue(executor.executor.isTerminated());
    }

    @Test
    public void envelopeIsPostedGzippedToSpotlight() throws Exception {
        // Port 0 lets the system pick a free port. The handler runs on the server's thread,
        // gunzips the body into seen and answers 200 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stream", exchange -> {
            seen.add(new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        SentryOptions options = new SentryOptions();
        options.setSpotlightConnectionUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/stream");
        SpotlightIntegration spotlight = new SpotlightIntegration(options);
        // The first run posts an envelope whose body starts with the header line
        // {"event_id":"abc"} and a newline.
        run(3, spotlight, new TaskHolder(new t_2("abc"), new r_2(), null));
        // A header that cannot be written is logged; the response code is still read.
        run(3, spotlight, new TaskHolder(4, null, List.of()));
        // With the server stopped, the third run cannot connect, which gives the last log line.
        server.stop(0);
        run(3, spotlight, new TaskHolder(new t_2("abc"), new r_2(), null));
        assertTrue(((String) seen.get(0)).startsWith("{\"event_id\":\"abc\"}\n"));
        assertEquals("", seen.get(1));
        // The four log lines are, in order: the first send with code 200, the failed header write,
        // the 200 still read for that same request, and the connection failure.
        assertEquals(List.of("Envelope sent to spotlight: 200",
                "An exception occurred while submitting the envelope to the Sentry server.", "Envelope sent to spotlight: 200",
                "An exception occurred while creating the connection to spotlight."), sentryLogs());
    }

    @Test
    public void integrationsStartOnlyWhileOpen() {
        SentryAndroidOptions options = new SentryAndroidOptions();
        AnrIntegration anr = new AnrIntegration();
        SystemEventsBreadcrumbsIntegration events = new SystemEventsBreadcrumbsIntegration();
        // With these fields true, ids 4 and 5 leave the options unset. With them false, each
        // integration keeps the exact options object.
        anr.Y = events.d0 = true;
        run(4, anr, options);
        run(5, events, options);
        assertNull(anr.watchdogOptions);
        assertNull(events.receiverOptions);
        anr.Y = events.d0 = false;
        run(4, anr, options);
        run(5, events, options);
        assertSame(options, anr.watchdogOptions);
        assertSame(options, events.receiverOptions);
    }

    @Test
    public void choreographerIsReadOnLooperThreadsOnly() throws Exception {
        l_2 collector = new l_2();
        // A plain thread has no Looper, and Choreographer.getInstance throws on such a thread, so
        // i0 stays null and the error is logged.
        Thread thread = new Thread(() -> run(6, collector, new S_2()));
        thread.start();
        thread.join();
        assertNull(collector.i0);
        assertTrue(sentryLogs().get(0).startsWith("Error retrieving Choreographer instance."));
        // The test thread has the main looper, so here the same id stores the thread's
        // Choreographer.
        run(6, collector, new S_2());
        assertSame(Choreographer.getInstance(), collector.i0);
    }

    @Test
    public void replayFrameIsDrawnAndTaskFailuresLogged() {
        SentryOptions options = options();
        k_2 cache = new k_2(options, new SentryId("r1"));
        y_2 recorder = new y_2(new z_2(4, 4, 1f, 1f, 1, 1), cache);
        // l is set beforehand, and id 7 must clear it.
        recorder.l.set(true);
        e_2 root = new e_2(new Rect(0, 0, 4, 4), false, Color.BLUE);
        // The child covers 0..2 on both axes, so pixel (1,1) is red. Pixel (3,3), covered only by
        // the root, reads 0.
        root.children.add(new e_2(new Rect(0, 0, 2, 2), true, Color.RED));
        run(7, recorder, root);
        assertEquals(Color.RED, recorder.i.getPixel(1, 1));
        assertEquals(0, recorder.i.getPixel(3, 3));
        // The drawn frame is also written as a file to the cache kept for replay r1.
        assertTrue(cache.f0.get(0).a.isFile());
        assertTrue(recorder.n.get());
        assertFalse(recorder.l.get());

        // Ids 8 and 9 catch their task's exception and log it with the task's name instead of
        // rethrowing.
        run(8, new D_2(() -> {
            throw new IllegalStateException("no window");
        }), options);
        run(9, new DispatchRunnable(28, new ReplayIntegration(null, new Hub())), options);
        assertEquals(List.of("Failed to execute task WindowRecorder.capture",
                "Failed to execute task ReplayIntegration.finalize_previous_replay"), sentryLogs());
    }

    @Test
    public void scopeCacheFilesAreWrittenAndDeleted() throws Exception {
        SentryOptions options = options();
        f_2 cache = new f_2(options);
        File scope = new File(folder.getRoot(), "scope-cache");
        // Id 10 writes replay.json, id 11 writes user.json and id 13 writes contexts.json, all
        // under the scope-cache directory. Id 14 writes transaction.json, and id 12 appends to
        // breadcrumbs.json.
        run(10, cache, new t_2("abc"));
        assertEquals("abc", cache.read(options, "replay.json", String.class));
        E_2 user = new E_2();
        user.put("id", "u1");
        // Id 15 runs its Runnable argument. Here that is a nested id 11 task, which writes the
        // user.
        run(15, cache, new SwitchTask(11, cache, user));
        assertEquals("{\"id\":\"u1\"}", Files.readString(new File(scope, "user.json").toPath()));
        run(13, cache, new io.sentry.protocol.c_2());
        assertEquals("{}", Files.readString(new File(scope, "contexts.json").toPath()));
        run(14, cache, "checkout");
        assertEquals("checkout", cache.read(options, "transaction.json", String.class));
        // A null value for ids 11 and 14 deletes the file instead of writing null.
        run(11, cache, null);
        run(14, cache, null);
        assertFalse(new File(scope, "user.json").exists());
        assertFalse(new File(scope, "transaction.json").exists());
        run(12, cache, new Breadcrumb());
        // Each breadcrumb is appended, so two runs read back as a list of two, read back as
        // Breadcrumb objects.
        run(12, cache, new Breadcrumb());
        List<?> breadcrumbs = cache.read(options, "breadcrumbs.json", List.class);
        assertEquals(2, breadcrumbs.size());
        assertTrue(breadcrumbs.get(1) instanceof Breadcrumb);

        SentryOptions broken = new SentryOptions();
        // The cache path is an ordinary file, so no directory can be made under it. The breadcrumb
        // write fails and is logged, and the throwing Runnable passed to id 15 is logged as a
        // failed serialization task.
        broken.setCacheDirPath(folder.newFile().getPath());
        f_2 brokenCache = new f_2(broken);
        run(12, brokenCache, new Breadcrumb());
        run(15, brokenCache, (Runnable) () -> {
            throw new IllegalStateException();
        });
        assertEquals(List.of("Failed to add breadcrumb to file queue", "Serialization task failed"), sentryLogs());
    }

    @Test
    public void startedUploadJobIsFinished() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Returning true leaves the job open. It is marked finished only once the main looper runs
        // the posted work.
        assertTrue(service.onStartJob(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).getIsJobFinished());
    }

    @Test
    public void captureFutureCompletesOnItsResult() throws Exception {
        // Runnable::run makes capture callbacks run inline on the calling thread.
        CaptureControl control = new CaptureControl(Runnable::run);
        CompletionHandle completer = new CompletionHandle();
        run(17, control, completer);
        // A result with sequence id 0 leaves the future pending. Sequence id 1 completes it with
        // that exact result and removes the listener.
        control.dispatcher.onCaptureCompleted(null, null, TotalCaptureResultBuilder.newBuilder().setSequenceId(0).build());
        assertFalse(completer.isDone());
        var result = TotalCaptureResultBuilder.newBuilder().setSequenceId(1).build();
        control.dispatcher.onCaptureCompleted(null, null, result);
        assertSame(result, completer.get());
        assertTrue(control.dispatcher.listeners.isEmpty());
    }

    @Test
    public void useCaseInactiveAndSessionErrorUpdateTheSession() {
        CameraController camera = new CameraController("0");
        camera.attachState.attachInfos.put("a", new UseCaseAttachInfo(true, true));
        camera.attachState.attachInfos.put("b", new UseCaseAttachInfo(false, true));
        // b, built with false as its first flag, is removed from the map outright. a, built with
        // true, stays in the map with active cleared. Both leave sessionUseCases.
        run(19, camera, "b");
        assertEquals(List.of("a"), List.copyOf(camera.attachState.attachInfos.keySet()));
        assertEquals(List.of("a"), camera.sessionUseCases);
        run(19, camera, "a");
        assertFalse(camera.attachState.attachInfos.get("a").active);
        assertEquals(List.of(), camera.sessionUseCases);
        camera.attachState.attachInfos.get("a").active = true;
        // Id 20 rebuilds sessionUseCases from the use cases that are active again, so a returns.
        run(20, camera, new SessionConfig("a"));
        assertEquals(List.of("a"), camera.sessionUseCases);
    }

    @Test
    public void surfacesAndWriterAreReleased() {
        Surface surface = new Surface(new SurfaceTexture(0));
        // Id 21 leaves the target surface released.
        run(21, surface, new SurfaceTexture(0));
        assertFalse(surface.isValid());
        CaptureSurface captureSurface = new CaptureSurface(new Surface(new SurfaceTexture(0)));
        ImageWriterState writerState = new ImageWriterState(null);
        // Id 23 releases the capture surface and clears the writer's open flag.
        run(23, captureSurface, writerState);
        assertFalse(captureSurface.surface.isValid());
        assertFalse(writerState.open.get());
    }

    @Test
    public void cameraListIsRefreshed() throws Exception {
        CameraManager manager = manager();
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(manager).addCamera("0", characteristics);
        shadowOf(manager).addCamera("1", characteristics);
        CameraPresenceSource source = new CameraPresenceSource(new CameraManagerWrapper(manager));
        CompletionHandle completer = new CompletionHandle();
        // Id 22 completes the handle with the camera list, one CameraIds entry per camera, in
        // order. It also stores the same list in source.data and logs both entries.
        run(22, source, completer);
        List<?> cameras = (List<?>) completer.get();
        assertEquals(List.of("1"), ((CameraIds) cameras.get(1)).ids);
        assertSame(cameras, source.data);
        assertTrue(ShadowLog.getLogsForTag("Camera2PresenceSrc").get(0).msg.endsWith("list: CameraIds[0], CameraIds[1]"));
    }

    @Implements(CameraManager.class)
    public static class RefusingCameraManager extends ShadowCameraManager {
        @Implementation
        protected String[] getCameraIdList() throws CameraAccessException {
            throw new CameraAccessException(CameraAccessException.CAMERA_DISABLED);
        }
    }

    @Test
    @Config(shadows = RefusingCameraManager.class)
    public void cameraListFailureIsSetAndLogged() {
        CameraPresenceSource source = new CameraPresenceSource(new CameraManagerWrapper(manager()));
        CompletionHandle failed = new CompletionHandle();
        run(22, source, failed);
        // The failure reaches the handle as a CameraListError cause, is stored in source.error,
        // and leaves data null.
        Throwable error = assertThrows(ExecutionException.class, failed::get).getCause();
        assertTrue(error instanceof CameraListError);
        assertSame(error, source.error);
        assertNull(source.data);
    }

    @Test
    public void providersAreProvidedOnceOrQueued() {
        ProvideOnceHolder holder = new ProvideOnceHolder();
        holder.handler = seen::add;
        ValueProvider provider = () -> "v";
        // Id 24 sets the delegate once and hands the provider to the handler. A second run on the
        // same holder throws IllegalStateException.
        run(24, holder, provider);
        assertSame(provider, holder.delegate);
        assertEquals(List.of(provider), seen);
        assertThrows(IllegalStateException.class, () -> run(24, holder, provider));

        PendingSet set = new PendingSet();
        // While values is null, id 25 keeps the provider in providers. Once values exists, it adds
        // the provider's value v instead.
        run(25, set, provider);
        assertEquals(Set.of(provider), set.providers);
        set.values = new HashSet<>();
        run(25, set, provider);
        assertEquals(Set.of("v"), set.values);
    }

    @Test
    public void collectionDefaultReachesMeasurement() {
        p0_2 measurement = new p0_2(Looper.getMainLooper());
        // The event reaches measurement through this static instance, and the update is posted to
        // the main looper, hence the idle.
        AnalyticsConnector.instance = new AnalyticsConnector(measurement);
        run(26, Map.entry(new EventKey(CollectionEvent.class), 0), new CollectionEvent(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(measurement.dataCollectionEnabled);
    }

    @Test
    public void threadConfigCallableAndMeasurementCallback() throws Exception {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        // Priority 10 and the disk-read policy are applied on the thread running the Runnable,
        // which records both into seen.
        run(27, new ThreadConfig(10, policy), (Runnable) () -> {
            seen.add(Process.getThreadPriority(Process.myTid()));
            seen.add(StrictMode.getThreadPolicy().toString());
        });
        assertEquals(List.of(10, policy.toString()), seen);

        CompletionHandle result = new CompletionHandle();
        // Id 28 completes the handle with the Callable's result. If the Callable throws, as the
        // IOException does below, that exception becomes the ExecutionException's cause.
        run(28, (Callable<Object>) () -> "done", new TaskHolder(0, result, null));
        assertEquals("done", result.get());
        CompletionHandle failed = new CompletionHandle();
        run(28, (Callable<Object>) () -> {
            throw new IOException("io");
        }, new TaskHolder(0, failed, null));
        assertEquals("io", assertThrows(ExecutionException.class, failed::get).getCause().getMessage());

        G1_2 data = new G1_2(null);
        // seen already holds two entries from the id 27 run, so the object passed to the callback
        // by id 99 is at index 2.
        run(99, data, (MeasurementCallback) seen::add);
        assertSame(data, seen.get(2));
    }
}
