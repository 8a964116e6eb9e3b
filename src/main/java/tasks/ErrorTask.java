package tasks;

import app.scanner.ScannerEventListener;

/**
 * Delivers an error on the thread it runs on; kind 4 hands it to a ScannerEventListener.
 */
public final class ErrorTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Exception error;

    public ErrorTask(int kind, Object target, Exception error) {
        this.kind = kind;
        this.target = target;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ((ScannerEventListener) target).onError(error);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
