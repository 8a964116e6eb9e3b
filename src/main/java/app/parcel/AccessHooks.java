package app.parcel;

public final class AccessHooks {
    private AccessHooks() {
    }

    /** Called each time a record is reached; no hook is installed in this code base. */
    public static void onAccess() {
    }
}
