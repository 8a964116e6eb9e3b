/*
 * Runs one small action chosen by an integer opcode: it casts the stored target to the type that
 * opcode expects and then acts on it. The actions include writing marked session values or keys to
 * a store, dispatching registry entries, draining a task queue, retrying a camera open, cancelling
 * futures, releasing components, emitting process lifecycle events, restoring a replay segment
 * from disk and replacing a window manager's view list. Both opcode and target are fixed at
 * construction. A target of the wrong type for its opcode fails with ClassCastException only when
 * run() executes. Several branches read or update shared state on the target under that target's
 * own lock.
 */
package app.dispatch

import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import callbacks.CallbackHolder

import camera.CameraState
import camera.ReopenTask

import components.ComponentHandle
import components.ComponentSession

import config.Settings

import core.ComponentHost
import core.Task
import core.Trigger

import crash.PendingKeys

import filters.CacheFileFilter

import flags.FlagState

import flutter.EngineHolder

import futures.PendingResult
import futures.ResultSetter

import io.sentry.Breadcrumb
import io.sentry.ReplayRecording
import io.sentry.SentryLevel
import io.sentry.SentryReplayEvent
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import io.sentry.android.core.a_2
import io.sentry.android.core.d
import io.sentry.android.core.p_2
import io.sentry.android.replay.C_2
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.e_2
import io.sentry.android.replay.k_2
import io.sentry.android.replay.n_2
import io.sentry.android.replay.v_2
import io.sentry.android.replay.z_2
import io.sentry.protocol.SentryId

import java.io.File
import java.io.StringReader
import java.util.LinkedList
import java.util.concurrent.ScheduledFuture

import metadata.SessionMarker
import metadata.SessionMetadata

import queue.TaskQueue

import refresh.RefreshJob

import registry.RegistryEntry
import registry.RegistryKey

import stages.Stage

import toast.ToastHolder

import util.DateTools
import util.FileTools
import util.HintTools

import views.ViewListTransform

/**
 * Opcodes 0 through 28 have their own branches. Any other value falls to the else branch, which
 * treats target as v_2.
 */
class DispatchRunnable(
    val opcode: Int,
    val target: Any?
) : Runnable {

    /**
     * Binds opcode 24, so run() updates the time field and flag of the given a_2. The Settings
     * argument is not stored.
     */
    constructor(watchDog: a_2, settings: Settings) : this(24, watchDog)

    /**
     * Takes a snapshot of the keys under the lock only when they are marked. It clears the mark in
     * the same lock, then does the store write outside the lock so that the I/O does not hold
     * pending's monitor.
     */
    private fun writePendingKeys() {
        val pending = target as PendingKeys
        var snapshot: Map<String, String>? = null
        // This is cleared before the marked check, so at the moment the snapshot is taken
        // queuedWrite already reads as empty.
        pending.queuedWrite.set(null)
        synchronized(pending) {
            val keys = pending.keys
            if (keys.isMarked) {
                snapshot = keys.reference.snapshot()
                // The same reference is kept and only the mark is reset, so an unchanged key set
                // is not written a second time.
                keys.set(keys.reference, false)
            }
        }
        // The snapshot is copied into a local val so it can be null-checked after the synchronized
        // block; nothing is written when the keys were unmarked.
        val keysToWrite = snapshot
        if (keysToWrite != null) {
            val metadata = pending.metadata
            metadata.store.writeKeys(metadata.sessionId as String, keysToWrite, pending.internal)
        }
    }

    /**
     * Calls prepare() first, then dispatches entries while holding registry.lock. Selected keys
     * that are no longer registered are skipped. For example, a selection of {A, B} with only A
     * registered dispatches A alone.
     */
    private fun flushRegistry() {
        val job = target as RefreshJob
        job.prepare()
        val registry = job.registry
        val selected = job.selectedKeys as HashSet<*>?
        synchronized(registry.lock) {
            // Without a selection every registered key is dispatched.
            for (key in selected ?: registry.entries.keys) {
                val registryKey = key as RegistryKey
                if (registry.entries.containsKey(registryKey)) {
                    registry.dispatch(registry.entries[registryKey] as RegistryEntry)
                }
            }
        }
    }

    /**
     * Holds c0 for the whole body, so it never interleaves with other code that locks c0. f0 is
     * set to null on every path, which makes a repeated call do nothing.
     */
    private fun unregisterNetworkBreadcrumbs() {
        val integration = target as NetworkBreadcrumbsIntegration
        synchronized(integration.c0) {
            if (integration.f0 != null) {
                val context = integration.X
                val logger = integration.Z
                val callback = integration.f0
                // When no manager is available, the unregister call is skipped, but the debug line
                // is still logged and f0 is still cleared.
                val manager = ConnectivityHelper.getConnectivityManager(context, logger)
                if (manager != null) {
                    try {
                        manager.unregisterNetworkCallback(callback)
                    } catch (throwable: Throwable) {
                        // An unregister failure is logged as a warning and not rethrown, so the
                        // callback reference is cleared anyway.
                        logger.log(SentryLevel.WARNING, "unregisterNetworkCallback failed", throwable)
                    }
                }
                integration.Z.log(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration removed.")
            }
            integration.f0 = null
        }
    }

    override fun run() {
        when (opcode) {
            0 -> {
                (target as OwnerRef).owner as ComponentOwner
            }
            1 -> (target as Worker).execute()
            // Follows the same pattern as writePendingKeys for a single value: read and unmark
            // under the lock, then write outside it. A null value that is marked is still written.
            2 -> {
                val metadata = target as SessionMetadata
                val pendingValue = metadata.pendingValue
                var value: String? = null
                var changed = false
                synchronized(pendingValue) {
                    if (pendingValue.isMarked) {
                        value = pendingValue.reference
                        pendingValue.set(value, false)
                        changed = true
                    }
                }
                if (changed) {
                    metadata.store.writeValue(metadata.sessionId as String, value)
                }
            }
            3 -> writePendingKeys()
            4 -> {
                // Runs queued tasks one by one until the queue is empty or a task is active.
                while (true) {
                    val queue = target as TaskQueue
                    val tasks = queue.tasks
                    if (tasks.isEmpty() || queue.active != null) {
                        return
                    }
                    // The task runs while it is still at the head and is removed only afterwards.
                    // If it throws, it stays queued. If it sets queue.active, the loop stops at
                    // the next check.
                    tasks[0].runnable.run()
                    tasks.removeAt(0)
                }
            }
            5 -> {
                val task = target as ReopenTask
                // Only the PENDING_OPEN and OPENING_WITH_ERROR states lead to a retry. Any other
                // state at run time makes this a no-op.
                if (task.controller.state == CameraState.PENDING_OPEN || task.controller.state == CameraState.OPENING_WITH_ERROR) {
                    task.controller.tryOpen(false)
                }
            }
            6 -> {
                val holder = target as CallbackHolder
                // The state is rechecked when this runs, so handleOpened() is skipped if the
                // camera left OPENED after this was scheduled.
                if (holder.owner.state == CameraState.OPENED) {
                    holder.owner.handleOpened()
                }
            }
            7 -> (target as PendingResult).cancel(true)
            8 -> (target as ResultSetter).set(null)
            // cancel(true) allows the task to be interrupted if it is already running.
            9 -> (target as ScheduledFuture<*>).cancel(true)
            10 -> (target as FlagState).active = false
            11 -> (target as ComponentHandle).close()
            12 -> {
                val session = target as ComponentSession
                // The flag is set first, so it already reads true during advance(). The same holds
                // for opcode 16.
                session.finished = true
                session.advance()
            }
            13 -> (target as Trigger).fire()
            14 -> (target as Task).execute()
            15 -> {
                // A null map means nothing is released. Each value is released and the keys are
                // ignored. Opcode 17 does the same for a ComponentHost.
                val components = (target as ComponentOwner).components
                if (components != null) {
                    for (component in components.values) {
                        component.release()
                    }
                }
            }
            16 -> {
                val stage = target as Stage
                stage.finished = true
                stage.advance()
            }
            17 -> {
                val components = (target as ComponentHost).components
                if (components != null) {
                    for (component in components.values) {
                        component.release()
                    }
                }
            }
            18 -> (target as EngineHolder).loader.jni.prefetchDefaultFontManager()
            19 -> flushRegistry()
            20 -> {
                target as SessionMarker
            }
            21 -> {
                val owner = target as ProcessLifecycleOwner
                val registry = owner.registry
                // ON_PAUSE is sent only when no component is resumed. ON_STOP also requires
                // pauseSent, so STOP never comes before PAUSE. For example, resumed 0 and started
                // 0 sends both events and sets both flags, while resumed 1, started 0 and
                // pauseSent false sends neither.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            22 -> {
                val toast = (target as ToastHolder).toast
                // A holder with no toast is skipped.
                toast?.show()
            }
            23 -> (target as io.flutter.plugin.platform.o_2).e(false)
            24 -> {
                val watchDog = target as a_2
                // uptimeMillis is monotonic and does not change with wall-clock changes. The time
                // is stored before h0 is cleared.
                watchDog.g0 = SystemClock.uptimeMillis()
                watchDog.h0.set(false)
            }
            25 -> (target as d).a.a.p()
            26 -> (target as p_2).a(null, true)
            27 -> unregisterNetworkBreadcrumbs()
            28 -> {
                // Restores the last segment of a previous replay from disk and captures it.
                val integration = target as ReplayIntegration
                val observer = integration.options.findPersistingScopeObserver()
                if (observer != null) {
                    // If the replay id is absent, or the observer is missing, control reaches the
                    // final l("").
                    val storedReplayId = observer.read(integration.options, "replay.json", String::class.java)
                    if (storedReplayId != null) {
                        val replayId = SentryId(storedReplayId)
                        // The empty id ends the work here without touching the disk.
                        if (replayId == SentryId.EMPTY_ID) {
                            integration.l("")
                            return
                        }
                        val options = integration.options
                        val cacheDirPath = options.cacheDirPath
                        val replayDir: File?
                        if (!cacheDirPath.isNullOrEmpty()) {
                            replayDir = File(options.cacheDirPath!!, "replay_$replayId")
                            replayDir.mkdirs()
                        } else {
                            options.logger.log(SentryLevel.WARNING, "SentryOptions.cacheDirPath is not set, session replay is no-op")
                            replayDir = null
                        }
                        // When replayDir is null, File(null, name) is simply the relative path
                        // named by the child.
                        val segmentFile = File(replayDir, ".ongoing_segment")
                        val lastSegment: e_2?
                        if (!segmentFile.exists()) {
                            options.logger.log(SentryLevel.DEBUG, "No ongoing segment found for replay: %s", replayId)
                            FileTools.deleteRecursively(replayDir)
                            lastSegment = null
                        } else {
                            val values = LinkedHashMap<String, String>()
                            // Each line is read as key=value, split at the first '='; a line
                            // without '=' is skipped, and a repeated key keeps its last value.
                            segmentFile.useLines { lines ->
                                lines.forEach { line ->
                                    val parts = line.split("=", limit = 2)
                                    if (parts.size == 2) values[parts[0]] = parts[1]
                                }
                            }
                            // toIntOrNull turns a malformed number into null, which then fails the
                            // check below. For example, config.width=abc causes the replay
                            // directory to be deleted.
                            val height = values["config.height"]?.toIntOrNull()
                            val width = values["config.width"]?.toIntOrNull()
                            val frameRate = values["config.frame-rate"]?.toIntOrNull()
                            val bitRate = values["config.bit-rate"]?.toIntOrNull()
                            val segmentId = values["segment.id"]?.toIntOrNull()
                            // A timestamp or replay type that fails to parse becomes null through
                            // the catch and is rejected in the same way.
                            val timestamp = try {
                                DateTools.parse(values["segment.timestamp"] ?: "")
                            } catch (e: Throwable) {
                                null
                            }
                            val replayType = try {
                                SentryReplayEvent.ReplayType.valueOf(values["replay.type"] ?: "")
                            } catch (e: Throwable) {
                                null
                            }
                            // Every field must be present and valid, and a segment id of -1 is
                            // also rejected.
                            if (height != null && width != null && frameRate != null && bitRate != null &&
                                segmentId != null && segmentId != -1 && timestamp != null && replayType != null
                            ) {
                                val recorderConfig = z_2(width, height, 1.0f, 1.0f, frameRate, bitRate)
                                val cache = k_2(options, replayId)
                                cache.i()?.listFiles(CacheFileFilter(2, cache))
                                val frames = cache.f0
                                // Frames come from cache.f0. If that list is empty, the whole
                                // replay directory is removed.
                                if (frames.isEmpty()) {
                                    options.logger.log(SentryLevel.DEBUG, "No frames found for replay: %s, deleting the replay", replayId)
                                    FileTools.deleteRecursively(replayDir)
                                    lastSegment = null
                                } else {
                                    // Sorting by b makes first() the earliest frame and last() the
                                    // latest one.
                                    frames.sortBy { it.b }
                                    // SESSION replays keep the stored segment id; every other type
                                    // restarts at 0.
                                    val currentSegmentId = if (replayType == SentryReplayEvent.ReplayType.SESSION) segmentId else 0
                                    // Buffered replays start at their first frame.
                                    val segmentTimestamp = if (replayType != SentryReplayEvent.ReplayType.SESSION) {
                                        DateTools.fromMillis(frames.first().b)
                                    } else {
                                        timestamp
                                    }
                                    // One frame interval is added so that the last frame has a
                                    // length. For example, last frame 10000, start 4000 and
                                    // frameRate 2 gives 6000 + 500 = 6500. The interval uses
                                    // integer division, so frameRate 3 adds 333.
                                    val duration = frames.last().b - segmentTimestamp.time + 1000 / frameRate
                                    val recordingJson = values["replay.recording"]
                                    // The payload is copied into a LinkedList. A missing recording
                                    // or payload gives an empty list. Deserialization errors are
                                    // not caught here.
                                    val events = if (recordingJson != null) {
                                        val recording = options.serializer.deserialize(StringReader(recordingJson), ReplayRecording::class.java)
                                        (if (recording?.payload != null) LinkedList(recording.payload!!) else null) ?: emptyList()
                                    } else {
                                        emptyList()
                                    }
                                    val screenAtStart = values["replay.screen-at-start"]
                                    lastSegment = e_2(
                                        recorderConfig, cache, segmentTimestamp, currentSegmentId, duration,
                                        replayType, screenAtStart, events.sortedBy { it.timestamp }
                                    )
                                }
                            } else {
                                options.logger.log(SentryLevel.DEBUG, "Incorrect segment values found for replay: %s, deleting the replay", replayId)
                                FileTools.deleteRecursively(replayDir)
                                lastSegment = null
                            }
                        }
                        if (lastSegment == null) {
                            integration.l("")
                            return
                        }
                        // The as? cast yields null when the stored value is not a List.
                        val breadcrumbs = observer.read(integration.options, "breadcrumbs.json", List::class.java) as? List<Breadcrumb>
                        val recorderConfig = lastSegment.a
                        val events = LinkedList(lastSegment.h)
                        // Builds the segment from the restored fields together with the recorder
                        // config's dimensions, frame rate and bit rate.
                        val segment = io.sentry.android.replay.capture.j_2.a(
                            integration.d0, integration.options, lastSegment.e, lastSegment.c, replayId,
                            lastSegment.d, recorderConfig.b, recorderConfig.a, lastSegment.f, lastSegment.b,
                            recorderConfig.e, recorderConfig.f, lastSegment.g, breadcrumbs, events
                        )
                        // A capture happens only when the result is a k_2 and the hub is non-null;
                        // otherwise nothing is sent.
                        if (segment is io.sentry.android.replay.capture.k_2) {
                            val hint = HintTools.withTypeCheck(n_2())
                            val hub = integration.d0
                            if (hub != null) {
                                // The recording is attached to the hint before the hint is passed
                                // along with segment.a.
                                hint.replayRecording = segment.b
                                hub.s(segment.a, hint)
                            }
                        }
                        // l receives the stored id once a segment has been restored, whether or
                        // not it was sent. Every other path that does not throw calls l("")
                        // exactly once.
                        integration.l(storedReplayId)
                        return
                    }
                }
                integration.l("")
            }
            else -> {
                val spy = target as v_2
                // When X is set, the view list is left untouched.
                if (!spy.X.get()) {
                    val transform = ViewListTransform(2, spy)
                    try {
                        val windowManager = C_2.b.value
                        if (windowManager != null) {
                            // Either lazy value can be null, and in that case the replacement is
                            // skipped.
                            val viewsField = C_2.c.value
                            if (viewsField != null) {
                                // The current list is passed through the transform, and the list
                                // it returns is written back into the same field of the same
                                // window manager.
                                val views = viewsField.get(windowManager) as ArrayList<View>
                                viewsField.set(windowManager, transform.invoke(views))
                            }
                        }
                    } catch (throwable: Throwable) {
                        // Any reflection or cast failure is logged under the tag and swallowed, so
                        // run() returns normally.
                        Log.w("WindowManagerSpy", throwable)
                    }
                }
            }
        }
    }
}
