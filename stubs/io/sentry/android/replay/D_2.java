// Stand-in for the Sentry window recorder's capture task: runs the recorder's capture.
package io.sentry.android.replay;

public final class D_2 implements Runnable {
    public final Runnable capture;

    public D_2(Runnable capture) {
        this.capture = capture;
    }

    @Override
    public void run() {
        capture.run();
    }
}
