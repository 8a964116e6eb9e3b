/*
 * Robolectric tests of DispatchRunnable, which chooses its action from an integer opcode and casts
 * its target to match. Each test builds real or shadowed targets, runs one opcode through the run
 * helper, and checks the effect. The areas covered are session metadata files, a task queue,
 * camera reopening, cancelling and releasing, fonts, registry refresh, process lifecycle events, a
 * toast and a view, a watchdog, network callbacks, replay restoration from disk, swapping the
 * window view list, and ListenerAdapter routing of capture results. Posted main-thread work runs
 * only when the shadowed looper is idled.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.camera.CameraUseCase;
import app.camera.CaptureProcessor;
import app.cameraimpl.CaptureResultData;
import app.capture.TaggedCaptureResult;
import app.capture.UseCaseGroup;
import callbacks.CallbackHolder;
import camera.CameraState;
import camera.ReopenTask;
import camera2.CameraController;
import components.Component;
import components.ComponentHandle;
import components.ComponentMap;
import components.ComponentSession;
import core.ComponentHost;
import core.Task;
import core.Trigger;
import crash.KeyStore;
import crash.MetadataStore;
import crash.PendingKeys;
import entries.QueuedTask;
import flags.FlagState;
import flutter.EngineHolder;
import flutter.EngineLoader;
import futures.PendingResult;
import futures.ResultSetter;
import io.flutter.embedding.engine.FlutterJNI;
import io.sentry.Breadcrumb;
import io.sentry.Hub;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.NetworkBreadcrumbsIntegration;
import io.sentry.android.core.a_2;
import io.sentry.android.core.d;
import io.sentry.android.core.p_2;
import io.sentry.android.replay.C_2;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.v_2;
import io.sentry.cache.f_2;
import metadata.SessionMarker;
import metadata.SessionMetadata;
import queue.TaskQueue;
import refresh.RefreshJob;
import shared.UseCaseAttachInfo;
import registry.Registry;
import registry.RegistryEntry;
import registry.RegistryKey;
import stages.Stage;
import toast.ToastHolder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Markers appended in order by tasks and listeners; several tests compare it with an expected
     * sequence.
     */
    private final List<Object> ran = new ArrayList<>();
    /**
     * Work posted to the main looper waits here until idle() is called, which lets tests see
     * whether an action ran inline or was posted.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    private static void run(int opcode, Object target) {
        new DispatchRunnable(opcode, target).run();
    }

    /**
     * Parent folders are made first so files can be written under new subfolders of the temporary
     * root.
     */
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    @Test
    public void pendingValueAndKeysAreWrittenOncePerMarking() throws Exception {
        SessionMetadata metadata = new SessionMetadata("s1", new MetadataStore(folder.getRoot()));
        File user = new File(folder.getRoot(), "s1/user");
        // The true flag marks the value as pending. Opcode 2 writes it to s1/user and clears the
        // mark, so the repeat run after the delete writes nothing.
        metadata.pendingValue.set("alice", true);
        run(2, metadata);
        assertEquals("alice", Files.readString(user.toPath()));
        user.delete();
        run(2, metadata);
        assertFalse(user.exists());

        PendingKeys keys = new PendingKeys(metadata, true);
        keys.queuedWrite.set(() -> { });
        keys.keys.set(new KeyStore(Map.of("k", "v")), true);
        // Opcode 3 writes the pending keys as JSON to s1/internal-keys and clears queuedWrite; as
        // with opcode 2, a second run without a new mark leaves no file.
        run(3, keys);
        assertNull(keys.queuedWrite.get());
        File written = new File(folder.getRoot(), "s1/internal-keys");
        assertEquals("{\"k\":\"v\"}", Files.readString(written.toPath()));
        written.delete();
        run(3, keys);
        assertFalse(written.exists());
    }

    @Test
    public void queueCameraFuturesAndComponents() throws Exception {
        TaskQueue queue = new TaskQueue();
        queue.tasks.add(new QueuedTask(() -> ran.add("a")));
        // ran.add returns true, so this task sets active after recording b.
        queue.tasks.add(new QueuedTask(() -> queue.active = ran.add("b")));
        queue.tasks.add(new QueuedTask(() -> ran.add("c")));
        // Opcode 4 runs queued tasks in order until one sets active: a and b run, c stays queued,
        // and one task remains.
        run(4, queue);
        assertEquals(List.of("a", "b"), ran);
        assertEquals(1, queue.tasks.size());

        CameraManager manager = app.getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraController controller = new CameraController(manager, "0", new Handler(Looper.getMainLooper()));
        controller.attachState.attachInfos.put("preview", new UseCaseAttachInfo(true, true));
        controller.attachState.attachInfos.put("still", new UseCaseAttachInfo(true, false));
        // From INITIALIZED, opcode 5 leaves the state unchanged. Only from PENDING_OPEN does it
        // reopen, and after the looper runs the posted work the session holds only the use case
        // that is both attached and active, so the inactive still is left out.
        run(5, new ReopenTask(controller));
        assertEquals(CameraState.INITIALIZED, controller.state);
        controller.state = CameraState.PENDING_OPEN;
        run(5, new ReopenTask(controller));
        looper.idle();
        assertEquals(CameraState.CONFIGURED, controller.state);
        assertEquals(List.of("preview"), controller.sessionUseCases);
        controller.state = CameraState.CLOSING;
        // Opcode 6 on a controller that is closing keeps the state at CLOSING.
        run(6, new CallbackHolder(controller));
        assertEquals(CameraState.CLOSING, controller.state);

        PendingResult pending = new PendingResult();
        ResultSetter setter = new ResultSetter();
        // An hour's delay keeps the scheduled future pending so opcode 9 has something to cancel;
        // the scheduler is shut down afterwards.
        var scheduler = Executors.newSingleThreadScheduledExecutor();
        var scheduled = scheduler.schedule(() -> { }, 1, TimeUnit.HOURS);
        FlagState flag = new FlagState();
        Component handled = new Component();
        // Opcodes 7 to 11 each finish one target. They cancel the pending result, complete the
        // setter, cancel the scheduled future, clear the flag and release the wrapped component,
        // and all five are checked in one assertion.
        run(7, pending);
        run(8, setter);
        run(9, scheduled);
        run(10, flag);
        run(11, new ComponentHandle(handled));
        scheduler.shutdown();
        assertTrue(pending.isCancelled() && setter.isDone() && scheduled.isCancelled() && !flag.active && handled.released);

        // Opcodes 12, 13, 14, 16 and 1 each run their wrapped action once, appending in run order
        // after a and b, while opcode 20 on a SessionMarker appends nothing.
        ComponentSession session = new ComponentSession(() -> ran.add("session"));
        run(12, session);
        run(13, new Trigger(() -> ran.add("trigger")));
        run(14, new Task(() -> ran.add("task")));
        run(16, new Stage(() -> ran.add("stage")));
        run(1, new Worker(() -> ran.add("worker")));
        run(20, new SessionMarker());
        assertEquals(List.of("a", "b", "session", "trigger", "task", "stage", "worker"), ran);

        ComponentMap owned = new ComponentMap();
        owned.put("x", new Component());
        ComponentMap hosted = new ComponentMap();
        hosted.put("y", new Component());
        // Opcode 15 releases every component in an owner's map and does not fail on a null map;
        // opcode 17 releases those of a ComponentHost.
        run(15, new ComponentOwner(owned));
        run(15, new ComponentOwner(null));
        run(17, new ComponentHost(hosted));
        assertTrue(owned.get("x").released && hosted.get("y").released);
    }

    @Test
    public void fontsRegistryLifecycleToastWatchdogNetwork() {
        FlutterJNI jni = new FlutterJNI();
        // Opcode 18 works through the engine loader and must leave a default font set on the JNI
        // object.
        run(18, new EngineHolder(new EngineLoader(jni)));
        assertTrue(jni.defaultFont != null);

        Registry registry = new Registry();
        RegistryKey b = new RegistryKey("b");
        registry.entries.put(new RegistryKey("a"), new RegistryEntry("A", ran::add));
        registry.entries.put(b, new RegistryEntry("B", ran::add));
        // RegistryKey has no equals override, so the selection matches map keys by identity. b is
        // the very key in the map and is dispatched; the new absent key matches nothing. A null
        // selection dispatches both entries, taking ran from one item to three.
        run(19, new RefreshJob(registry, new HashSet<>(List.of(b, new RegistryKey("absent")))));
        assertEquals(List.of("B"), ran);
        run(19, new RefreshJob(registry, null));
        assertEquals(3, ran.size());

        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        List<Lifecycle.Event> events = new ArrayList<>();
        owner.registry.addObserver((LifecycleEventObserver) (source, event) -> events.add(event));
        // A nonzero resumedCounter makes opcode 21 emit nothing. With resumed at 0 and started at
        // 1 it emits ON_PAUSE once, a repeat run adds nothing, and once started is 0 as well it
        // emits ON_STOP.
        owner.resumedCounter = 1;
        run(21, owner);
        assertTrue(events.isEmpty());
        owner.resumedCounter = 0;
        owner.startedCounter = 1;
        run(21, owner);
        run(21, owner);
        owner.startedCounter = 0;
        run(21, owner);
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), events);

        Toast toast = Toast.makeText(app, "hi", Toast.LENGTH_SHORT);
        // Opcode 22 shows the held toast, and opcode 23 sets the wrapped view to GONE.
        run(22, new ToastHolder(toast));
        assertSame(toast, ShadowToast.getLatestToast());
        View view = new View(app);
        run(23, new io.flutter.plugin.platform.o_2(view));
        assertEquals(View.GONE, view.getVisibility());
        a_2 watchDog = new a_2();
        watchDog.h0.set(true);
        // The two-argument constructor builds the watchdog reset, which clears h0 and stamps g0;
        // the assertion needs uptime to be unchanged between the run and the check.
        new DispatchRunnable(watchDog, new config.Settings()).run();
        assertTrue(!watchDog.h0.get() && watchDog.g0 == SystemClock.uptimeMillis());
        d timing = new d();
        p_2 callback = new p_2();
        // Opcode 25 sets the timing's stoppedAt to now, and opcode 26 completes the callback with
        // a null value.
        run(25, timing);
        run(26, callback);
        assertTrue(timing.a.a.stoppedAt == SystemClock.uptimeMillis() && callback.done && callback.value == null);

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkBreadcrumbsIntegration integration = new NetworkBreadcrumbsIntegration(app, new AndroidLogger());
        integration.f0 = new ConnectivityManager.NetworkCallback();
        connectivity.registerDefaultNetworkCallback(integration.f0);
        // Opcode 27 unregisters f0 and nulls it. With strict unregistration on, the second
        // callback was never registered, so unregistering fails; the failure goes to the second
        // Sentry log entry and f0 is still cleared.
        run(27, integration);
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
        assertNull(integration.f0);
        shadowOf(connectivity).setStrictUnregistration(true);
        integration.f0 = new ConnectivityManager.NetworkCallback();
        run(27, integration);
        assertNull(integration.f0);
        assertTrue(ShadowLog.getLogsForTag("Sentry").get(1).msg.startsWith("unregisterNetworkCallback failed"));
    }

    /**
     * Options cache under the temporary root with a persisting scope observer, and the stored
     * replay id is written as a JSON string to scope-cache/replay.json before the integration is
     * built.
     */
    private ReplayIntegration replay(String storedId) throws Exception {
        SentryOptions options = new SentryOptions();
        options.setCacheDirPath(folder.getRoot().getPath());
        options.addScopeObserver(new f_2(options));
        write(new File(folder.getRoot(), "scope-cache/replay.json"), "\"" + storedId + "\"");
        return new ReplayIntegration(options, new Hub());
    }

    /**
     * The .ongoing_segment file gives a 400 by 800 config, frame rate 2, bit rate 100000, the
     * given segment id and replay type, a start 10 seconds after the epoch, and a two-event
     * recording listed out of timestamp order.
     */
    private File segment(String id, String type, String segmentId) throws Exception {
        File dir = new File(folder.getRoot(), "replay_" + id);
        write(new File(dir, ".ongoing_segment"), "config.height=800\nconfig.width=400\n\nconfig.frame-rate=2\n"
                + "config.bit-rate=100000\nsegment.id=" + segmentId + "\nsegment.timestamp=1970-01-01T00:00:10.000Z\n"
                + "replay.type=" + type + "\nreplay.screen-at-start=MainActivity\nreplay.recording={\"payload\":[{\"timestamp\":2,\"data\":{\"href\":\"/?q=1\"}},{\"timestamp\":1}]}\n");
        return dir;
    }

    @Test
    public void lastReplaySegmentIsRestoredAndCaptured() throws Exception {
        // Opcode 28 restores the last segment for both types. SESSION keeps segment id 3 and
        // starts at the stored 10000 ms, while BUFFER restarts at segment 0 and starts at its
        // earliest frame, 10200.jpg, giving 10200. Both frames are used, the events come out
        // sorted so the second has timestamp 2, and the folder is kept.
        for (String type : List.of("SESSION", "BUFFER")) {
            ReplayIntegration integration = replay("abc");
            File dir = segment("abc", type, "3");
            write(new File(dir, "10500.jpg"), "");
            write(new File(dir, "10200.jpg"), "");
            // Removing the breadcrumbs file and queuing two new breadcrumbs makes the recording's
            // breadcrumb count exactly 2.
            new File(folder.getRoot(), "scope-cache/breadcrumbs.json").delete();
            io.sentry.cache.tape.d queue = integration.options.findPersistingScopeObserver().b.a();
            queue.d(new Breadcrumb());
            queue.d(new Breadcrumb());
            run(28, integration);
            var event = integration.d0.replays.get(0);
            assertEquals(type.equals("SESSION") ? 3 : 0, event.segmentId);
            assertEquals(type.equals("SESSION") ? 10000 : 10200, event.timestamp.getTime());
            assertEquals(2, event.frames.size());
            ReplayRecording recording = integration.d0.hints.get(0).replayRecording;
            assertEquals(2, recording.payload.get(1).timestamp);
            assertEquals(List.of(400, 800, 2, 100000, 2), List.of(recording.width, recording.height,
                    recording.frameRate, recording.bitRate, recording.breadcrumbs.size()));
            assertEquals("MainActivity", recording.screenAtStart);
            assertTrue(dir.exists());
        }
    }

    /**
     * The folder is deleted in three cases: no segment file, a segment id of -1, and a valid
     * segment with no frame images. Each case logs once, and the first nine characters of the
     * three Sentry messages are checked in that order.
     */
    @Test
    public void replayFolderIsDeletedWhenNothingCanBeRestored() throws Exception {
        ReplayIntegration integration = replay("abc");
        File dir = new File(folder.getRoot(), "replay_abc");
        run(28, integration);
        assertFalse(dir.exists());
        segment("abc", "SESSION", "-1");
        run(28, integration);
        assertFalse(dir.exists());
        segment("abc", "SESSION", "3");
        run(28, integration);
        assertFalse(dir.exists());
        assertTrue(integration.d0.replays.isEmpty());
        ShadowLog.getLogsForTag("Sentry").forEach(log -> ran.add(log.msg.substring(0, 9)));
        assertEquals(List.of("No ongoin", "Incorrect", "No frames"), ran);

        // Running with this stored id adds no log line, so the count stays at three.
        integration = replay("00000000000000000000000000000000");
        run(28, integration);
        assertEquals(3, ShadowLog.getLogsForTag("Sentry").size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void windowViewListIsSwappedUnlessSpyStopped() throws Exception {
        // views reads and writes the window view list held by global, and the original list is put
        // back at the end for other tests.
        Object global = C_2.b.getValue();
        var views = C_2.c.getValue();
        ArrayList<View> before = (ArrayList<View>) views.get(global);
        v_2 spy = new v_2();
        spy.a.add((view, added) -> ran.add(added));
        spy.X.set(true);
        // While X is set, opcode 99 leaves the list in place. Once X is cleared the list is
        // replaced by a copy that tells the spy's listeners true on add and false on remove.
        run(99, spy);
        assertSame(before, views.get(global));
        spy.X.set(false);
        run(99, spy);
        ArrayList<View> after = (ArrayList<View>) views.get(global);
        assertNotSame(before, after);
        after.add(new View(app));
        after.remove(after.size() - 1);
        assertEquals(List.of(true, false), ran);
        views.set(global, before);
    }

    @Test
    public void listenerAdapterResultsReachUseCasesUntilClosed() {
        List<Object> paired = new ArrayList<>();
        CaptureProcessor preview = new CaptureProcessor((frame, result) -> paired.add(frame));
        CaptureProcessor still = new CaptureProcessor((frame, result) -> paired.add(result.result));
        Map<String, Object> tags = Map.of("use", "still");
        UseCaseGroup group = new UseCaseGroup(List.of(new CameraUseCase(List.of(new ListenerAdapter(2, preview)), Map.of()),
                new CameraUseCase(List.of(new ListenerAdapter(2, still)), tags)));
        // The group adapter hands result 42 to every use case's processor. Preview pairs it with
        // its frame, and still receives a TaggedCaptureResult carrying its own tag bundle.
        new ListenerAdapter(group).onEvent(1, new CaptureResultData(42L));
        preview.addFrame(42L, "frame");
        still.addFrame(42L, "frame");
        assertEquals("frame", paired.get(0));
        assertSame(tags, ((TaggedCaptureResult) paired.get(1)).tagBundle);
        // After preview closes, result 43 is kept only by still, and an adapter whose weak
        // reference is empty drops result 44.
        preview.close();
        new ListenerAdapter(group).onEvent(1, new CaptureResultData(43L));
        assertTrue(preview.pendingResults.isEmpty() && still.pendingResults.containsKey(43L));
        new ListenerAdapter(1, new WeakReference<UseCaseGroup>(null)).onEvent(1, new CaptureResultData(44L));
        assertFalse(still.pendingResults.containsKey(44L));
    }

    @Test
    public void listenerAdapterCancelRunsOpZeroOnSharedExecutor() {
        // onCancel posts the opcode-0 work to the main looper instead of running it inline. A
        // target that is not a ComponentOwner therefore fails its cast only when the looper runs
        // the work.
        new ListenerAdapter(0, new ComponentOwner(new ComponentMap())).onCancel(1);
        assertFalse(looper.isIdle());
        looper.idle();
        new ListenerAdapter(0, "not an owner").onCancel(1);
        assertThrows(ClassCastException.class, () -> looper.idle());
    }
}
