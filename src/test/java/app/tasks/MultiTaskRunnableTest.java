/*
 * Runs MultiTaskRunnable, which selects its work by a kind number, together with the executors,
 * service connections and task helpers it drives, under Robolectric. The run helper builds a
 * runnable from kind, payload and target and runs it on the test thread; anything it posts to the
 * main looper happens only when idle is called. A MeasurementHost on the main looper and an
 * AppMeasurementService bound in setUp form the measurement side. Results are checked through the
 * far-end service's recorded fields, shared preferences and the "Measurement" log tag. Further
 * tests cover task continuations, serial and limited executors, an overflow popup and connection
 * results.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import actionmenu.OverflowMenuPresenter;
import actionmenu.OverflowPopup;
import app.measurement.ConfigFlags;
import analytics.MeasurementHost;
import analytics.ReferrerFetcher;
import analytics.RemoteServiceClient;
import analytics.ScannerServiceConnection;
import analytics.ScreenInfo;
import analytics.TriggerUriEntry;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import api.ApiClientState;
import api.ApiKey;
import api.ApiManager;
import app.adapter.CompletionCallback;
import app.adapter.ContinuationRunner;
import app.adapter.FailureCallback;
import app.adapter.ListenerHolder;
import app.adapter.SerializingAdapter;
import app.adapter.TaskCompletion;
import app.adapter.TaskExecutionException;
import app.adapter.TaskState;
import app.functional.ValueConsumer;
import app.parcel.FlagEntry;
import client.RemoteClient;
import com.google.android.gms.internal.measurement.InstallReferrerBinder;
import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.measurement.AppMeasurementJobService;
import com.google.android.gms.measurement.AppMeasurementService;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.signin.SignInBroker;
import common.AccountAccessor;
import connection.ConnectionRequest;
import coroutines.DispatchException;
import coroutines.TaskDispatcher;
import io.sentry.internal.debugmeta.c_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import menubuilder.MenuModel;
import menucallbacks.MenuCallback;
import menuhost.TimedRange;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import processing.ProcessingException;
import scheduling.ParallelismLimiter;
import serial.SequentialExecutor;
import status.ConnectionStatus;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskRunnableTest {
    private Application app;
    private MeasurementHost host;
    private AppMeasurementService farEnd;
    private final List<Object> seen = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        host = new MeasurementHost(app, Looper.getMainLooper());
        farEnd = Robolectric.setupService(AppMeasurementService.class);
        // Binding to the client's service class returns the far-end binder, so connections from
        // the host succeed in-process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteServiceClient.SERVICE_CLASS), farEnd.onBind(null));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void run(int kind, Object payload, Object target) {
        new MultiTaskRunnable(kind, payload, target).run();
    }

    private static String log() {
        StringBuilder text = new StringBuilder();
        // Joins every message logged under the "Measurement" tag, one per line, so tests can
        // search the text with contains.
        ShadowLog.getLogsForTag("Measurement").forEach(item -> text.append(item.msg).append('\n'));
        return text.toString();
    }

    private RemoteServiceClient connected() {
        RemoteServiceClient client = host.remoteClient();
        // retryConnection only starts the bind; idling the looper completes it and sets service.
        client.retryConnection();
        idle();
        assertNotNull(client.service);
        return client;
    }

    @Test
    public void triggerUrisRegisterInTurnAndFailureCauseIsHandedOn() {
        List<FlagEntry> outcomes = new ArrayList<>();
        host.triggerRegistrar = uri -> {
            FlagEntry outcome = new FlagEntry();
            outcomes.add(outcome);
            return outcome;
        };
        host.events.pendingTriggerUris.add(new TriggerUriEntry("https://a.test/t"));
        host.events.pendingTriggerUris.add(new TriggerUriEntry("https://b.test/t"));
        // A second continueRegistration while the first URI is still pending starts nothing, so
        // only one outcome exists.
        host.events.continueRegistration();
        host.events.continueRegistration();
        assertEquals(1, outcomes.size());
        // Completing the first outcome records that URI and, after idle, starts registering the
        // second one.
        outcomes.get(0).complete(null);
        idle();
        assertEquals("https://a.test/t", host.events.registeredTriggerUris.get(0).uri);
        assertTrue(log().contains("Successfully registered trigger URI: https://a.test/t"));
        assertEquals(2, outcomes.size());
        outcomes.get(1).completeExceptionally(new IOException("refused"));
        idle();
        // The failure log carries the cause's toString, "java.io.IOException: refused".
        assertTrue(log().contains("Failed to register trigger URI https://b.test/t: java.io.IOException: refused"));
        c_2 callback = new c_2(null, null);
        // toString wraps the target's own toString in "MultiTaskRunnable{...}".
        assertEquals("MultiTaskRunnable{" + callback + "}", new MultiTaskRunnable(0, null, callback).toString());
    }

    @Test
    public void workerYieldsAfterSixteenReportsFailuresAndFreesSlotOnUnexpectedThrowable() {
        List<Runnable> dispatched = new ArrayList<>();
        // With a parallelism of 1, one worker drains the queue; the dispatcher only collects it,
        // so the test runs it by hand.
        ParallelismLimiter limiter = new ParallelismLimiter(new TaskDispatcher(dispatched::add), 1);
        List<Throwable> reported = new ArrayList<>();
        // Task 3's exception goes to this thread's uncaught handler instead of ending the worker.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> reported.add(error));
        List<Integer> ran = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            int task = i;
            limiter.dispatch(() -> {
                if (task == 3) {
                    throw new IllegalArgumentException("task 3");
                }
                ran.add(task);
            });
        }
        // First run: tasks 0 to 15 are taken, 16 in all; task 3 throws, so 15 ran, and the worker
        // then re-dispatches itself once.
        dispatched.remove(0).run();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals("task 3", reported.get(0).getMessage());
        assertEquals(15, ran.size());
        assertEquals(1, dispatched.size());
        // The second run takes tasks 16 to 19, bringing the count to 19, and the worker slot is
        // released.
        dispatched.remove(0).run();
        assertEquals(19, ran.size());
        assertEquals(0, limiter.runningWorkers);

        // This dispatcher accepts one task, then throws while that task is still in the list.
        ParallelismLimiter refusing = new ParallelismLimiter(new TaskDispatcher(task -> {
            if (!dispatched.isEmpty()) {
                throw new IllegalStateException("full");
            }
            dispatched.add(task);
        }), 1);
        for (int i = 0; i < 18; i++) {
            refusing.dispatch(ran::clear);
        }
        // After 16 tasks the worker's re-dispatch reaches the refusing dispatcher; the failure
        // surfaces as DispatchException, and the worker count still falls to 0.
        assertThrows(DispatchException.class, () -> dispatched.get(0).run());
        assertEquals(0, refusing.runningWorkers);
    }

    @Test
    public void installReferrerRequestLogsNullResponseAndEndsOnClientSide() {
        InstallReferrerBinder store = new InstallReferrerBinder();
        ScannerServiceConnection connection = new ScannerServiceConnection("app.test", new ReferrerFetcher(host));
        connection.onServiceConnected(null, store);
        // The binder's reply is handled on the main looper: idling runs it, it throws "Unexpected
        // call on client side", and the null response is logged.
        assertEquals("Unexpected call on client side", assertThrows(IllegalStateException.class, MultiTaskRunnableTest::idle).getMessage());
        assertTrue(log().contains("Install Referrer Service returned a null response"));
    }

    @Test
    public void instanceIdEnabledFlagAndOneInterceptor() {
        AppMeasurementDynamiteService api = new AppMeasurementDynamiteService(host);
        // Kind 3 asks the far-end service for the instance id and hands it to the consumer once
        // the looper runs.
        run(3, (M_2) seen::add, api);
        idle();
        assertEquals(farEnd.instanceIds.get(app.getPackageName()), seen.get(0));

        // Kind 4 with false stores measurement_enabled as false in the "measurement" preferences.
        run(4, false, host.events);
        assertFalse(app.getSharedPreferences("measurement", 0).getBoolean("measurement_enabled", true));

        c_2 first = new c_2(null, null);
        run(5, first, api);
        // Setting the same interceptor again is allowed; a different one is refused.
        run(5, first, api);
        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> run(5, new c_2(null, null), api));
        assertEquals("EventInterceptor already set.", refused.getMessage());
    }

    @Test
    public void currentScreenNeedsServiceAndSendsNullScreenAsIdZero() {
        RemoteServiceClient client = host.remoteClient();
        // Without a connection the screen cannot be sent, so a failure is logged.
        run(6, new ScreenInfo(5L, "Home", "HomeActivity"), client);
        assertTrue(log().contains("Failed to send current screen to service"));
        connected();
        run(6, null, client);
        ScreenInfo screen = farEnd.currentScreens.get(app.getPackageName());
        // A null screen reaches the service as id 0 with a null name.
        assertEquals(0L, screen.id);
        assertNull(screen.name);
    }

    @Test
    public void disconnectAndReconnectDelayedOnlyFor7777WithFlag() {
        RemoteServiceClient client = connected();
        client.binder.onServiceDisconnected(new ComponentName(app, RemoteServiceClient.SERVICE_CLASS));
        idle();
        // The disconnect is logged, and service is still expected to be set afterwards.
        assertTrue(log().contains("Disconnected from device MeasurementService"));
        assertNotNull(client.service);

        // Error 7777 without the delayed-reconnect flag keeps the service and creates no executor.
        client.binder.onConnectionFailed(new ConnectionStatus(7777));
        idle();
        assertNotNull(client.service);
        assertNull(client.reconnectExecutor);

        host.config.values.put(ConfigFlags.DELAYED_RECONNECT.name, true);
        // With the flag set, 7777 drops the service and schedules a reconnect on a new executor.
        client.binder.onConnectionFailed(new ConnectionStatus(7777));
        idle();
        assertNull(client.service);
        // The scheduled reconnect is taken from the queue and run at once instead of after its
        // delay, and the executor is then shut down.
        ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) client.reconnectExecutor;
        ((Runnable) executor.getQueue().peek()).run();
        executor.shutdownNow();
        idle();
        assertNotNull(client.service);
    }

    @Test
    public void jobServiceFinishesStartedJob() {
        AppMeasurementJobService service = Robolectric.setupService(AppMeasurementJobService.class);
        // onStartJob returns true, and the job is reported finished only after the posted work
        // runs on the main looper.
        assertTrue(service.onStartJob(null));
        idle();
        assertTrue(shadowOf(service).getIsJobFinished());
    }

    @Test
    public void continuationDeliveryCallableAndConsumer() {
        TaskState antecedent = new TaskState();
        antecedent.setCanceled();
        ContinuationRunner skipped = new ContinuationRunner(task -> seen.add("called"), new TaskState());
        // A canceled antecedent cancels the result without calling the continuation.
        run(10, antecedent, skipped);
        assertTrue(skipped.result.canceled);
        assertTrue(seen.isEmpty());

        IOException cause = new IOException("io");
        ContinuationRunner unwrapped = new ContinuationRunner(task -> { throw new TaskExecutionException(cause); }, new TaskState());
        run(10, new TaskState(), unwrapped);
        // A TaskExecutionException that wraps an Exception is unwrapped to that cause.
        assertSame(cause, unwrapped.result.failure);
        TaskExecutionException wrapper = new TaskExecutionException(new AssertionError());
        ContinuationRunner kept = new ContinuationRunner(task -> { throw wrapper; }, new TaskState());
        run(10, new TaskState(), kept);
        // When the wrapped cause is an Error, the wrapper itself is kept as the failure.
        assertSame(wrapper, kept.result.failure);

        TaskState failed = new TaskState();
        failed.setException(cause);
        // Kind 11 hands the whole task to a completion callback and kind 12 only its exception to
        // a failure callback; a null listener adds nothing.
        run(11, failed, new ListenerHolder((CompletionCallback) seen::add));
        run(12, failed, new ListenerHolder((FailureCallback) seen::add));
        run(11, failed, new ListenerHolder(null));
        assertEquals(List.of(failed, cause), seen);

        TaskState state = new TaskState();
        run(13, state, (Callable) () -> { throw new StackOverflowError(); });
        // An Error thrown by the callable is stored wrapped in a RuntimeException.
        assertTrue(state.failure instanceof RuntimeException);
        run(14, (ValueConsumer) seen::add, "value");
        // Index 2 follows the task and the cause that were added above.
        assertEquals("value", seen.get(2));
    }

    @Test
    public void overflowPopupShowsOnAttachedMenuViewAndPendingOpenClears() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View menuView = new View(activity);
        activity.setContentView(menuView);
        OverflowMenuPresenter presenter = new OverflowMenuPresenter();
        presenter.menuView = menuView;
        OverflowPopup popup = new OverflowPopup(menuView, new View(activity));
        // The menu view is attached, so showing posts the popup; after idle it is showing and
        // pendingOpen is cleared.
        assertTrue(presenter.showOverflowMenu(popup));
        idle();
        assertTrue(popup.isShowing());
        assertSame(popup, presenter.overflowPopup);
        assertNull(presenter.pendingOpen);

        Toolbar toolbar = new Toolbar();
        toolbar.c0 = new ActionMenuView();
        ActionMenuView menuViewOfMenu = new ActionMenuView();
        menuViewOfMenu.v0 = new SerializingAdapter(toolbar);
        presenter.menu = new MenuModel();
        presenter.menu.callback = new MenuCallback(menuViewOfMenu);
        toolbar.I0.providers.add(new TimedRange());
        // With this toolbar and menu callback chain, kind 15 is expected to end in a
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> run(15, popup, presenter));
    }

    @Test
    public void callableIntoCompletionAndSequentialTasks() {
        TaskCompletion completion = new TaskCompletion();
        run(16, (Callable) () -> { throw new IOException("io"); }, completion);
        // An exception from the callable is expected to become a failure with this fixed
        // internal-error message.
        assertEquals("Internal error has occurred when executing ML Kit tasks", completion.task.failure.getMessage());

        List<Runnable> delegated = new ArrayList<>();
        SequentialExecutor executor = new SequentialExecutor(delegated::add);
        executor.execute(() -> { throw new IllegalArgumentException("first"); });
        executor.execute(() -> seen.add("second"));
        // The first task's exception propagates out of the drain, and runningThread is cleared
        // afterwards.
        assertThrows(IllegalArgumentException.class, () -> delegated.remove(0).run());
        assertNull(executor.runningThread.get());
        executor.runningThread.set(new Thread());
        // While runningThread names another thread, running the drain task throws
        // IllegalStateException; get keeps that task queued for the next run.
        assertThrows(IllegalStateException.class, () -> delegated.get(0).run());
        executor.runningThread.set(null);
        delegated.remove(0).run();
        // The second task still runs after the first one failed.
        assertEquals(List.of("second"), seen);
    }

    @Test
    public void connectionResultFetchesServiceOrReportsFailure() {
        SignInBroker broker = new SignInBroker();
        broker.grant(null, "profile");
        ApiManager manager = new ApiManager();
        ApiKey key = new ApiKey("plus");
        ApiClientState state = new ApiClientState();
        manager.clients.put(key, state);

        RemoteClient plain = new RemoteClient(broker, false, Set.of("profile"));
        // With status 0 and the granted "profile" scope, the service is fetched from the broker.
        run(18, new ConnectionStatus(0), new ConnectionRequest(manager, key, plain));
        assertNotNull(plain.service);

        RemoteClient refused = new RemoteClient(broker, false, Set.of("drive"));
        run(18, new ConnectionStatus(0), new ConnectionRequest(manager, key, refused));
        // An ungranted scope is refused: the client records the reason and the manager's client
        // state gets failure code 10.
        assertEquals("Failed to get service from broker.", refused.disconnectReason);
        assertEquals(10, state.failure.code);

        RemoteClient signIn = new RemoteClient(broker, true, Set.of());
        ConnectionRequest request = new ConnectionRequest(manager, key, signIn);
        run(18, new ConnectionStatus(0), request);
        // A client that needs sign-in gets no service until an account accessor and a granted
        // scope are supplied.
        assertNull(signIn.service);
        broker.grant("user@example.test", "drive");
        request.accountAccessor = new AccountAccessor("user@example.test");
        request.scopes = Set.of("drive");
        run(18, new ConnectionStatus(0), request);
        assertNotNull(signIn.service);

        run(18, new ConnectionStatus(4), request);
        // A non-zero status is passed on as the failure code, here 4.
        assertEquals(4, state.failure.code);
    }
}
