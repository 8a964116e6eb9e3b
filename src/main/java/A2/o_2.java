package A2;

import app.scanner.ScanResult;
import app.scanner.ScannerEventListener;

/**
 * Delivers a value on the thread it runs on; kind 3 hands a ScanResult to its listener.
 */
public final class o_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public o_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                ((ScannerEventListener) target).onScan((ScanResult) value);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
