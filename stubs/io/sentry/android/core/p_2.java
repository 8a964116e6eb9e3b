// Stand-in for a callback of the Sentry Android SDK that receives a value and whether it is final.
package io.sentry.android.core;

public final class p_2 {
    public Object value = new Object();
    public boolean done;

    public void a(Object value, boolean done) {
        this.value = value;
        this.done = done;
    }
}
