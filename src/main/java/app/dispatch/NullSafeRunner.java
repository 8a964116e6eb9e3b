/*
 * Calls refresh on the target StateSource. Mode 0 calls it directly and so throws
 * NullPointerException on a null target, while every other mode skips a null target.
 */
package app.dispatch;

import app.cameraimpl.StateSource;

public final class NullSafeRunner implements Runnable {
    public final int mode;
    public final StateSource target;

    public NullSafeRunner(StateSource target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.refresh();
                return;
            case 1:
                if (target != null) {
                    target.refresh();
                    return;
                }
                return;
            // Any mode other than 0 and 1 behaves exactly like mode 1.
            default:
                if (target != null) {
                    target.refresh();
                    return;
                }
                return;
        }
    }
}
