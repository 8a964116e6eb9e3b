/*
 * Stand-in for the data-collection gate of the minified Crashlytics library: the stored choice,
 * its override and the task that opens when collection is enabled.
 */
package A2;

import android.content.SharedPreferences;

import V1.i_2;

public final class D_2 {
    public final SharedPreferences a;
    public final Object c = new Object();
    public i_2 d = new i_2();
    public boolean e;
    public boolean f;
    public Boolean g;

    public D_2(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** Whether collection is on: the override when set, else on by default. */
    public boolean a() {
        return g == null || g;
    }
}
