/*
 * Adapts capture events to other receivers, chosen by kind. Kind 1 holds a use-case group through
 * a weak reference and fans each result out to every callback of every use case, tagged with that
 * use case's tag bundle. Kind 2 feeds results into a CaptureProcessor under its lock. Kind 0
 * reacts only to cancellation, by posting a DispatchRunnable on the shared executor; every other
 * kind and event pair does nothing.
 */
package app.dispatch;

import app.camera.CameraUseCase;
import app.camera.CaptureProcessor;
import app.cameraimpl.CaptureEventCallback;
import app.cameraimpl.CaptureResultData;
import app.cameraresult.CaptureResultWrapper;
import app.capture.TaggedCaptureResult;
import app.capture.UseCaseGroup;
import app.parcel.ExecutorProvider;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ListenerAdapter extends CaptureEventCallback implements OwnerRef {
    public final int kind;
    /**
     * Holds the WeakReference to the group for kind 1 or the CaptureProcessor for kind 2. getOwner
     * returns it unchanged, so for kind 1 callers get the WeakReference, not the group.
     */
    public final Object ref;

    public ListenerAdapter(int kind, Object ref) {
        this.kind = kind;
        this.ref = ref;
    }

    public ListenerAdapter(UseCaseGroup group) {
        this.kind = 1;
        // The weak reference lets the group be collected while this callback is still registered;
        // after that, onEvent drops results silently.
        this.ref = new WeakReference<>(group);
    }

    @Override
    public Object getOwner() {
        return this.ref;
    }

    @Override
    public void onEvent(int captureConfigId, CaptureResultData result) {
        switch (kind) {
            case 1:
                UseCaseGroup group = (UseCaseGroup) ((WeakReference) ref).get();
                if (group != null) {
                    // Forward the result to every callback of every use case in the group.
                    Iterator it = group.useCases.iterator();
                    while (it.hasNext()) {
                        CameraUseCase useCase = (CameraUseCase) it.next();
                        Iterator callbacks = useCase.sessionSetup.captureSetup.callbacks.iterator();
                        while (callbacks.hasNext()) {
                            ((CaptureEventCallback) callbacks.next()).onEvent(captureConfigId, new TaggedCaptureResult(result, useCase.sessionSetup.captureSetup.tagBundle, -1L));
                        }
                    }
                    return;
                }
                return;
            case 2:
                CaptureProcessor processor = (CaptureProcessor) ref;
                synchronized (processor.lock) {
                    // Results arriving after the processor is closed are dropped. Entries are
                    // keyed by the result's key, so a second result with the same key replaces the
                    // first before processPending runs.
                    if (!processor.closed) {
                        processor.pendingResults.put(result.getKey(), new CaptureResultWrapper(result));
                        processor.processPending();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCancel(int captureConfigId) {
        switch (this.kind) {
            case 0:
                ExecutorProvider.getExecutor().execute(new DispatchRunnable(0, this));
                return;
            default:
                return;
        }
    }
}
