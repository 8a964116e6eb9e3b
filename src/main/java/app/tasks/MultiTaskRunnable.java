/*
 * Packs many unrelated small jobs into one Runnable: the integer kind picks the branch that run
 * takes, and each branch casts payload and target to the types it needs. Some branches finish
 * async work, such as a registration future, a continuation, a callable or queued coroutine tasks.
 * Others talk to a remote measurement service, deliver task listeners, open an overflow menu, or
 * handle a connection result. Payload is the only mutable field, because the task-draining branch
 * stores its next task there before it hands this same object back to its dispatcher. toString
 * adds detail only for kind 0.
 */
package app.tasks;

import serial.SequentialExecutor;

import servicecalls.ServiceCallTask;

import coroutines.DispatchException;
import coroutines.ExceptionHandling;
import coroutines.TaskDispatcher;

import deferred.DelayedTask;

import app.parcel.FlagEntry;
import app.parcel.FutureResults;

import analytics.AppMetadata;
import app.measurement.ConfigFlags;
import analytics.EventLogger;
import analytics.EventsComponent;
import analytics.JobCallback;
import analytics.MeasurementHost;
import analytics.MeasurementService;
import analytics.ReferrerFetcher;
import analytics.RemoteServiceClient;
import analytics.ScannerServiceConnection;
import analytics.ScreenInfo;
import analytics.ServiceBinder;
import analytics.TriggerUriEntry;
import analytics.WorkerScheduler;

import app.adapter.CompletionCallback;
import app.adapter.ContinuationRunner;
import app.adapter.FailureCallback;
import app.adapter.ListenerHolder;
import app.adapter.SerializingAdapter;
import app.adapter.TaskCompletion;
import app.adapter.TaskExecutionException;
import app.adapter.TaskHandle;
import app.adapter.TaskState;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.B_2;
import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import io.sentry.h1_2;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import context.EmptyContext;

import connection.ConnectionRequest;

import menuhost.TimedRange;

import api.ApiClientState;
import api.ApiManager;

import scheduling.DispatchSupport;
import scheduling.ParallelismLimiter;

import binder.RemoteProxy;

import app.functional.ValueConsumer;

import actionmenu.OverflowMenuPresenter;
import actionmenu.OverflowPopup;

import menubuilder.MenuModel;
import menubuilder.PopupHelper;

import menucallbacks.MenuCallback;

import jobs.JobRunner;

import processing.ProcessingException;

import status.ConnectionStatus;

import client.RemoteClient;

import common.AccountAccessor;
import common.Checks;

import text.ToStringBuilder;

/**
 * Each instance is fixed to one kind at construction, so callers must pair the kind with payload
 * and target objects of the types that branch casts to, or run fails with a ClassCastException.
 */
public final class MultiTaskRunnable implements Runnable {

    public final int kind;
    /**
     * Not final, so the kind 1 branch can replace it with the next queued task before it
     * re-dispatches this runnable.
     */
    public Object payload;
    public final Object target;

    public MultiTaskRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Sets the same three fields as the first constructor, with the arguments in a different
     * order.
     */
    public MultiTaskRunnable(Object target, Object payload, int kind, boolean marker) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Holds the holder's lock while reading and calling the listener, so a listener cleared under
     * the same lock is never called afterwards; a null listener means nothing is delivered.
     */
    private final void deliverSuccess() {
        ListenerHolder holder = (ListenerHolder) target;
        synchronized (holder.lock) {
            CompletionCallback callback = (CompletionCallback) holder.listener;
            if (callback != null) {
                callback.onComplete((TaskHandle) payload);
            }
        }
    }

    /**
     * Same locking as deliverSuccess, but passes the failure read from the payload task to the
     * failure callback.
     */
    private final void deliverFailure() {
        ListenerHolder holder = (ListenerHolder) target;
        synchronized (holder.lock) {
            FailureCallback callback = (FailureCallback) holder.listener;
            if (callback != null) {
                callback.onFailure(((TaskHandle) payload).getFailure());
            }
        }
    }

    @Override
    public final void run() {
        boolean dispatchNeeded;
        switch (kind) {
            // Waits on the registration future. An ExecutionException passes only its cause to the
            // callback, and any other runtime error or Error is passed as is; both paths return
            // before the registration state changes.
            case 0:
                io.sentry.internal.debugmeta.c_2 callback = (io.sentry.internal.debugmeta.c_2) target;
                FlagEntry entry = (FlagEntry) payload;
                try {
                    FutureResults.awaitDone(entry);
                } catch (ExecutionException e) {
                    callback.G(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    callback.G(e);
                    return;
                }
                // On success the component leaves the in-progress state and sets state 1, logs the
                // registered URI, and then moves on to the next registration.
                EventsComponent events = (EventsComponent) callback.Z;
                events.checkOnWorkerThread();
                callback.E();
                events.registrationInProgress = false;
                events.registrationState = 1;
                EventLogger logger = events.host.logger;
                MeasurementHost.requireInitialized(logger);
                TriggerUriEntry uriEntry = (TriggerUriEntry) callback.Y;
                logger.verbose.logWithValue(uriEntry.uri, "Successfully registered trigger URI");
                events.continueRegistration();
                return;
            // Drains the limiter's queue on one worker thread. Each task's own throwable is caught
            // and reported, so one failing task does not stop the loop.
            case 1:
                ParallelismLimiter limiter = (ParallelismLimiter) target;
                try {
                    int batchCount = 0;
                    // Runs queued tasks, giving the thread back to the dispatcher after every 16 tasks when it asks for it.
                    while (true) {
                        try {
                            ((Runnable) payload).run();
                        } catch (Throwable error) {
                            ExceptionHandling.handleException(error, EmptyContext.INSTANCE);
                        }
                        Runnable nextTask = limiter.pollTask();
                        if (nextTask == null) {
                            break;
                        }
                        payload = nextTask;
                        // The count is never reset in this loop, so after the 16th follow-up task
                        // the dispatcher is asked again before every later task. For example, with
                        // 20 queued follow-ups it is asked before tasks 17 through 20.
                        batchCount++;
                        if (batchCount >= 16) {
                            TaskDispatcher dispatcher = limiter.dispatcher;
                            try {
                                dispatchNeeded = dispatcher.isDispatchNeeded(limiter);
                            } catch (Throwable error) {
                                throw new DispatchException(error, dispatcher, limiter);
                            }
                            if (dispatchNeeded) {
                                // Payload already holds the next task, so the re-dispatched run
                                // starts with that task and a fresh local count of zero.
                                DispatchSupport.safeDispatch(limiter.dispatcher, limiter, this);
                                return;
                            }
                        }
                    }
                    return;
                } catch (Throwable error) {
                    synchronized (limiter.workerLock) {
                        ParallelismLimiter.RUNNING_WORKERS.decrementAndGet(limiter);
                    }
                    throw rethrowUnchecked(error);
                }
            case 2:
                ScannerServiceConnection connection = (ScannerServiceConnection) target;
                String packageName = connection.packageName;
                ReferrerFetcher fetcher = connection.referrerFetcher;
                MeasurementHost referrerHost = fetcher.host;
                WorkerScheduler scheduler = referrerHost.scheduler;
                MeasurementHost.requireInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                // Asks the referrer service for this package: the request bundle goes into a
                // parcel, transaction code 1 is sent, and the reply is read back as a Bundle and
                // then recycled.
                Bundle referrerRequest = new Bundle();
                referrerRequest.putString("package_name", packageName);
                B_2 referrerService = (B_2) payload;
                try {
                    RemoteProxy proxy = (z_2) referrerService;
                    Parcel data = proxy.obtainData();
                    com.google.android.gms.internal.measurement.y_2.c(data, referrerRequest);
                    Parcel reply = proxy.transact(data, 1);
                    Bundle response = (Bundle) com.google.android.gms.internal.measurement.y_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        MeasurementHost.requireInitialized(referrerHost.logger);
                        referrerHost.logger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementHost.requireInitialized(referrerHost.logger);
                    referrerHost.logger.error.logWithValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                // Whatever the remote call returned, this branch ends by checking the worker
                // thread again and then throwing IllegalStateException, so it never returns
                // normally.
                WorkerScheduler finalScheduler = referrerHost.scheduler;
                MeasurementHost.requireInitialized(finalScheduler);
                finalScheduler.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            case 3:
                // Both checks run on the client before app metadata is built, then the payload
                // goes to the service through a task of kind 9.
                RemoteServiceClient client = ((AppMeasurementDynamiteService) target).a.remoteClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                AppMetadata metadata = client.buildAppMetadata(false);
                client.runOnService(new ServiceCallTask(client, metadata, (M_2) payload, 9));
                return;
            case 4:
                ((EventsComponent) target).applyEnabledFlag((Boolean) payload, true);
                return;
            case 5:
                EventsComponent eventsComponent = ((AppMeasurementDynamiteService) target).a.events;
                MeasurementHost.requireComponent(eventsComponent);
                // Installing the same interceptor again is always accepted. A different one passes
                // the state check only when no interceptor is set yet, so replacing an existing
                // interceptor is rejected.
                io.sentry.internal.debugmeta.c_2 interceptor = (io.sentry.internal.debugmeta.c_2) payload;
                eventsComponent.checkOnWorkerThread();
                eventsComponent.checkInitialized();
                io.sentry.internal.debugmeta.c_2 currentInterceptor = eventsComponent.eventInterceptor;
                if (interceptor != currentInterceptor) {
                    Checks.requireState("EventInterceptor already set.", currentInterceptor == null);
                }
                eventsComponent.eventInterceptor = interceptor;
                return;
            case 6:
                RemoteServiceClient screenClient = (RemoteServiceClient) target;
                MeasurementService service = screenClient.service;
                MeasurementHost screenHost = screenClient.host;
                // With no bound service, the screen update is logged as failed and dropped; it is
                // not queued.
                if (service == null) {
                    MeasurementHost.requireInitialized(screenHost.logger);
                    screenHost.logger.error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screen = (ScreenInfo) payload;
                    // A null screen is sent as id 0 with null name and class name, still tagged
                    // with the app's package name.
                    if (screen == null) {
                        service.setCurrentScreen(0L, null, null, screenHost.context.getPackageName());
                    } else {
                        service.setCurrentScreen(screen.id, screen.name, screen.className, screenHost.context.getPackageName());
                    }
                    // Called only after a successful remote call; a RemoteException skips it and
                    // is only logged.
                    screenClient.afterServiceCall();
                    return;
                } catch (RemoteException e) {
                    MeasurementHost.requireInitialized(screenHost.logger);
                    screenHost.logger.error.logWithValue(e, "Failed to send current screen to the service");
                    return;
                }
            case 7:
                RemoteServiceClient.onDisconnected(((ServiceBinder) target).client, (ComponentName) payload);
                return;
            case 8:
                RemoteServiceClient reconnectClient = ((ServiceBinder) target).client;
                // The binder reference is dropped first, whichever reconnect path is taken.
                reconnectClient.service = null;
                // A delayed reconnect happens only when the config flag is on and the status code
                // is 7777. For example, code 7777 with the flag off, or any other code, retries at
                // once.
                if (reconnectClient.host.config.isEnabled(null, ConfigFlags.DELAYED_RECONNECT) && ((ConnectionStatus) payload).code == 7777) {
                    // The single-thread scheduler is created lazily and kept on the client, so
                    // later delayed reconnects reuse it.
                    if (reconnectClient.reconnectExecutor == null) {
                        reconnectClient.reconnectExecutor = Executors.newScheduledThreadPool(1);
                    }
                    reconnectClient.reconnectExecutor.schedule(new DelayedTask(9, this), ((Long) ConfigFlags.RECONNECT_DELAY_MILLIS.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    return;
                }
                reconnectClient.retryConnection();
                return;
            case 9:
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                // Tells the job service that this job's parameters are finished, using the service
                // held by the job runner payload.
                Service jobService = ((JobRunner) payload).service;
                JobParameters jobParameters = (JobParameters) target;
                ((JobCallback) jobService).onJobFinished(jobParameters);
                return;
            case 10:
                // A canceled source task cancels the continuation's result without calling the
                // continuation.
                if (((TaskState) payload).canceled) {
                    ((ContinuationRunner) target).result.setCanceled();
                    return;
                }
                Object continuationResult;
                try {
                    continuationResult = ((ContinuationRunner) target).continuation.apply((TaskHandle) payload);
                } catch (TaskExecutionException e) {
                    // A wrapped Exception is unwrapped so the result carries the real cause; when
                    // the cause is an Error or null, the wrapper itself is stored.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationRunner) target).result.setException((Exception) e.getCause());
                        return;
                    }
                    ((ContinuationRunner) target).result.setException(e);
                    return;
                } catch (Exception e) {
                    ((ContinuationRunner) target).result.setException(e);
                    return;
                }
                ((ContinuationRunner) target).result.setResult(continuationResult);
                return;
            case 11:
                deliverSuccess();
                return;
            case 12:
                deliverFailure();
                return;
            case 13:
                // Runs the callable and stores its value or failure on the task state. Exceptions
                // are stored as they are, and any other Throwable is wrapped in a RuntimeException
                // so it is recorded as a failure and not thrown from run.
                TaskState callableState = (TaskState) payload;
                try {
                    callableState.setResult(((Callable) target).call());
                    return;
                } catch (Exception e) {
                    callableState.setException(e);
                    return;
                } catch (Throwable th) {
                    callableState.setException(new RuntimeException(th));
                    return;
                }
            case 14:
                ((ValueConsumer) payload).accept(target);
                return;
            case 15:
                // Opens a pending overflow popup for the presenter.
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) target;
                MenuModel menu = presenter.menu;
                if (menu != null) {
                    MenuCallback menuCallback = menu.callback;
                    if (menuCallback != null) {
                        SerializingAdapter adapter = ((ActionMenuView) menuCallback.menuView).v0;
                        if (adapter != null) {
                            Toolbar toolbar = (Toolbar) adapter.owner;
                            OverflowMenuPresenter toolbarPresenter = toolbar.c0.u0;
                            PopupHelper popup;
                            if (toolbarPresenter == null || (popup = toolbarPresenter.overflowPopup) == null || !popup.isShowing()) {
                                Iterator iterator = toolbar.I0.providers.iterator();
                                if (iterator.hasNext()) {
                                    ((TimedRange) iterator.next()).getClass();
                                    throw null;
                                }
                            }
                        }
                    }
                }
                View anchorHost = presenter.menuView;
                // The popup is shown only when the presenter's menu view is attached to a window,
                // which a non-null window token indicates.
                if (anchorHost != null && anchorHost.getWindowToken() != null) {
                    OverflowPopup overflowPopup = (OverflowPopup) payload;
                    // A popup that is already showing is simply recorded. One that is not showing
                    // is shown only if it has an anchor view; without an anchor it is neither
                    // shown nor recorded.
                    if (overflowPopup.isShowing()) {
                        presenter.overflowPopup = overflowPopup;
                    } else if (overflowPopup.anchorView != null) {
                        overflowPopup.show(0, 0, false, false);
                        presenter.overflowPopup = overflowPopup;
                    }
                }
                // The pending open request is cleared on every path that reaches here, shown or
                // not, so a new open can be queued.
                presenter.pendingOpen = null;
                return;
            case 16:
                Callable callable = (Callable) payload;
                TaskCompletion completion = (TaskCompletion) target;
                Object callResult;
                try {
                    callResult = callable.call();
                } catch (ProcessingException e) {
                    completion.fail(e);
                    return;
                } catch (Exception e) {
                    completion.fail(new ProcessingException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                completion.complete(callResult);
                return;
            case 17:
                SequentialExecutor executor = (SequentialExecutor) payload;
                // Marks the current thread as the executor's runner; the check fails if another
                // run has not yet cleared the marker, so only one task runs at a time.
                Checks.checkState(executor.runningThread.getAndSet(Thread.currentThread()) == null);
                Runnable runnable = (Runnable) target;
                try {
                    runnable.run();
                } catch (Throwable e) {
                    try {
                        executor.runningThread.set(null);
                        executor.scheduleNext();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                executor.runningThread.set(null);
                executor.scheduleNext();
                return;
            default:
                // Handles a connection result for one API client. When the manager no longer
                // tracks the client key, the result is ignored.
                ConnectionRequest connectionRequest = (ConnectionRequest) target;
                ConnectionStatus status = (ConnectionStatus) payload;
                ApiManager manager = connectionRequest.manager;
                ApiClientState clientState = manager.clients.get(connectionRequest.apiKey);
                if (clientState != null) {
                    // Status code 0 means the connection succeeded; any other code is reported to
                    // the client state as a connection failure.
                    if (status.code == 0) {
                        AccountAccessor accessor = connectionRequest.accountAccessor;
                        Set scopes = connectionRequest.scopes;
                        connectionRequest.ready = true;
                        RemoteClient remoteClient = connectionRequest.client;
                        // Clients that need sign-in get the remote service only with an account
                        // accessor. Ready was just set to true, so in practice only a null
                        // accessor makes this return without a request.
                        if (remoteClient.requiresSignIn()) {
                            if (!connectionRequest.ready || accessor == null) {
                                return;
                            }
                            remoteClient.getRemoteService(accessor, scopes);
                            return;
                        }
                        try {
                            remoteClient.getRemoteService(null, remoteClient.defaultScopes());
                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            remoteClient.disconnect("Failed to get service from broker.");
                            clientState.onConnectionFailed(new ConnectionStatus(10), null);
                            return;
                        }
                        return;
                    }
                    clientState.onConnectionFailed(status, null);
                }
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Only kind 0 adds detail: one part holding the target is linked after the builder's
        // current tail and becomes the new tail, and the builder then formats the chain.
        switch (kind) {
            case 0:
                ToStringBuilder builder = new ToStringBuilder(MultiTaskRunnable.class.getSimpleName());
                h1_2 part = new h1_2(26);
                ((h1_2) builder.tail).Z = part;
                builder.tail = part;
                part.Y = (io.sentry.internal.debugmeta.c_2) target;
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Always builds a kind 2 runnable that sends the referrer request through the given service
     * for this connection.
     */
    public MultiTaskRunnable(ScannerServiceConnection connection, B_2 referrerService, ScannerServiceConnection owner) {
        this.kind = 2;
        this.payload = referrerService;
        this.target = connection;
    }

    // Throws any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable escapes unchanged. The RuntimeException
        // return type lets callers write throw rethrowUnchecked(e), so the compiler sees that path
        // end, although the method never returns.
        throw (T) thrown;
    }
}
