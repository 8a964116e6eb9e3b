/*
 * Exercises the behaviours that MultiHandler takes on from its constructor arguments, running them
 * under Robolectric against a real Application. Each test builds a MultiHandler around one
 * collaborator, such as a settings request, a measurement service, a layout manager, a channel
 * messenger, a plugin holder or a future. It then checks the effect through that collaborator's
 * public fields. Replies sent to the method-channel reply are flattened into the shared answer
 * string, so each assertion on answer sees only the most recent reply.
 */
package app.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import app.channel.ChannelCall;
import app.channel.JsonCodec;
import app.channel.StandardCodec;
import app.config.Quirk;
import app.config.ResultValue;
import app.core.BasicChannel;
import app.core.HttpRequest;
import app.extension.LayoutInfoAdapter;
import app.futures.FutureCompleter;
import app.http.HttpResult;
import app.layout.ChildLayoutManager;
import app.localization.LocalizationPlugin;
import app.measurement.EventLogger;
import app.measurement.LoggingComponent;
import app.measurement.MeasurementService;
import app.measurement.SettingState;
import app.processtext.ProcessTextPlugin;
import app.reply.ReplyResult;
import app.settings.AppSettings;
import app.settings.InstallIdProvider;
import app.settings.SettingsRequestData;
import app.support.ReportController;
import app.support.ReportSender;
import app.window.ListenerRegistration;
import io.flutter.embedding.engine.dart.DartMessenger;
import io.sentry.h1_2;
import io.sentry.internal.debugmeta.c_2;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the last reply as "success:<result>", "error:<code>:<message>" or "n"; each callback
     * overwrites it.
     */
    private String answer;
    private final ReplyResult reply = new ReplyResult() {
        public void success(Object result) {
            answer = "success:" + result;
        }

        public void error(String code, String message, Object details) {
            answer = "error:" + code + ":" + message;
        }

        public void notImplemented() {
            answer = "n";
        }
    };

    @Test
    public void batchesStatesSetsResultsAndQuirks() {
        // The expected batch counts are 2 for (5, 2), 1 for (3, 2) and 3 for (2, 0), so a zero
        // second argument must not throw.
        assertEquals(Arrays.asList(2, 1, 3), Arrays.asList(MultiHandler.countBatches(5, 2), MultiHandler.countBatches(3, 2), MultiHandler.countBatches(2, 0)));
        // The one-character code "1" maps to GRANTED, while "10" falls back to UNINITIALIZED.
        assertSame(SettingState.GRANTED, MultiHandler.ofCharacter("1").target);
        assertSame(SettingState.UNINITIALIZED, MultiHandler.ofCharacter("10").target);
        MultiHandler set = new MultiHandler(0);
        // The unmodifiable set is a live view: an element added afterwards to the backing target
        // shows up through it.
        java.util.Set view = set.getUnmodifiableSet();
        ((java.util.Set) set.target).add("a");
        assertTrue(view.contains("a"));
        // Kind 4 wraps the value, so toString nests it as "[Result: <Value: x>]".
        assertEquals("[Result: <Value: x>]", new MultiHandler(4, new ResultValue("x")).toString());
        MultiHandler quirks = new MultiHandler(List.of(new ExtraSupportedOutputSizeQuirk()));
        // describeHandlers reports each handler by its simple class name.
        assertEquals("ExtraSupportedOutputSizeQuirk", MultiHandler.describeHandlers(quirks));
        assertTrue(quirks.hasHandlerOf(Quirk.class) && quirks.getHandlersOf(Quirk.class).size() == 1);
        // One Quirk handler is found by type, yet findHandler is expected to return null for that
        // same type.
        assertNull(quirks.findHandler(Quirk.class));
    }

    @Test
    public void settingsRequestResponseAndCachedReports() throws Exception {
        SettingsRequestData data = new SettingsRequestData("1:app", "Pixel", null, "15", new InstallIdProvider(app), "7", "1.7", 3, "");
        HttpRequest request = new HttpRequest("https://settings.invalid");
        // Only headers that have a value are expected: the device model appears, while the OS
        // build version header is left out.
        MultiHandler.addSettingsHeaders(request, data);
        assertEquals("Pixel", request.headers.get("X-CRASHLYTICS-DEVICE-MODEL"));
        assertFalse(request.headers.containsKey("X-CRASHLYTICS-OS-BUILD-VERSION"));
        // App info parameters come back as strings, so the numeric source 3 is expected as "3".
        assertEquals(Map.of("build_version", "7", "display_version", "1.7", "source", "3"), MultiHandler.createAppInfoParams(data));

        MultiHandler settings = new MultiHandler("https://settings.invalid", null);
        // A 203 body is parsed as JSON, while a 204 reply and an unparseable 200 body both give
        // null instead of throwing.
        assertEquals(1, settings.parseSettingsResponse(new HttpResult(203, "{\"a\":1}")).getInt("a"));
        assertNull(settings.parseSettingsResponse(new HttpResult(204, "{}")));
        assertNull(settings.parseSettingsResponse(new HttpResult(200, "not json")));

        File reports = new File(app.getCacheDir(), "reports");
        ReportController controller = new ReportController(new ReportSender(reports), data);
        c_2 holder = new c_2(null, controller);
        ReportController.prepare(controller);
        // The cached report is created after prepare; the settings continuation below is what
        // sends it.
        new File(reports, "r1").createNewFile();
        // Completing the continuation with settings sends the cached report, named by app id and
        // file name as "1:app/r1", and completes the pending-reports future.
        assertTrue(new MultiHandler(0, holder).then(new AppSettings()).complete);
        assertEquals(List.of("1:app/r1"), controller.reportSender.sent);
        assertTrue(controller.pendingReports.complete);
    }

    @Test
    public void measurementEventsRetriesAndLogs() throws Exception {
        MeasurementService service = new MeasurementService(app);
        EventLogger events = new EventLogger(service);
        // A null origin is expected to be logged as an error event whose name starts with
        // "auto/_err".
        new MultiHandler(0, events).onEvent(null, "x", new Bundle());
        assertTrue(events.events.get(0).startsWith("auto/_err"));
        // With an origin given, a null bundle is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new MultiHandler(0, events).onEvent("app", "x", null));

        MultiHandler recorder = new MultiHandler(0, service);
        Bundle bundle = new Bundle();
        bundle.putString("a", "1");
        // recordEvent runs as a task on the service's scheduler; get() waits for it and rethrows
        // anything it threw.
        FutureTask record = new FutureTask(() -> recorder.recordEvent("app", bundle), null);
        service.scheduler.execute(record);
        record.get();
        assertTrue(recorder.hasRecordedEvents());
        // No retry is due until a pending event time is stored; setting it to 1000 makes
        // shouldRetryNow true.
        assertFalse(recorder.shouldRetryNow());
        service.preferences.pendingEventTime.set(1000L);
        assertTrue(recorder.shouldRetryNow());

        MultiHandler log = new MultiHandler(0, new LoggingComponent(service));
        // The list arguments are joined with ", " after the message, giving "e: 1, 2, 3" on the
        // error monitor.
        log.logInternalEvent(2, "e", List.of(1, 2, 3), true, false);
        assertEquals(List.of("e: 1, 2, 3"), service.logger.errorMonitor.lines);
    }

    /**
     * Minimal window component with the add and remove methods that registerWindowLayoutListener
     * uses; its listener list is open so the test can fire and inspect it.
     */
    public static final class WindowComponent {
        final List<Consumer> listeners = new ArrayList<>();

        public void addWindowLayoutInfoListener(Activity activity, Consumer consumer) {
            listeners.add(consumer);
        }

        public void removeWindowLayoutInfoListener(Consumer consumer) {
            listeners.remove(consumer);
        }
    }

    @Test
    public void layoutBoundsWindowListenerAndPermissions() throws Exception {
        FrameLayout parent = new FrameLayout(app);
        // Left padding is 10 and right padding is 20, so with width 300 the parent start is 10 and
        // the end is 300 - 20 = 280.
        parent.setPadding(10, 0, 20, 0);
        MultiHandler bounds = new MultiHandler(0, new ChildLayoutManager(parent));
        parent.layout(0, 0, 300, 100);
        assertEquals(Arrays.asList(10, 280), Arrays.asList(bounds.getParentStart(), bounds.getParentEnd()));
        // Bounds are read from the view on each call, so after widening to 500 the end becomes 500
        // - 20 = 480.
        parent.layout(0, 0, 500, 100);
        assertEquals(480, bounds.getParentEnd());

        WindowComponent component = new WindowComponent();
        ArrayList infos = new ArrayList();
        // The returned registration carries the component, the listener that was added and a
        // remove method, which is invoked reflectively below.
        ListenerRegistration registration = new MultiHandler(0, getClass().getClassLoader()).registerWindowLayoutListener(component, infos::add, Robolectric.buildActivity(Activity.class).get(), new LayoutInfoAdapter());
        // Firing the component's listener passes "info" through the adapter to the consumer
        // unchanged.
        component.listeners.get(0).accept("info");
        assertEquals(List.of("info"), infos);
        registration.removeMethod.invoke(registration.component, registration.listener);
        assertTrue(component.listeners.isEmpty());

        MultiHandler permission = new MultiHandler(0, reply);
        // A null status means granted and replies true; the denied code replies false, and the
        // pending code is sent as an error with that code.
        permission.reportPermissionStatus(null);
        assertEquals("success:true", answer);
        permission.reportPermissionStatus("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED");
        assertEquals("success:false", answer);
        permission.reportPermissionStatus("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING");
        assertTrue(answer.startsWith("error:MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING"));
    }

    @Test
    public void channelsPluginsAndCompletions() throws Exception {
        DartMessenger messenger = new DartMessenger();
        // The handlers built with 28 and 0 register on this messenger, so the two sends below
        // receive replies.
        new MultiHandler(messenger, 28);
        new MultiHandler(messenger, 0);
        ArrayList replies = new ArrayList();
        messenger.send("flutter/scribe", StandardCodec.INSTANCE.encodeMethodCall(new ChannelCall("Scribe.isFeatureAvailable", null)), replies::add);
        messenger.send("flutter/navigation", StandardCodec.INSTANCE.encodeMethodCall(new ChannelCall("popRoute", null)), replies::add);
        // The scribe reply is decoded with the JSON codec and is expected to read "[null]".
        assertEquals("[null]", JsonCodec.INSTANCE.decodeMessage((java.nio.ByteBuffer) replies.get(0)).toString());
        ((BasicChannel) new MultiHandler(messenger, 29).target).send(Map.of("type", "memoryPressure"), replies::add);
        // The popRoute reply is null, and the system message adds no reply, so the list still
        // holds two entries.
        assertEquals(Arrays.asList(2, null), Arrays.asList(replies.size(), replies.get(1)));
        // The memory-pressure map reaches the "flutter/system" channel encoded as JSON.
        assertEquals("{\"type\":\"memoryPressure\"}", JsonCodec.INSTANCE.decodeMessage(messenger.received.get("flutter/system").get(0)).toString());

        h1_2 localization = new h1_2(25);
        localization.Z = new LocalizationPlugin(app);
        // The plugin looks up the "key" argument among the app's string resources; app_name gives
        // "Scanner client".
        new MultiHandler(25, localization).onMethodCall(new ChannelCall("Localization.getStringResource", new JSONObject("{\"key\":\"app_name\"}")), reply);
        assertEquals("success:Scanner client", answer);
        // Without a key, the call replies with error code "error".
        new MultiHandler(25, localization).onMethodCall(new ChannelCall("Localization.getStringResource", new JSONObject()), reply);
        assertTrue(answer.startsWith("error:error"));
        ProcessTextPlugin plugin = new ProcessTextPlugin(app.getPackageManager());
        c_2 processText = new c_2(null, plugin);
        ChannelCall upper = new ChannelCall("ProcessText.processTextAction", new ArrayList(Arrays.asList("pkg/.Upper", "hello", true)));
        // Before an activity is bound, the call replies with an error and starts nothing.
        new MultiHandler(0, processText).onMethodCall(upper, reply);
        assertEquals("error:error:Plugin not bound to an Activity", answer);
        plugin.activity = Robolectric.buildActivity(Activity.class).get();
        new MultiHandler(0, processText).onMethodCall(upper, reply);
        // The started activity receives the text under EXTRA_PROCESS_TEXT, and its request code
        // ties the result below to this call.
        ShadowActivity.IntentForResult started = shadowOf(plugin.activity).getNextStartedActivityForResult();
        assertEquals("hello", started.intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT));
        // An OK result forwards the returned text; a canceled result with no data, further down,
        // replies null.
        assertTrue(plugin.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, "HELLO")));
        assertEquals("success:HELLO", answer);
        new MultiHandler(0, processText).onMethodCall(upper, reply);
        assertTrue(plugin.onActivityResult(started.requestCode, Activity.RESULT_CANCELED, null));
        assertEquals("success:null", answer);
        // Once the pending call has been answered, the same request code is no longer handled and
        // returns false.
        assertFalse(plugin.onActivityResult(started.requestCode, Activity.RESULT_OK, null));

        FutureCompleter completer = new FutureCompleter();
        new MultiHandler(0, completer).onSuccess("v");
        // The completer keeps the first outcome, so the later failure does not replace "v".
        new MultiHandler(0, completer).onFailure(new IllegalStateException());
        assertEquals("v", completer.get());
    }
}
