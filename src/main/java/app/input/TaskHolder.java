/*
 * Holds an int kind and two untyped slots, first and second, so one class can play several
 * unrelated roles. Each constructor sets kind and fills the slots, and each method casts the slots
 * to the types its role needs, so a method must only be called on an instance built by the
 * matching constructor. The roles include future callbacks that switch on kind, Sentry logging
 * gated by options, registries of primitive constructors and wrappers, camera capture session
 * calls, and lookups of registrars or backends from service meta-data. The slots are shared
 * mutable state: cancelPending clears first, and getBackend replaces a null second with a cached
 * map.
 */
package app.input;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.BaseBundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import api.StatusException;

import app.adapter.SerializingAdapter;
import app.adapter.TaskResultSource;
import app.client.R;
import app.dispatch.Dispatcher;
import app.eventstore.EventStore;
import app.eventstore.StoreConfig;
import app.parcel.Requirements;
import app.parcel.StateChecks;

import camera2.CameraController;
import camera2.CaptureCallbackWrapper;
import camera2.SessionHandle;

import capture.CaptureExecutor;

import check.Arguments;

import clock.ClockSource;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.Status;

import control.OperationCanceled;

import discovery.DiscoveryConfig;

import emoji.EmojiEntry;
import emoji.GlyphChecker;
import emoji.GlyphSpan;

import flatbuffer.MetadataTable;

import future.CancellableFuture;
import future.CompletionHandle;

import futures.FutureListener;
import futures.PendingResult;

import inject.ValueProvider;

import io.sentry.ILogger;
import io.sentry.SentryEnvelopeHeader;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.c1_2;
import io.sentry.internal.debugmeta.IDebugMetaLoader;
import io.sentry.protocol.r_2;
import io.sentry.protocol.t_2;
import io.sentry.protocol.y_2;
import io.sentry.protocol.z_2;
import io.sentry.s0_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;

import paint.PaintGlyphs;
import paint.PaintOption;
import paint.PaintSupport;

import primitive.CreatedPrimitive;

import provide.InstanceFactory;

import quirk.QuirkRegistry;

import registrar.RegistrarEntry;

import registry.ConstructorIndex;
import registry.PrimitiveConstructorEntry;
import registry.RegistryContents;

import schedule.ScheduledTask;

import session.SessionParams;

import shared.KindTask;

import sizes.SizeLookup;

import source.SourceHandle;

import store.StoreSchema;

import wrapper.WrapperSpec;

public class TaskHolder implements ILogger, IDebugMetaLoader, FutureListener, InstanceFactory {
    /**
     * Picks the branch in onComplete and onFailure and records which constructor built the
     * instance; being final, an instance cannot change role.
     */
    public final int kind;
    /**
     * Type depends on kind (for example a Context, a HashMap or a CameraCaptureSession); a
     * mismatched method call fails with ClassCastException.
     */
    public Object first;
    /**
     * Same rule as first; getBackend also uses a null value here to mean the backend map has not
     * been built yet.
     */
    public Object second;

    /**
     * Generic constructor for kinds with no dedicated one, such as 12, where onComplete expects
     * first to be a Surface and second its SurfaceTexture.
     */
    public TaskHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Removes a whole GlyphSpan with one key press instead of one char of it; isForward selects
     * forward-delete matching, otherwise backspace matching.
     */
    public static boolean deleteSpanOnBackspace(Editable editable, KeyEvent event, boolean isForward) {
        // Any modifier key makes it decline, so the default key handling runs.
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Only a collapsed caret qualifies; no selection (-1) or a range falls through to the
        // default deletion.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        // With start equal to end, this returns the spans that touch or contain the caret.
        GlyphSpan[] spans = editable.getSpans(selectionStart, selectionEnd, GlyphSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        for (GlyphSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            // Example with span [4,6): backspace at 6 matches spanEnd and deletes 4..6; forward
            // delete at 4 matches spanStart; caret 5 is strictly inside and matches either way;
            // forward delete at 6 matches nothing.
            if ((isForward && spanStart == selectionStart) || ((!isForward && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                // Only the first matching span is deleted, and true tells the caller the event was
                // consumed.
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }

    private final void ignoreError(Throwable error) {
    }

    @Override
    public void onFailure(Throwable error) {
        // Kind 10 ignores failures, kind 12 treats any failure as a broken invariant, and every
        // other kind forwards the outcome to the handles in the slots.
        switch (this.kind) {
            case 10:
                return;
            case 12:
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", error);
            default:
                if (error instanceof OperationCanceled) {
                    // Cancellation is passed on to the future in second without interrupting it,
                    // and cancel's result goes to StateChecks.checkState.
                    StateChecks.checkState(null, ((CancellableFuture) second).cancel(false));
                } else {
                    // Any other failure completes the handle in first with null rather than with
                    // the error, so the waiting side is released the same way as on success.
                    StateChecks.checkState(null, ((CompletionHandle) first).complete(null));
                }
                return;
        }
    }

    @Override // io.sentry.internal.debugmeta.IDebugMetaLoader
    public List loadDebugMeta() {
        // Expects the kind 6 constructor: first is the (application) Context and second the logger
        // for the failure messages.
        ILogger logger = (ILogger) second;
        AssetManager assets = ((Context) first).getAssets();
        // Try-with-resources closes the stream on every path; success yields a one-element list
        // holding the loaded properties.
        try (InputStream stream = new BufferedInputStream(assets.open("sentry-debug-meta.properties"))) {
            Properties properties = new Properties();
            properties.load(stream);
            return Collections.singletonList(properties);
        } catch (FileNotFoundException e) {
            logger.log(SentryLevel.INFO, e, "%s file was not found.", new Object[]{"sentry-debug-meta.properties"});
            return null;
        } catch (IOException e) {
            logger.log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e);
            return null;
        } catch (RuntimeException e) {
            logger.log(SentryLevel.ERROR, e, "%s file is malformed.", new Object[]{"sentry-debug-meta.properties"});
            return null;
        }
    }

    /**
     * Sets the task's cancelled flag before cancelling its future so running code can observe it,
     * then clears first so later calls do nothing.
     */
    public void cancelPending() {
        ScheduledTask task = (ScheduledTask) this.first;
        if (task != null) {
            task.cancelled.set(true);
            task.future.cancel(true);
        }
        this.first = null;
    }

    @Override
    public void onComplete(Object result) {
        // Kind 10 runs when a released SessionHandle finishes: it is dropped from the controller's
        // pending set, and the camera may then be closed.
        switch (this.kind) {
            case 10:
                Void cameraResult = (Void) result;
                ((CameraController) second).releasedSessions.remove((SessionHandle) first);
                // Ordinals 1 and 5 go straight to the close check; 6, or 7 with a nonzero
                // errorCode, log the reopen message first; any other state returns. Example:
                // ordinal 7 with errorCode 0 returns without closing.
                int ordinal = ((CameraController) second).state.ordinal();
                if (ordinal != 1 && ordinal != 5) {
                    if (ordinal != 6 && (ordinal != 7 || ((CameraController) second).errorCode == 0)) {
                        return;
                    }
                    ((CameraController) second).debugLog("Camera reopen required. Checking if the current camera can be closed safely.", null);
                }
                // Close the camera once no released sessions are pending.
                if (((CameraController) second).releasedSessions.isEmpty()) {
                    // The device is closed only once no released sessions remain, and nulling
                    // cameraDevice keeps a later completion from closing it twice.
                    CameraController controller = (CameraController) second;
                    if (controller.cameraDevice != null) {
                        controller.debugLog("closing camera", null);
                        ((CameraController) second).cameraDevice.close();
                        ((CameraController) second).cameraDevice = null;
                    }
                }
                return;
            case 12:
                // Kind 12 releases the Surface and then its SurfaceTexture once the awaited future
                // has succeeded.
                Void surfaceResult = (Void) result;
                ((Surface) first).release();
                ((SurfaceTexture) second).release();
                return;
            default:
                // Default kinds complete the handle in first with null, matching the non-cancel
                // failure path.
                Void futureResult = (Void) result;
                StateChecks.checkState(null, ((CompletionHandle) first).complete(null));
                return;
        }
    }

    /**
     * Kind 13 delegate: the callback is wrapped to run through the executor, events are delivered
     * on the handler from SessionParams, and the burst's sequence id is returned;
     * CameraAccessException propagates.
     */
    public int captureBurstRequests(List requests, CaptureExecutor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return ((CameraCaptureSession) this.first).captureBurst(requests, new CaptureCallbackWrapper(executor, captureCallback), ((SessionParams) second).handler);
    }

    /**
     * Reads meta-data of the service named by config.serviceClass; a missing PackageManager,
     * missing service info or NameNotFoundException all leave metadata null, which yields an empty
     * list.
     */
    public ArrayList discoverRegistrars() {
        String noMetadataMessage = "Could not retrieve metadata, returning empty list of registrars.";
        ArrayList registrars = new ArrayList();
        DiscoveryConfig config = (DiscoveryConfig) this.second;
        Context context = (Context) this.first;
        Class serviceClass = config.serviceClass;
        BaseBundle metadata = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                // Without GET_META_DATA, metaData would be null.
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, serviceClass), PackageManager.GET_META_DATA);
                if (serviceInfo != null) {
                    metadata = serviceInfo.metaData;
                } else {
                    Log.w("ComponentDiscovery", serviceClass + " has no service info.");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        List registrarNames;
        if (metadata == null) {
            Log.w("ComponentDiscovery", noMetadataMessage);
            registrarNames = Collections.emptyList();
        } else {
            ArrayList names = new ArrayList();
            for (String key : metadata.keySet()) {
                // Only keys with the 31-char prefix whose value is the registrar marker count; key
                // "com.google.firebase.components:a.b.Reg" yields "a.b.Reg". Order follows the
                // bundle's key set.
                if ("com.google.firebase.components.ComponentRegistrar".equals(metadata.get(key)) && key.startsWith("com.google.firebase.components:")) {
                    names.add(key.substring(31));
                }
            }
            registrarNames = names;
        }
        Iterator iterator = registrarNames.iterator();
        while (iterator.hasNext()) {
            // Each name becomes a kind 1 RegistrarEntry; no class is loaded here.
            registrars.add(new RegistrarEntry(1, (String) iterator.next()));
        }
        return registrars;
    }

    /**
     * On the first call builds a name-to-class map from meta-data and caches it in second, so
     * later calls skip PackageManager; an empty map is cached when meta-data is missing, so that
     * lookup is not retried.
     */
    public CctBackendFactory getBackend(String name) {
        if (this.second == null) {
            Context context = (Context) this.first;
            BaseBundle metadata = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                this.second = Collections.emptyMap();
            } else {
                HashMap backends = new HashMap();
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    // Key "backend:x.Factory" with value "cct, alt" maps both "cct" and "alt" to
                    // "x.Factory"; substring(8) strips "backend:". The -1 limit keeps empty parts,
                    // which the isEmpty check then drops. A name listed under two keys keeps
                    // whichever key is iterated last.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        for (String part : ((String) value).split(",", -1)) {
                            String trimmed = part.trim();
                            if (!trimmed.isEmpty()) {
                                backends.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                this.second = backends;
            }
        }
        // An unknown name returns null before any reflection.
        String className = (String) ((Map) this.second).get(name);
        if (className == null) {
            return null;
        }
        try {
            // Creates a new instance on each call through the no-argument constructor; each caught
            // reflection failure is logged and returns null.
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        }
    }

    @Override
    public Object get() {
        // Builds a new EventStore on every call, reading the schema from the adapter in first at
        // call time and passing the provider in second.
        return new EventStore(new ClockSource(), new KindTask(8), StoreConfig.DEFAULT, (StoreSchema) ((SerializingAdapter) this.first).get(), (ValueProvider) this.second);
    }

    /**
     * Kind 5: first is the SerializingAdapter, second the SentryOptions. An empty map returns null
     * rather than an empty list; otherwise the calling thread's stack is added to the caller's map
     * if absent.
     */
    public ArrayList collectThreadStates(Map map, ArrayList threadIds, boolean skipCurrentThread) {
        boolean isCurrent;
        Thread currentThread = Thread.currentThread();
        if (!map.isEmpty()) {
            ArrayList threads = new ArrayList();
            if (!map.containsKey(currentThread)) {
                map.put(currentThread, currentThread.getStackTrace());
            }
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Thread thread = (Thread) entry.getKey();
                // A thread is marked current when it is the calling thread and skipCurrentThread
                // is false, or when its id is in threadIds; with threadIds [7], thread 7 is marked
                // regardless of which thread is calling.
                if ((thread != currentThread || skipCurrentThread) && (threadIds == null || !threadIds.contains(Long.valueOf(thread.getId())))) {
                    isCurrent = false;
                } else {
                    isCurrent = true;
                }
                StackTraceElement[] stackTrace = (StackTraceElement[]) entry.getValue();
                z_2 sentryThread = new z_2();
                sentryThread.Z = thread.getName();
                sentryThread.Y = thread.getPriority();
                sentryThread.X = thread.getId();
                sentryThread.f0 = thread.isDaemon();
                sentryThread.c0 = thread.getState().name();
                sentryThread.d0 = isCurrent;
                // Frames are built for every thread, but a stack trace is attached only when the
                // options allow it and at least one frame exists.
                List frames = ((SerializingAdapter) this.first).buildStackFrames(stackTrace, false);
                if (((SentryOptions) this.second).isAttachStacktrace() && frames != null && !frames.isEmpty()) {
                    y_2 stackTraceData = new y_2(frames);
                    stackTraceData.Z = Boolean.TRUE;
                    sentryThread.h0 = stackTraceData;
                }
                threads.add(sentryThread);
            }
            return threads;
        }
        return null;
    }

    @Override // io.sentry.ILogger
    public void log(SentryLevel level, String message, Object... args) {
        ILogger logger = (ILogger) this.second;
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, args);
        }
    }

    /**
     * Kind 22: looks up a string resource by name in the package captured at construction;
     * identifier 0 means no such resource and returns null instead of throwing.
     */
    public String getStringResource(String name) {
        Resources resources = (Resources) this.first;
        int identifier = resources.getIdentifier(name, "string", (String) this.second);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    @Override // io.sentry.ILogger
    public boolean isEnabled(SentryLevel level) {
        SentryOptions options = (SentryOptions) this.first;
        SentryLevel diagnosticLevel = options.getDiagnosticLevel();
        if (level != null && options.isDebug() && level.ordinal() >= diagnosticLevel.ordinal()) {
            return true;
        }
        return false;
    }

    @Override // io.sentry.ILogger
    public void log(SentryLevel level, Throwable throwable, String message, Object... args) {
        ILogger logger = (ILogger) this.second;
        if (logger != null && isEnabled(level)) {
            logger.log(level, throwable, message, args);
        }
    }

    /**
     * Kind 15 check cached in entry.glyphState: 0 means unchecked, so the first call tests the
     * paint and stores 2 or 1; later calls reuse that result. Returns true only for state 2.
     */
    public boolean measureSpanFits(CharSequence text, int start, int end, EmojiEntry entry) {
        boolean fits = true;
        if (entry.glyphState == 0) {
            GlyphChecker checker = (GlyphChecker) this.second;
            MetadataTable table = entry.metadataTable();
            int offset = table.offset(8);
            if (offset != 0) {
                table.buffer.getShort(offset + table.position);
            }
            checker.getClass();
            // One StringBuilder per thread is reused; resetting its length before copying chars
            // start..end-1 keeps earlier text out of the candidate.
            ThreadLocal threadLocal = GlyphChecker.builderCache;
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            StringBuilder sb = (StringBuilder) threadLocal.get();
            sb.setLength(0);
            while (start < end) {
                sb.append(text.charAt(start));
                start++;
            }
            TextPaint textPaint = checker.textPaint;
            String candidate = sb.toString();
            int level = PaintSupport.level;
            // 2 marks a glyph the paint can draw, 1 one it cannot.
            if (PaintGlyphs.hasGlyph(textPaint, candidate)) {
                entry.glyphState = 2;
            } else {
                entry.glyphState = 1;
            }
        }
        if (entry.glyphState != 2) {
            return false;
        }
        return fits;
    }

    @Override // io.sentry.ILogger
    public void log(SentryLevel level, String message, Throwable throwable) {
        ILogger logger = (ILogger) this.second;
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, throwable);
        }
    }

    /**
     * First holds the path; a missing, non-file or unreadable path returns null without logging,
     * and read errors are logged through second before returning null.
     */
    public Properties loadConfigFile() {
        String path = (String) this.first;
        try {
            File file = new File(path);
            if (!file.isFile() || !file.canRead()) {
                return null;
            }
            try (InputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
                Properties properties = new Properties();
                properties.load(inputStream);
                return properties;
            }
        } catch (IOException e) {
            ((s0_2) this.second).l(SentryLevel.ERROR, e, "Failed to load Sentry configuration from file: %s", new Object[]{path});
            return null;
        }
    }

    /**
     * Kind 1 registry keyed by key type plus CreatedPrimitive.class: re-registering an equal entry
     * is a no-op, while a non-equal one throws. Equality is tested in both directions so a
     * one-sided equals cannot pass.
     */
    public void registerPrimitive(PrimitiveConstructorEntry constructor) throws GeneralSecurityException {
        ConstructorIndex index = new ConstructorIndex(constructor.keyType, CreatedPrimitive.class);
        HashMap constructors = (HashMap) this.first;
        if (constructors.containsKey(index)) {
            PrimitiveConstructorEntry existing = (PrimitiveConstructorEntry) constructors.get(index);
            if (!existing.equals(constructor) || !constructor.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + index);
            }
            return;
        }
        constructors.put(index, constructor);
    }

    /**
     * Same registration rule keyed by input class in the second map; null is rejected before the
     * map is touched.
     */
    public void registerWrapper(WrapperSpec wrapper) throws GeneralSecurityException {
        if (wrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class inputClass = wrapper.inputClass();
        HashMap wrappers = (HashMap) this.second;
        if (wrappers.containsKey(inputClass)) {
            WrapperSpec existing = (WrapperSpec) wrappers.get(inputClass);
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + inputClass);
            }
            return;
        }
        wrappers.put(inputClass, wrapper);
    }

    public int setRepeatingBurstRequests(List requests, CaptureExecutor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        // Replaces any current repeating request on the kind 13 session and returns its sequence
        // id.
        return ((CameraCaptureSession) this.first).setRepeatingBurst(requests, new CaptureCallbackWrapper(executor, captureCallback), ((SessionParams) second).handler);
    }

    /**
     * Declares no checked exceptions; a CameraAccessException escapes unchecked through
     * rethrowUnchecked.
     */
    public int setSingleRepeatingRequest(CaptureRequest captureRequest, CaptureExecutor executor, CameraCaptureSession.CaptureCallback captureCallback) {
        try {
            return ((CameraCaptureSession) this.first).setRepeatingRequest(captureRequest, new CaptureCallbackWrapper(executor, captureCallback), ((SessionParams) second).handler);
        } catch (Throwable e) {
            // The helper always throws; writing throw here tells the compiler this path never
            // returns.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Kind 21: each synchronized map is copied while holding its own lock, then the copies are
     * walked without locks, so callbacks run lock-free and concurrent changes cannot break
     * iteration. A true value marks an entry to fail even when notifyAll is false; entries are not
     * removed.
     */
    public void notifyListeners(boolean notifyAll, Status status) {
        HashMap pending;
        HashMap sources;
        synchronized (((Map) this.first)) {
            pending = new HashMap((Map) this.first);
        }
        synchronized (((Map) this.second)) {
            sources = new HashMap((Map) this.second);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
            if (notifyAll || ((Boolean) entry.getValue()).booleanValue()) {
                ((PendingResult) entry.getKey()).completeExceptionally(new StatusException(status));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
            if (notifyAll || ((Boolean) entry.getValue()).booleanValue()) {
                ((TaskResultSource) entry.getKey()).fail(new StatusException(status));
            }
        }
    }

    /**
     * Second starts null, which getBackend reads as "map not built yet"; the caller supplies kind.
     */
    public TaskHolder(Context context, int kind) {
        this.kind = kind;
        this.second = null;
        this.first = context;
    }

    /**
     * Kind 1 gets fresh registry maps, and kind 21 gets synchronized weak-keyed maps whose entries
     * disappear once their keys are collected; other kinds leave both slots null.
     */
    public TaskHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.first = new HashMap();
                this.second = new HashMap();
                return;
            case 21:
                this.first = Collections.synchronizedMap(new WeakHashMap());
                this.second = Collections.synchronizedMap(new WeakHashMap());
                return;
            default:
                return;
        }
    }

    /**
     * Kind 22 stores the package that owns app_name, so getStringResource searches the app's own
     * resources.
     */
    public TaskHolder(Context context) {
        this.kind = 22;
        Arguments.checkNotNull(context);
        Resources resources = context.getResources();
        this.first = resources;
        this.second = resources.getResourcePackageName(R.string.app_name);
    }

    /**
     * Kind 19; the option argument is not stored.
     */
    public TaskHolder(String value, SourceHandle source, PaintOption option) {
        this.kind = 19;
        this.second = value;
        this.first = source;
    }

    /**
     * Kind 3: the URL is parsed right away; syntax errors surface as IllegalArgumentException,
     * directly from URI.create or wrapped from MalformedURLException.
     */
    public TaskHolder(String url, HashMap headers) {
        this.kind = 3;
        Requirements.requireNonNull(url, "url is required");
        try {
            this.first = URI.create(url).toURL();
            this.second = headers;
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Failed to compose the Sentry's server URL.", e);
        }
    }

    /**
     * Kind 2: options are required, but a null logger is allowed and turns the log overloads into
     * no-ops.
     */
    public TaskHolder(SentryOptions options, ILogger logger) {
        this.kind = 2;
        Requirements.requireNonNull(options, "SentryOptions is required.");
        this.first = options;
        this.second = logger;
    }

    /**
     * Kind 6: the application context is preferred so the holder does not keep a shorter-lived
     * context alive.
     */
    public TaskHolder(Context context, ILogger logger) {
        this.kind = 6;
        Context applicationContext = context.getApplicationContext();
        this.first = applicationContext != null ? applicationContext : context;
        this.second = logger;
    }

    /**
     * Kind 4: header and items are both required; items are stored as passed.
     */
    public TaskHolder(SentryEnvelopeHeader header, Collection items) {
        this.kind = 4;
        Requirements.requireNonNull(header, "SentryEnvelopeHeader is required.");
        this.first = header;
        Requirements.requireNonNull(items, "SentryEnvelope items are required.");
        this.second = items;
    }

    /**
     * Kind 5, the pair used by collectThreadStates.
     */
    public TaskHolder(SerializingAdapter serializingAdapter, SentryOptions options) {
        this.kind = 5;
        this.first = serializingAdapter;
        Requirements.requireNonNull(options, "The SentryOptions is required");
        this.second = options;
    }

    /**
     * Kind 13: getClass() forces a NullPointerException on a null session here rather than at
     * first use.
     */
    public TaskHolder(CameraCaptureSession cameraCaptureSession, SessionParams params) {
        this.kind = 13;
        cameraCaptureSession.getClass();
        this.first = cameraCaptureSession;
        this.second = params;
    }

    /**
     * Kind 1 from existing contents: the maps are copied, so later registrations leave the source
     * untouched.
     */
    public TaskHolder(RegistryContents contents) {
        this.kind = 1;
        this.first = new HashMap(contents.constructors);
        this.second = new HashMap(contents.wrappers);
    }

    /**
     * Kind 4 with a header built from the ids and a mutable list holding the single item.
     */
    public TaskHolder(t_2 eventId, r_2 sdkInfo, c1_2 item) {
        this.kind = 4;
        this.first = new SentryEnvelopeHeader(eventId, sdkInfo, null);
        ArrayList items = new ArrayList(1);
        items.add(item);
        this.second = items;
    }

    /**
     * Kind 16: the quirk is fetched from the registry at construction, paired with a size lookup
     * for this camera id.
     */
    public TaskHolder(String cameraId) {
        this.kind = 16;
        this.first = (ExtraSupportedOutputSizeQuirk) QuirkRegistry.current.get(ExtraSupportedOutputSizeQuirk.class);
        this.second = new SizeLookup(cameraId);
    }

    /**
     * Kind 15: second is the checker that measureSpanFits uses.
     */
    public TaskHolder(Dispatcher dispatcher, KindTask task, GlyphChecker checker) {
        this.kind = 15;
        this.first = dispatcher;
        this.second = checker;
    }

    /**
     * Kind 14: an empty map paired with the handler.
     */
    public TaskHolder(Handler handler) {
        this.kind = 14;
        this.first = new HashMap();
        this.second = handler;
    }

    /**
     * Kind 10: the session and controller that onComplete uses to drop the session and maybe close
     * the camera.
     */
    public TaskHolder(CameraController controller, SessionHandle session) {
        this.kind = 10;
        this.second = controller;
        this.first = session;
    }

    /**
     * Kind 11: first stays null.
     */
    public TaskHolder(CameraController controller) {
        this.kind = 11;
        this.second = controller;
        this.first = null;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
