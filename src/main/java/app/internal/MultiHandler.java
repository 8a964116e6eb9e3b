/*
 * Packs many unrelated callbacks into one class whose role is fixed when it is built: each
 * constructor sets kind and stores in target the object that role needs. Most methods cast target
 * to the type they expect, so calling a method meant for another role fails with
 * ClassCastException. Callers must therefore pair each instance with the methods of its own role.
 * Besides the constructors, only onMethodCall and toString branch on kind; the other methods rely
 * on target alone.
 */
package app.internal;

import app.support.CallForwarder;
import app.support.ConfigDefaults;
import app.support.ReportController;

import app.config.GuardedValue;
import app.config.Option;
import app.config.OptionConfig;
import app.config.OptionPriority;
import app.config.OptionSet;
import app.config.Quirk;
import app.config.ReadableOptions;
import app.config.ResultValue;

import app.core.BasicChannel;
import app.core.HttpRequest;
import app.core.OptionVisitor;

import app.profile.InstallCallback;

import app.future.FutureListener;

import app.layout.BoundsCallback;
import app.layout.ChildLayoutManager;
import app.layout.ItemLayoutParams;

import app.settings.AppSettings;
import app.settings.SettingsRequestData;

import app.parcel.CompletedTasks;
import app.parcel.Failures;

import app.measurement.ConfigFlag;
import app.measurement.ConfigFlags;
import app.measurement.EventListener;
import app.measurement.EventLogger;
import app.measurement.LogWriter;
import app.measurement.LoggingComponent;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementPreferences;
import app.measurement.MeasurementService;
import app.measurement.NetworkCallback;
import app.measurement.RangeInfo;
import app.measurement.Scheduler;
import app.measurement.SettingState;
import app.measurement.SettingStates;

import app.futures.FutureCompleter;

import app.reply.ReplyResult;

import app.adapter.CompletionListener;
import app.adapter.PendingTask;
import app.adapter.PendingTaskImpl;
import app.adapter.TaskCompletion;
import app.adapter.TimedRange;

import app.channel.BufferCodec;
import app.channel.CallHandler;
import app.channel.CallResult;
import app.channel.Channel;
import app.channel.ChannelCall;
import app.channel.JsonCodec;
import app.channel.MessageHandler;
import app.channel.StandardCodec;

import app.binder.BaseProxy;
import app.binder.Parcels;
import app.client.BaseClient;
import app.client.Payload;
import app.coroutines.SuspendedCall;
import app.database.OperationResult;
import app.engine.MessageReply;
import app.engine.MessengerHost;
import app.extension.LayoutInfoAdapter;
import app.handlers.CallbackAdapter;
import app.http.HttpResult;
import app.intrinsics.NullChecks;
import app.lang.ResultCallback;
import app.localization.LocalizationPlugin;
import app.logging.CrashLogger;
import app.net.RequestFactory;
import app.plugin.ChannelPlugin;
import app.processtext.ProcessTextPlugin;
import app.remote.ClientCall;
import app.service.ServiceClient;
import app.service.ServiceProxy;
import app.window.ConsumerHandler;
import app.window.ListenerRegistration;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstallReceiver;

import io.sentry.h1_2;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose callback; {@link #kind} selects which of its roles an instance plays.
 */
public final class MultiHandler implements
    TimedRange,
    ClientCall,
    ReadableOptions,
    OperationResult,
    InstallCallback,
    FutureListener,
    BoundsCallback,
    MessageHandler,
    CompletionListener,
    EventListener,
    NetworkCallback,
	CallHandler {
	public static volatile MultiHandler instance;

	/**
	 * Fixed at construction; after that only onMethodCall and toString read it, to choose which
	 * channel protocol to serve and how to print.
	 */
	public final int kind;
	/**
	 * Role-specific object that each method casts to its own expected type, such as a HashSet, a
	 * list of handlers, a URL string, a channel, a service or a completer; the messenger
	 * constructor leaves it null for kind 28.
	 */
	public Object target;

	public MultiHandler(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kind 3 gets a GuardedValue with its own lock object and kind 9 gets a SparseIntArray. Every
	 * other kind gets an empty HashSet, which is what getUnmodifiableSet expects.
	 */
	public MultiHandler(int kind) {
		this.kind = kind;
		switch(kind) {
			case 3: {
				Object readLock = new Object();
				target = new GuardedValue(readLock);
				break;
			}
			case 9:
				target = new SparseIntArray();
				break;
			default:
				target = new HashSet();
				break;
		}
	}

	/**
	 * Kind 12 keeps only the URL, which parseSettingsResponse later puts into its log messages.
	 */
	public MultiHandler(String url, RequestFactory requestFactory) {
		kind = 12;
		if (url == null) {
			throw new IllegalArgumentException("url must not be null.");
		}
		target = url;
	}
	/**
	 * Kind 5 stores a copy of the list, so later changes to the caller's list do not reach the
	 * handler lookups below, which cast target to a list of Quirk.
	 */
	public MultiHandler(List list) {
		kind = 5;
		target = new ArrayList<>(list);
	}

	/**
	 * Kind 28 registers a forwarder on the scribe channel without storing that channel, so target
	 * stays null. Kind 29 and every other kind keep their channel in target.
	 */
	public MultiHandler(MessengerHost messenger, int kind) {
		this.kind = kind;
		switch (kind) {
			case 28: {
				CallForwarder scribeHandler = new CallForwarder(24, this);
				Channel channel = new Channel(messenger, "flutter/scribe", StandardCodec.INSTANCE, null);

				channel.setHandler(scribeHandler);
				break;
			}
			case 29: {
				target = new BasicChannel(messenger, "flutter/system", JsonCodec.INSTANCE, null, 6);
				break;
			}
			default: {
				CallbackAdapter navigationHandler = new CallbackAdapter(29);
				Channel channel = new Channel(messenger, "flutter/navigation", StandardCodec.INSTANCE, null);
				target = channel;
				channel.setHandler(navigationHandler);
				break;
			}
		}
	}

	/**
	 * Counts complete batches: each time the running count reaches batchSize, a batch is recorded
	 * and the count restarts. For batchSize of at least 1 the result is size divided by batchSize,
	 * rounded down. For example, size 5 with batchSize 2 gives 2, and size 6 with batchSize 3 also
	 * gives 2.
	 */
	public static int countBatches(int size, int batchSize) {
		int inCurrentBatch = 0;
		int batchesUsed = 0;
		for (int index = 0; index < size; ++index) {
			inCurrentBatch += 1;
			if (inCurrentBatch == batchSize) {
				batchesUsed += 1;
				inCurrentBatch = 0;
			} else if (inCurrentBatch > batchSize) {
				batchesUsed += 1;
				inCurrentBatch = 1;
			}
		}
		inCurrentBatch += 1;
		if (inCurrentBatch > batchSize) {
			++batchesUsed;
		}
		return batchesUsed;
	}

	/**
	 * Only a single-character string is mapped through SettingStates.fromChar. Null, empty or
	 * longer values fall back to UNINITIALIZED, so "ab" gives UNINITIALIZED. The result is a kind
	 * 19 handler that holds the state.
	 */
	public static MultiHandler ofCharacter(String value) {
		SettingState state;
		if (TextUtils.isEmpty(value) || value.length() > 1) {
			state = SettingState.UNINITIALIZED;
		} else {
			state = SettingStates.fromChar(value.charAt(0));
		}
		return new MultiHandler(19, state);
	}

	/**
	 * Most header values come from the request data, while the client type and version are fixed.
	 * Any null value is left out by putNonNullHeader instead of being sent. The installation id is
	 * fetched from the provider on every call.
	 */
	public static void addSettingsHeaders(HttpRequest request, SettingsRequestData appData) {
		putNonNullHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", appData.googleAppId);
		putNonNullHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
		putNonNullHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.4.2");
		putNonNullHeader(request, "Accept", "application/json");
		putNonNullHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", appData.deviceModel);
		putNonNullHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", appData.osBuildVersion);
		putNonNullHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appData.osDisplayVersion);
		putNonNullHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", appData.installIdProvider.currentIds().installationId);
	}

	/**
	 * Every value in the map is a string; source is converted to its decimal form, so 4 becomes
	 * "4".
	 */
	public static HashMap createAppInfoParams(SettingsRequestData appData) {
		HashMap bodyParams = new HashMap();
		bodyParams.put("build_version", appData.buildVersion);
		bodyParams.put("display_version", appData.displayVersion);
		bodyParams.put("source", Integer.toString(appData.source));

		String instanceId = appData.instanceId;
		// Only send the instance id when one is present.
		if (!TextUtils.isEmpty(instanceId)) {
			bodyParams.put("instance", instanceId);
		}

		return bodyParams;
	}

	/**
	 * Requires request.headers to be a HashMap. A null value leaves any header already stored
	 * under that key untouched.
	 */
	public static void putNonNullHeader(HttpRequest request, String key, String value) {
		if (value != null) {
			((HashMap) request.headers).put(key, value);
		}
	}

	/**
	 * Joins the simple class names of the handlers, in list order, with " | ". Two handlers of
	 * classes A and B give "A | B", and an empty list gives an empty string; handlers must be a
	 * kind 5 instance.
	 */
	public static String describeHandlers(MultiHandler handlers) {
		ArrayList names = new ArrayList();

		for (Quirk handler : (ArrayList<Quirk>)handlers.target) {
			names.add(handler.getClass().getSimpleName());
		}
		StringBuilder builder = new StringBuilder();
		Iterator nameIterator = names.iterator();
		if (nameIterator.hasNext()) {
			// The separator is appended only when another name follows, so no trailing " | "
			// appears.
			while (true) {
				builder.append((CharSequence) nameIterator.next());
				if (!nameIterator.hasNext()) break;
				builder.append(" | ");
			}
		}
		return builder.toString();
	}
	/**
	 * Subclasses and implementers also match, because isAssignableFrom is used. findHandler, by
	 * contrast, needs the exact class.
	 */
	public boolean hasHandlerOf(Class handlerClass) {
		for (Quirk handler : (ArrayList<Quirk>)target) {
			if (handlerClass.isAssignableFrom(handler.getClass())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the first handler whose runtime class is exactly handlerClass, or null; an instance
	 * of a subclass does not match.
	 */
	public Quirk findHandler(Class handlerClass) {
		for (Quirk handler : (ArrayList<Quirk>)target) {
			if (handler.getClass() == handlerClass) {
				return handler;
			}
		}

		return null;
	}

	/**
	 * Collects, in list order, every handler assignable to handlerClass into a new list. The
	 * result is empty rather than null when nothing matches.
	 */
	public ArrayList getHandlersOf(Class handlerClass) {
		ArrayList handlers = new ArrayList();

		for (Quirk handler : (ArrayList<Quirk>)target) {
			if (handlerClass.isAssignableFrom(handler.getClass())) {
				handlers.add(handler);
			}
		}

		return handlers;
	}
	/**
	 * An empty origin logs an "_err" event under the "auto" origin, stamped with the current
	 * wall-clock time. Any non-empty origin throws IllegalStateException instead.
	 */
	@Override
	public void onEvent(String origin, String name, Bundle params) {
		EventLogger measurement = (EventLogger)target;
		if (TextUtils.isEmpty(origin)) {
			MeasurementService service = (MeasurementService) measurement.owner;
			// Calling getClass only forces a NullPointerException if the clock is missing; the
			// time itself comes from System.currentTimeMillis.
			service.clock.getClass();
			measurement.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
		} else {
			measurement.getClass();
			throw new IllegalStateException("Unexpected call on client side");
		}
	}
	/**
	 * Returns the outer edge below the child: its bottom plus the decoration inset plus the bottom
	 * margin. A bottom of 100, an inset of 4 and a margin of 8 give 112. The layout params must be
	 * ItemLayoutParams.
	 */
	@Override
	public int getChildEnd(View view) {
		ViewGroup.MarginLayoutParams params;
		params = (ItemLayoutParams) view.getLayoutParams();
		ChildLayoutManager manager = (ChildLayoutManager)target;
		manager.getClass();
		ItemLayoutParams layoutParams;
		layoutParams = (ItemLayoutParams) view.getLayoutParams();
		Rect rect = layoutParams.decorInsets;
		return view.getBottom() + rect.bottom + params.bottomMargin;
	}

	/**
	 * Mirrors getChildEnd above the child: top minus inset minus margin. A top of 50, an inset of
	 * 2 and a margin of 6 give 42.
	 */
	@Override
	public int getChildStart(View view) {
		ViewGroup.MarginLayoutParams params;
		params = (ItemLayoutParams) view.getLayoutParams();
		ChildLayoutManager manager = (ChildLayoutManager)target;
		manager.getClass();
		ItemLayoutParams insetParams = (ItemLayoutParams) view.getLayoutParams();
		Rect rect = insetParams.decorInsets;
		return view.getTop() - rect.top - params.topMargin;
	}
	@Override
	public int getParentStart() {
		return ((ChildLayoutManager)target).paddingLeft();
	}
	/**
	 * The right limit for children is the manager's width minus its right padding; getParentStart
	 * supplies the matching left padding.
	 */
	@Override
	public int getParentEnd() {
		ChildLayoutManager manager = (ChildLayoutManager)target;
		return manager.width - manager.paddingRight();
	}
	@Override
	public View getChildAt(int index) {
		return ((ChildLayoutManager)target).childAt(index);
	}
	/**
	 * The exception is checked first, so a failed task resumes the suspended call with a failure
	 * even if it was also marked canceled. Only a task without an exception is cancelled or
	 * resumed with its result, and the task must be a PendingTaskImpl.
	 */
	@Override
	public void onComplete(PendingTask task) {
		Exception exception = task.getException();
		if (exception == null) {
			if (((PendingTaskImpl) task).canceled) {
				((SuspendedCall)target).cancel(null);
			} else {
				((SuspendedCall)target).resumeWith(task.getResult());
			}
		} else {
			((SuspendedCall)target).resumeWith(Failures.create(exception));
		}
	}
	@Override
	public void onMessage(ByteBuffer message, MessageReply reply) {
		BufferCodec.INSTANCE.getClass();
		BufferCodec.decode(message);
		((MessengerHost)target).getClass();
	}

	@Override
	public void success(Serializable value) {
		((CallResult)target).success(value);
	}

	/**
	 * If resolving throws, the same completer is rejected with that throwable, so the exception
	 * does not escape this listener.
	 */
	@Override
	public void onSuccess(Object value) {
		FutureCompleter dispatcher = (FutureCompleter)target;
		try {
			dispatcher.resolve(value);
		} catch (Throwable throwable) {
			dispatcher.reject(throwable);
		}
	}
	@Override
	public void onFailure(Throwable throwable) {
		((FutureCompleter)target).reject(throwable);

	}

	/**
	 * Both branches return an already completed task with a null result. Null settings only log a
	 * warning and skip sending cached reports.
	 */
	@Override
	public PendingTaskImpl then(Object value) {
		AppSettings appSettings = (AppSettings)value;
		if (appSettings == null) {
			Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
			return CompletedTasks.of(null);
		} else {
			io.sentry.internal.debugmeta.c_2 holder = (io.sentry.internal.debugmeta.c_2)target;
			// The controller is prepared before its sender runs, and the pending-reports signal is
			// completed only after sending has been started.
			ReportController.prepare((ReportController) holder.Z);
			ReportController controller = (ReportController) holder.Z;
			controller.reportSender.sendReports(controller.appIds.googleAppId, null);
			controller.pendingReports.trySetResult(null);

			return CompletedTasks.of(null);

		}
	}

	@Override
	public void onDiagnostic() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
	}

	@Override
	public void error(String message, HashMap details) {
		((CallResult)target).error("sqlite_error", message, details);
	}

	/**
	 * Maps the result code to its name for the log; code 9 and unknown codes log an empty string.
	 * Codes 6, 7 and 8 go to the error log with detail cast to Throwable, so detail must be a
	 * Throwable or null for them. The raw code is then passed to the receiver.
	 */
	@Override
	public void onResult(int resultCode, Serializable detail) {
		String message;
		switch (resultCode) {
			case 1:
				message = "RESULT_INSTALL_SUCCESS";
				break;
			case 2:
				message = "RESULT_ALREADY_INSTALLED";
				break;
			case 3:
				message = "RESULT_UNSUPPORTED_ART_VERSION";
				break;
			case 4:
				message = "RESULT_NOT_WRITABLE";
				break;
			case 5:
				message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
				break;
			case 6:
				message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
				break;
			case 7:
				message = "RESULT_IO_EXCEPTION";
				break;
			case 8:
				message = "RESULT_PARSE_EXCEPTION";
				break;
			case 10:
				message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
				break;
			case 11:
				message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
				break;
			default:
				message = "";
		}

		if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
			Log.d("ProfileInstaller", message);
		} else {
			Log.e("ProfileInstaller", message, (Throwable)detail);
		}

		((ProfileInstallReceiver)target).setResultCode(resultCode);
	}

	/**
	 * Kind 25 serves the localization protocol, and every kind other than 24 and 25 serves the
	 * text-processing protocol. In both of those, no reply is sent when the plugin in the holder
	 * is null.
	 */
	@Override
	public void onMethodCall(ChannelCall call, CallResult result) {
		switch (kind) {
			default: {
				io.sentry.internal.debugmeta.c_2 holder = (io.sentry.internal.debugmeta.c_2)target;
				if ((ProcessTextPlugin)holder.Z != null) {
					String method = call.method;
					Object arguments = call.arguments;
					switch (method) {
						case "ProcessText.processTextAction":
							try {
								// Arguments arrive as a list holding the id, the label and the
								// editable flag, in that order. An IllegalStateException from the
								// plugin becomes an "error" reply carrying its message.
								ArrayList<?> argumentList = (ArrayList<?>)arguments;
								String id = (String)argumentList.get(0);
								String label = (String)argumentList.get(1);
								boolean editable = (Boolean)argumentList.get(2);
								((ProcessTextPlugin) holder.Z).processTextAction(id, label, editable, (ReplyResult) result);
							} catch (IllegalStateException exception) {
								((ReplyResult) result).error("error", exception.getMessage(), null);
								break;
							}
							break;
						case "ProcessText.queryTextActions":
							try {
								// The plugin's map of available actions is sent back unchanged on
								// success.
								HashMap processTextActions = ((ProcessTextPlugin) holder.Z).queryTextActions();
								((ReplyResult) result).success(processTextActions);
							} catch (IllegalStateException exception) {
								((ReplyResult) result).error("error", exception.getMessage(), null);
							}
							break;
						default:
							((ReplyResult) result).notImplemented();
					}
				}
				break;
			}
			case 24: {
				((ChannelPlugin)target).getClass();
				break;
			}
			case 25: {
				h1_2 localization = (h1_2)target;
				if ((LocalizationPlugin)localization.Z != null) {
					String method = call.method;
					method.getClass();

					// "key" is required, while "locale" is optional and is passed as null when
					// absent. A JSON error, such as a missing key, becomes an "error" reply.
					if (method.equals("Localization.getStringResource")) {
						JSONObject arguments = (JSONObject) call.arguments;
						try {
							String key = arguments.getString("key");
							String locale = null;
							if (arguments.has("locale")) {
								locale = arguments.getString("locale");
							}
							String resource = ((LocalizationPlugin) localization.Z).getStringResource(key, locale);
							((ReplyResult) result).success(resource);
						} catch (JSONException exception) {
							((ReplyResult) result).error("error", exception.getMessage(), null);
						}
					} else {
						((ReplyResult) result).notImplemented();
					}
				}
				break;
			}
		}
	}
	// Stores the bundle as a URI (origin as path, entries as query parameters) with the current time.
	public void recordEvent(String origin, Bundle bundle) {
		// Must run on the scheduler's worker thread, which is checked after the scheduler is
		// initialized. When the service is suppressed, nothing is stored.
		MeasurementService service = (MeasurementService)target;
		Scheduler scheduler = service.scheduler;
		MeasurementService.ensureInitialized(scheduler);
		scheduler.checkOnWorkerThread();

		if (service.isSuppressed()) {
			return;
		}

		Uri.Builder builder;
		String eventPathUrl;
		// An empty bundle yields no URI, so the stored event stays unchanged. Otherwise the origin
		// becomes the path, with "auto" used for an empty origin; origin must not be null here.
		if (bundle.isEmpty()) {
			eventPathUrl = null;
		} else {
			if (!(eventPathUrl = origin).isEmpty()) {
				builder = new Uri.Builder();
				builder.path(eventPathUrl);
			} else {
				eventPathUrl = "auto";
				builder = new Uri.Builder();
				builder.path(eventPathUrl);
			}

			Iterator bundleIter = bundle.keySet().iterator();

			// Each bundle key becomes a query parameter carrying its string value. For example,
			// origin "app" with key a holding "1" builds "app?a=1".
			while(bundleIter.hasNext()) {
				String key = (String)bundleIter.next();
				builder.appendQueryParameter(key, bundle.getString(key));
			}

			eventPathUrl = builder.build().toString();
		}

		// The URI and the current time are written together; hasRecordedEvents and shouldRetryNow
		// later read that time.
		if (!TextUtils.isEmpty(eventPathUrl)) {
			MeasurementPreferences preferences = service.preferences;
			MeasurementService.ensureNotNull(preferences);
			preferences.pendingEventUri.set(eventPathUrl);
			service.clock.getClass();
			long now = System.currentTimeMillis();
			preferences.pendingEventTime.set(now);
		}
	}
	/**
	 * Consumer is loaded through the target class loader because Proxy.newProxyInstance needs each
	 * proxy interface to be visible from the loader it is given.
	 */
	public Class loadConsumerClass() throws ClassNotFoundException {
		Class consumerClass = ((ClassLoader) target).loadClass("java.util.function.Consumer");
		NullChecks.requireExpression(consumerClass, "loader.loadClass(\"java.util.function.Consumer\")");
		return consumerClass;
	}
	/**
	 * Wraps the callback in a dynamic Consumer proxy and registers it on the component by
	 * reflection. It returns a registration holding the matching remove method, the component and
	 * that same proxy, so the listener can be unregistered later.
	 */
	public ListenerRegistration registerWindowLayoutListener(
			Object component,
			ResultCallback callback,
			Activity activity,
			LayoutInfoAdapter adapter
	) {
		try {
			ConsumerHandler handler = new ConsumerHandler(callback, adapter);
			Class proxyInterface = loadConsumerClass();
			Object proxy = Proxy.newProxyInstance(
					(ClassLoader) target,
					new Class[]{proxyInterface},
					handler
			);
			NullChecks.requireExpression(proxy, "newProxyInstance(loader,\u2026onsumerClass()), handler)");

			Class componentClass = component.getClass();
			Class consumerClass = loadConsumerClass();
			Method addListenerMethod = componentClass.getMethod(
				"addWindowLayoutInfoListener",
				Activity.class,
				consumerClass
			);
			// Reflection failures, and exceptions thrown by the component, are rethrown unchecked
			// through sneakyThrow.
			addListenerMethod.invoke(component, activity, proxy);

			Method removeListenerMethod = component.getClass()
				.getMethod("removeWindowLayoutInfoListener", loadConsumerClass());
			return new ListenerRegistration(removeListenerMethod, component, proxy);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Sends exactly one reply. A null status means granted and yields true, and a denial yields
	 * false. A pending request and any other status yield errors with distinct codes.
	 */
	public void reportPermissionStatus(String status) {
		ReplyResult pending = (ReplyResult) target;
		if (status == null) {
			pending.success(Boolean.TRUE);
		} else if (status.equals("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED")) {
			pending.success(Boolean.FALSE);
		} else if (status.equals("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING")) {
			pending.error("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", "Another request is ongoing and multiple requests cannot be handled at once.", null);
		} else {
			pending.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
		}
	}
	/**
	 * A stored time above zero counts as a recorded event; zero or a negative time means there is
	 * none.
	 */
	public boolean hasRecordedEvents() {
		MeasurementService service = (MeasurementService)target;
		MeasurementPreferences preferences = service.preferences;
		MeasurementService.ensureNotNull(preferences);
		return preferences.pendingEventTime.get() > 0L;
	}

	/**
	 * Requires a HashSet target. The returned view is read-only but backed by the set, so later
	 * changes to the set still show through it.
	 */
	public Set getUnmodifiableSet() {
		synchronized ((HashSet)target) {
			return Collections.unmodifiableSet((HashSet)target);
		}
	}


	/**
	 * code minus one picks the writer: 1 is debug, 2 error, 4 verbose, 5 warn, and any other value
	 * info. For error and warn, initBroadcast selects the monitor writer. Otherwise an inactive
	 * connection selects the service writer and an active one the plain writer.
	 */
	public void logInternalEvent(int code, String eventName, List params, boolean initBroadcast, boolean connectivityActive) {
		LogWriter writer;
		switch (code - 1) {
			case 1:
				if (initBroadcast) {
					MeasurementLogger logger = ((MeasurementService)((LoggingComponent)target).owner).logger;
					MeasurementService.ensureInitialized(logger);
					writer = logger.errorMonitor;
				} else if (!connectivityActive) {
					MeasurementLogger logger = ((MeasurementService)((LoggingComponent)target).owner).logger;
					MeasurementService.ensureInitialized(logger);
					writer = logger.errorService;
				} else {
					MeasurementLogger logger = ((MeasurementService)((LoggingComponent)target).owner).logger;
					MeasurementService.ensureInitialized(logger);
					writer = logger.error;
				}
				break;
			case 4:
				if (initBroadcast) {
					MeasurementLogger logger = ((MeasurementService)((LoggingComponent)target).owner).logger;
					MeasurementService.ensureInitialized(logger);
					writer = logger.warnMonitor;
				} else if (!connectivityActive) {
					MeasurementLogger logger = ((MeasurementService)((LoggingComponent)target).owner).logger;
					MeasurementService.ensureInitialized(logger);
					writer = logger.warnService;
				} else {
					MeasurementLogger logger = ((MeasurementService)((LoggingComponent)target).owner).logger;
					MeasurementService.ensureInitialized(logger);
					writer = logger.warn;
				}
				break;
			case 3: {
				MeasurementLogger logger = ((MeasurementService)((LoggingComponent)target).owner).logger;
				MeasurementService.ensureInitialized(logger);
				writer = logger.verbose;
				break;
			}
			case 0: {
				MeasurementLogger logger = ((MeasurementService)((LoggingComponent)target).owner).logger;
				MeasurementService.ensureInitialized(logger);
				writer = logger.debug;
				break;
			}
			default: {
				MeasurementLogger logger = ((MeasurementService)((LoggingComponent)target).owner).logger;
				MeasurementService.ensureInitialized(logger);
				writer = logger.info;
			}
		}

		// The parameter count picks the log overload. One or two parameters go ahead of the event
		// name, and three go after it. Zero parameters, or more than three, log only the name.
		int size = params.size();
		if (size != 1) {
			if (size != 2) {
				if (size != 3) {
					writer.log(eventName);
					return;
				}
				Object first = params.get(0);
				Object second = params.get(1);
				Object third = params.get(2);
				writer.log(eventName, first, second, third);
				return;
			}
			Object first = params.get(0);
			Object second = params.get(1);
			writer.log(first, second, eventName);
			return;
		}

		Object first = params.get(0);
		writer.log(first, eventName);
	}

	/**
	 * Returns true only when an event time is stored and strictly more than the configured retry
	 * interval has passed. A stored time of 1000, now 5000 and an interval of 3000 give 4000
	 * elapsed, so true; an elapsed time exactly equal to the interval gives false.
	 */
	public boolean shouldRetryNow() {
		if (!this.hasRecordedEvents()) {
			return false;
		}

		MeasurementService service = (MeasurementService)target;
		service.clock.getClass();
		long now = System.currentTimeMillis();
		MeasurementPreferences preferences = service.preferences;
		MeasurementService.ensureNotNull(preferences);
		long elapsed = now - preferences.pendingEventTime.get();
		ConfigFlag retryInterval = ConfigFlags.EVENT_RETRY_INTERVAL;

		return elapsed > service.config.getLong(null, retryInterval);
	}

	/**
	 * The option-reading methods below all delegate to ConfigDefaults with this instance as the
	 * source, while getOptions supplies OptionSet.EMPTY.
	 */
	@Override
	public Set getPriorities(Option context) {
		return ConfigDefaults.getPriorities(this, context);
	}

	/**
	 * Throws ClassCastException when the options hold a value for ReadableOptions.TARGET, and
	 * returns normally when that lookup yields null.
	 */
	public void ensureNoResult() {
		if (this.getOptions().retrieveOptionOrDefault(ReadableOptions.TARGET, null) != null) {
			throw new ClassCastException();
		}
	}

	@Override
	public OptionConfig getOptions() {
		return OptionSet.EMPTY;
	}

	@Override
	public OptionPriority getOptionPriority(Option option) {
		return ConfigDefaults.getOptionPriority(this, option);
	}

	@Override
	public boolean containsOption(Option option) {
		return ConfigDefaults.containsOption(this, option);
	}

	@Override
	public Set listOptions() {
		return ConfigDefaults.listOptions(this);
	}

	@Override
	public void visitOptions(OptionVisitor visitor) {
		ConfigDefaults.visitOptions(this, visitor);
	}

	@Override
	public Object retrieveOptionOrDefault(Option option, Object defaultValue) {
		return ConfigDefaults.retrieveOptionOrDefault(this, option, defaultValue);
	}

	@Override
	public Object retrieveOptionWithPriority(Option option, OptionPriority priority) {
		return ConfigDefaults.retrieveOptionWithPriority(this, option, priority);
	}

	@Override
	public Object retrieveOption(Option option) {
		return ConfigDefaults.retrieveOption(this, option);
	}
	/**
	 * Only statuses 200 to 203 are parsed, so 204 or any error status logs the status and URL and
	 * returns null. A body that fails to parse is logged along with the response text, and null is
	 * returned then too. Requires a kind 12 instance, whose target is the URL.
	 */
	public JSONObject parseSettingsResponse(HttpResult settingsResponse) {
		int statusCode = settingsResponse.code;
		CrashLogger logger = CrashLogger.INSTANCE;
		logger.debug("Settings response code was: " + statusCode);
		String url = (String)target;

		JSONObject settingsJson = null;
		boolean requestWasUnsuccessful = statusCode != 200 && statusCode != 201 && statusCode != 202 && statusCode != 203;

		if (requestWasUnsuccessful) {
			String errorMessage = "Settings request failed; (status: " + statusCode + ") from " + url;
			if (logger.isLoggable(Log.ERROR)) {
				Log.e("FirebaseCrashlytics", errorMessage, null);
			}
			return settingsJson;
		}
		String utfResponse = settingsResponse.body;

		try {
			settingsJson = new JSONObject(utfResponse);
		} catch (Exception exception) {
			logger.error("Failed to parse settings JSON from " + url, exception);
			logger.error("Settings response " + utfResponse, null);
		}
		return settingsJson;

	}

	/**
	 * Writes the interface token and then the payload into a pooled parcel and sends transaction
	 * code 1 one-way. The parcel is recycled in finally even if the call throws. The completion is
	 * set only after the call returns, and any failure is rethrown unchecked.
	 */
	@Override
	public void accept(Object client, Object completion) {
		try {
			BaseClient baseClient = (ServiceClient) client;
			TaskCompletion taskCompletion = (TaskCompletion) completion;
			BaseProxy proxy = (ServiceProxy) baseClient.getService();
			Parcel parcel = Parcel.obtain();
			parcel.writeInterfaceToken(proxy.descriptor);
			Parcels.writeTyped(parcel, (Payload) target);
			try {
				// One-way transaction, no reply parcel.
				proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
			} finally {
				parcel.recycle();
			}
			taskCompletion.setResult(null);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Passes every response detail, including a possible IOException, straight to the target's
	 * handler.
	 */
	@Override
	public void onResponse(String url, int status, IOException exception, byte[] body, Map headers) {
		((RangeInfo)target).handleResponse(url, status, exception, body, headers);
	}

	/**
	 * Kind 4 prints its result value as "[Result: <Value: x>]"; other kinds use the default Object
	 * form.
	 */
	@Override
	public String toString() {
		switch (kind) {
			case 4: {
				String value = "Value: " + (ResultValue) target;
				return "[Result: <" + value + ">]";
			}
			default:
				return super.toString();
		}
	}

	// Rethrows any throwable without declaring checked exceptions.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At the call sites T is inferred as RuntimeException, and the unchecked cast is erased,
		// so the original throwable is thrown whether it is checked or not. Callers put throw in
		// front so the compiler treats the call as ending the method.
		throw (T) thrown;
	}

}
