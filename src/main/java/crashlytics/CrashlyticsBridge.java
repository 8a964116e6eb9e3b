/*
 * Looks up the registered Crashlytics component and lets callers persist or clear the
 * collection-enabled setting. setCollectionEnabled writes the choice to shared preferences and
 * then, under a second lock, switches the controller between two states only when the outcome
 * changes.
 */
package crashlytics;

import A2.A_2;
import A2.D_2;

import android.content.SharedPreferences;

import V1.i_2;

import p2.f_2;

public final class CrashlyticsBridge {
    public final A_2 core;

    public CrashlyticsBridge(A_2 core) {
        this.core = core;
    }

    /**
     * Throws NullPointerException with a descriptive message, rather than returning null, when no
     * component is registered.
     */
    public static CrashlyticsBridge getInstance() {
        CrashlyticsBridge crashlyticsBridge = (CrashlyticsBridge) f_2.e().c(CrashlyticsBridge.class);
        if (crashlyticsBridge != null) {
            return crashlyticsBridge;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }

    public final void setCollectionEnabled(Boolean enabled) {
        D_2 controller = core.b;
        synchronized (controller) {
            controller.f = false;
            controller.g = enabled;
            SharedPreferences.Editor editor = controller.a.edit();
            // Null removes the stored key instead of writing false; apply persists the edit
            // asynchronously.
            if (enabled != null) editor.putBoolean("firebase_crashlytics_collection_enabled", enabled);
            else editor.remove("firebase_crashlytics_collection_enabled");
            editor.apply();
            synchronized (controller.c) {
                if (controller.a()) {
                    // Each branch runs only when controller.e differs from the result of
                    // controller.a(), and then flips e, so repeating a call with the same outcome
                    // changes nothing.
                    if (!controller.e) {
                        controller.d.d(null);
                        controller.e = true;
                    }
                } else if (controller.e) {
                    controller.d = new i_2();
                    controller.e = false;
                }
            }
        }
    }
}
