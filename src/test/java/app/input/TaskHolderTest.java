/*
 * Exercises TaskHolder, which is built from many different argument shapes, sometimes led by an
 * integer selector, each configuring it for one job. The jobs include text spans, camera and
 * capture sessions, futures and listeners, configuration and debug files, manifest discovery,
 * logging, resources, registries and URL building. Real Android pieces run under Robolectric, such
 * as a shadow camera, the main looper, assets and resources. A shared recording logger lets tests
 * assert the exact lines produced. Tests that post work to the main looper see its effects only
 * after idling it.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import api.StatusException;
import app.adapter.SerializingAdapter;
import app.adapter.TaskResultSource;
import app.eventstore.EventStore;
import camera2.CameraController;
import camera2.SessionHandle;
import capture.CaptureExecutor;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.gms.common.api.Status;
import com.google.firebase.components.ComponentDiscoveryService;
import control.OperationCanceled;
import devices.CameraSessionDevice;
import discovery.DiscoveryConfig;
import emoji.EmojiEntry;
import emoji.GlyphChecker;
import emoji.GlyphSpan;
import flatbuffer.MetadataTable;
import future.CancellableFuture;
import future.CompletionHandle;
import futures.PendingResult;
import io.sentry.ILogger;
import io.sentry.SentryEnvelopeHeader;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.c1_2;
import io.sentry.protocol.r_2;
import io.sentry.protocol.t_2;
import io.sentry.protocol.z_2;
import quirk.QuirkRegistry;
import registrar.RegistrarEntry;
import registry.PrimitiveConstructorEntry;
import registry.RegistryContents;
import schedule.ScheduledTask;
import session.SessionParams;
import sizes.SizeLookup;
import store.StoreSchema;
import wrapper.WrapperSpec;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * JUnit creates a new instance per test, so the logged list starts empty in every test.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Camera and capture callbacks are posted here. The paused main looper runs them only when a
     * test idles it.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Filled by recorder in call order; tests compare it to an exact list.
     */
    private final List<String> logged = new ArrayList<>();
    /**
     * Records "LEVEL message", with the message run through String.format. The Throwable variants
     * drop the throwable and delegate. isEnabled always returns true, so only the code under test
     * decides what gets logged.
     */
    private final ILogger recorder = new ILogger() {
        public void log(SentryLevel level, String message, Object... args) {
            logged.add(level + " " + String.format(message, args));
        }

        public void log(SentryLevel level, String message, Throwable throwable) {
            // Calls the varargs overload with no arguments, so the message still passes through
            // String.format.
            log(level, message);
        }

        public void log(SentryLevel level, Throwable throwable, String message, Object... args) {
            log(level, message, args);
        }

        public boolean isEnabled(SentryLevel level) {
            return true;
        }
    };

    /**
     * Registers camera "0" with the shadow CameraManager, then opens it with callbacks on the main
     * handler. Idling the looper runs onOpened before returning. If the open never completes, null
     * is returned.
     */
    private CameraDevice openCamera() throws Exception {
        CameraManager manager = app.getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraDevice[] opened = new CameraDevice[1];
        manager.openCamera("0", new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice device) {
                opened[0] = device;
            }

            public void onDisconnected(CameraDevice device) {
            }

            public void onError(CameraDevice device, int error) {
            }
        }, main);
        shadowOf(Looper.getMainLooper()).idle();
        return opened[0];
    }

    @Test
    public void backspaceDeletesTheSpanAtTheCursor() {
        Editable text = new SpannableStringBuilder("a:)b");
        // The span covers ":)" (indices 1 to 3), and the cursor is placed at 3, just after it.
        text.setSpan(new GlyphSpan(), 1, 3, 0);
        Selection.setSelection(text, 3);
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        // With the third argument true, nothing is deleted. With false, the whole span goes,
        // leaving "ab" rather than dropping one character.
        assertFalse(TaskHolder.deleteSpanOnBackspace(text, key, true));
        assertTrue(TaskHolder.deleteSpanOnBackspace(text, key, false));
        assertEquals("ab", text.toString());
    }

    @Test
    public void cameraClosesOnceNoReleasedSessionIsLeft() throws Exception {
        CameraController controller = new CameraController("0");
        controller.cameraDevice = openCamera();
        SessionHandle first = new SessionHandle();
        SessionHandle second = new SessionHandle();
        controller.releasedSessions.addAll(List.of(first, second));
        // Two released sessions while closing. The device is expected to be released only after
        // the last one completes, not after the first.
        controller.state = camera.CameraState.CLOSING;
        new TaskHolder(controller, first).onComplete(null);
        assertNotNull(controller.cameraDevice);
        new TaskHolder(controller, second).onComplete(null);
        assertNull(controller.cameraDevice);
        SurfaceTexture texture = new SurfaceTexture(0);
        Surface surface = new Surface(texture);
        // Selector 12: completion releases the given Surface, so it reports invalid afterwards.
        new TaskHolder(12, surface, texture).onComplete(null);
        assertFalse(surface.isValid());
    }

    @Test
    public void futureCallbacksCompleteOrCancel() {
        CompletionHandle handle = new CompletionHandle();
        CancellableFuture future = new CancellableFuture();
        TaskHolder holder = new TaskHolder(0, handle, future);
        // An OperationCanceled failure cancels the future but leaves the handle pending. Any other
        // failure completes the handle.
        holder.onFailure(new OperationCanceled("stopped"));
        assertTrue(future.isCancelled());
        assertFalse(handle.isDone());
        holder.onFailure(new IOException());
        assertTrue(handle.isDone());
        // Once the handle has completed, onComplete throws IllegalStateException. A selector-12
        // holder with null arguments throws the same on failure.
        assertThrows(IllegalStateException.class, () -> holder.onComplete(null));
        assertThrows(IllegalStateException.class, () -> new TaskHolder(12, null, null).onFailure(new IOException()));
    }

    @Test
    public void debugMetaIsReadOrLoggedAsMissing() {
        // The test app's assets are expected to include the debug-meta properties with a
        // ProguardUuids key. The first element of the returned list holds them.
        List found = new TaskHolder(app, recorder).loadDebugMeta();
        assertTrue(((Properties) found.get(0)).containsKey("io.sentry.ProguardUuids"));
        // No application context, and system assets that lack the file: loadDebugMeta returns null
        // and logs a single INFO line.
        Context bare = new ContextWrapper(app) {
            public Context getApplicationContext() {
                return null;
            }

            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        assertNull(new TaskHolder(bare, recorder).loadDebugMeta());
        // The first call logged nothing, so this INFO line is the only entry.
        assertEquals(List.of("INFO sentry-debug-meta.properties file was not found."), logged);
    }

    @Test
    public void cancelPendingCancelsOnce() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledTask task = new ScheduledTask();
        // Scheduled an hour ahead so the future is still pending when cancelled.
        task.future = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
        TaskHolder holder = new TaskHolder(0, task, null);
        // The second call must be harmless. Afterwards both the task's flag and its future are
        // cancelled, and holder.first is cleared.
        holder.cancelPending();
        holder.cancelPending();
        assertTrue(task.cancelled.get() && task.future.isCancelled());
        assertNull(holder.first);
        // Stops the executor's thread so it does not outlive the test.
        executor.shutdownNow();
    }

    @Test
    public void requestsReachTheSessionAndTheWrappedCallback() throws Exception {
        CameraDevice device = openCamera();
        CaptureRequest a = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).build();
        CaptureRequest b = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).build();
        TaskHolder holder = new TaskHolder(new CameraSessionDevice(device), new SessionParams(main));
        List<Object> seen = new ArrayList<>();
        CameraCaptureSession.CaptureCallback callback = new CameraCaptureSession.CaptureCallback() {
            public void onCaptureStarted(CameraCaptureSession s, CaptureRequest request, long time, long frame) {
                seen.add((request == a ? "a" : "b") + frame);
            }

            public void onCaptureSequenceCompleted(CameraCaptureSession s, int sequenceId, long frame) {
                seen.add(sequenceId);
            }
        };
        CaptureExecutor executor = new CaptureExecutor(main);
        // The three submissions return sequence ids 0, 1 and 2 in call order.
        assertEquals(0, holder.captureBurstRequests(List.of(a, b), executor, callback));
        assertEquals(1, holder.setRepeatingBurstRequests(List.of(b), executor, callback));
        assertEquals(2, holder.setSingleRepeatingRequest(a, executor, callback));
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Frame numbers continue across calls: a0 and b1 from the burst, then each sequence's id
        // follows its frames (0 after b1, 1 after b2, 2 after a3).
        assertEquals(List.of("a0", "b1", 0, "b2", 1, "a3", 2), seen);
    }

    @Test
    public void manifestMetaDataNamesRegistrarsAndBackends() {
        // Discovery reads the service's manifest meta-data. The first entry is expected to name
        // the common registrar class.
        ArrayList found = new TaskHolder(0, app, new DiscoveryConfig(ComponentDiscoveryService.class)).discoverRegistrars();
        assertEquals("com.google.firebase.FirebaseCommonRegistrar", ((RegistrarEntry) found.get(0)).value);
        TaskHolder backends = new TaskHolder(app, 7);
        assertTrue(backends.getBackend("cct") instanceof CctBackendFactory);
        // An unknown backend name yields null rather than an exception.
        assertNull(backends.getBackend("gcs"));
    }

    @Test
    public void eachGetBuildsANewEventStore() {
        StoreSchema schema = new StoreSchema(app, null);
        // Selector 8 over a SerializingAdapter that holds the schema.
        TaskHolder factory = new TaskHolder(8, new SerializingAdapter(schema), null);
        EventStore store = (EventStore) factory.get();
        // Each get() builds a fresh EventStore, yet every store shares the adapter's one schema.
        assertNotSame(store, factory.get());
        assertSame(schema, store.schema);
    }

    @Test
    public void threadStatesMarkTheCurrentThread() {
        SentryOptions options = new SentryOptions();
        options.setAttachStacktrace(true);
        TaskHolder collector = new TaskHolder(new SerializingAdapter(null), options);
        // One foreign thread with two frames. The result gains a second entry beyond that thread,
        // and the flag is expected only on that second entry.
        Map map = new LinkedHashMap(Map.of(new Thread("other"), new StackTraceElement[]{new StackTraceElement("a.B", "run", "B.java", 7), new StackTraceElement("io.sentry.C", "x", null, 1)}));
        ArrayList threads = collector.collectThreadStates(map, null, false);
        z_2 other = (z_2) threads.get(0);
        assertTrue(((z_2) threads.get(1)).d0 && !other.d0);
        // Only one of the two given frames is kept for the foreign thread.
        assertEquals(1, other.h0.frames.size());
        // An empty map yields null, not an empty list.
        assertNull(collector.collectThreadStates(new HashMap(), null, false));
    }

    @Test
    public void loggerForwardsOnlyEnabledLevels() {
        SentryOptions options = new SentryOptions();
        options.setDiagnosticLevel(SentryLevel.WARNING);
        TaskHolder logger = new TaskHolder(options, recorder);
        // Debug is still off, so even ERROR is dropped.
        logger.log(SentryLevel.ERROR, "off %s", "0");
        options.setDebug(true);
        // With debug on, only levels at or above the WARNING diagnostic level pass. INFO is
        // dropped.
        logger.log(SentryLevel.INFO, "low");
        logger.log(SentryLevel.ERROR, "m %s", "1");
        logger.log(SentryLevel.WARNING, new IOException(), "t %s", "2");
        // Message-plus-throwable variants are forwarded too and recorded by their message alone.
        logger.log(SentryLevel.FATAL, "e", new IOException());
        // A null level is never enabled.
        assertFalse(logger.isEnabled(null));
        assertEquals(List.of("ERROR m 1", "WARNING t 2", "FATAL e"), logged);
    }

    @Test
    public void stringsComeFromTheResourcePackage() {
        TaskHolder strings = new TaskHolder(app);
        // The name is looked up in the app's own resource package. An unknown name returns null.
        assertEquals("Scanner client", strings.getStringResource("app_name"));
        assertNull(strings.getStringResource("no_such_string"));
    }

    @Test
    public void glyphCheckIsStoredInTheEntry() {
        ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putShort(0, (short) 4).putShort(2, (short) 4).putInt(4, 4);
        EmojiEntry entry = new EmojiEntry(new MetadataTable(buffer, 4));
        TaskHolder checker = new TaskHolder(0, null, new GlyphChecker());
        assertFalse(checker.measureSpanFits("a\uFFFF", 1, 2, entry));
        assertEquals(1, entry.glyphState);
    }

    @Test
    public void configFileIsLoadedWhenReadable() throws Exception {
        File file = File.createTempFile("sentry", ".properties");
        file.deleteOnExit();
        // A readable file yields its properties. Passing the directory instead returns null rather
        // than throwing.
        Files.writeString(file.toPath(), "dsn=http://key@localhost/1\n");
        assertEquals("http://key@localhost/1", new TaskHolder(0, file.getPath(), null).loadConfigFile().getProperty("dsn"));
        assertNull(new TaskHolder(0, file.getParent(), null).loadConfigFile());
    }

    @Test
    public void registrationsAcceptOnlyEqualRepeats() throws Exception {
        RegistryContents contents = new RegistryContents();
        TaskHolder registry = new TaskHolder(contents);
        PrimitiveConstructorEntry constructor = new PrimitiveConstructorEntry(String.class);
        // Registering the same instance twice is accepted. A different but equal-class instance
        // throws GeneralSecurityException, and the wrapper registration behaves the same way.
        registry.registerPrimitive(constructor);
        registry.registerPrimitive(constructor);
        assertThrows(GeneralSecurityException.class, () -> registry.registerPrimitive(new PrimitiveConstructorEntry(String.class)));
        WrapperSpec wrapper = new WrapperSpec(String.class);
        registry.registerWrapper(wrapper);
        registry.registerWrapper(wrapper);
        assertThrows(GeneralSecurityException.class, () -> registry.registerWrapper(new WrapperSpec(String.class)));
        // None of these registrations is expected to appear in the constructors collection.
        assertTrue(contents.constructors.isEmpty());
    }

    @Test
    public void listenersFailWithTheStatus() {
        // Selector 21. The second map holds TaskResultSource flags and the first holds pending
        // results.
        TaskHolder listeners = new TaskHolder(21);
        TaskResultSource flagged = new TaskResultSource();
        TaskResultSource other = new TaskResultSource();
        ((Map) listeners.second).put(flagged, true);
        ((Map) listeners.second).put(other, false);
        PendingResult pending = new PendingResult();
        ((Map) listeners.first).put(pending, true);
        Status status = new Status(8, "internal");
        // With false, only sources flagged true fail, and each failure carries the same Status.
        // Pending results fail too.
        listeners.notifyListeners(false, status);
        assertSame(status, ((StatusException) assertThrows(ExecutionException.class, pending::get).getCause()).status);
        assertSame(status, ((StatusException) flagged.failure).status);
        assertNull(other.failure);
        // With true, the unflagged source now fails as well.
        listeners.notifyListeners(true, status);
        assertNotNull(other.failure);
    }

    @Test
    public void constructorsCheckTheirValues() {
        String url = "http://localhost:8080/api/1/envelope/";
        // A valid http URL is kept as given. An unknown scheme and a null URL each throw
        // IllegalArgumentException with distinct messages.
        assertEquals(url, new TaskHolder(url, new HashMap()).first.toString());
        assertEquals("Failed to compose the Sentry's server URL.", assertThrows(IllegalArgumentException.class, () -> new TaskHolder("unknown://host", new HashMap())).getMessage());
        assertEquals("url is required", assertThrows(IllegalArgumentException.class, () -> new TaskHolder(null, new HashMap())).getMessage());
        t_2 eventId = new t_2();
        c1_2 item = new c1_2();
        // The envelope header takes the event id, and the item becomes the single element of the
        // item list.
        TaskHolder envelope = new TaskHolder(eventId, new r_2(), item);
        assertSame(eventId, ((SentryEnvelopeHeader) envelope.first).eventId);
        assertEquals(List.of(item), envelope.second);
        ExtraSupportedOutputSizeQuirk quirk = new ExtraSupportedOutputSizeQuirk();
        // The quirk registry is swapped in only while the holder is built and reset right after.
        // The later assertion therefore shows the quirk was captured at construction, and later
        // tests do not see it.
        QuirkRegistry.current = new QuirkRegistry(List.of(quirk));
        TaskHolder sizes = new TaskHolder("0");
        QuirkRegistry.current = new QuirkRegistry(List.of());
        assertSame(quirk, sizes.first);
        assertEquals("0", ((SizeLookup) sizes.second).cameraId);
    }
}
