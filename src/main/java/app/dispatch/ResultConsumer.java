/*
 * Consumes values on behalf of a TimedRange owner, with kind choosing how each value is checked
 * before the access hook runs.
 */
package app.dispatch;

import app.checks.ValueChecks;
import app.functional.ValueConsumer;
import app.parcel.AccessHooks;
import app.parcel.FlagEntry;
import app.parcel.TimedRange;

public final class ResultConsumer implements ValueConsumer {
    public final int kind;
    public final TimedRange owner;

    public ResultConsumer(TimedRange owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                ValueChecks.check(value);
                owner.getClass();
                AccessHooks.onAccess();
                throw null;
            case 1:
                ValueChecks.check(value);
                owner.getClass();
                AccessHooks.onAccess();
                throw null;
            default:
                // The cast throws ClassCastException unless the value is a FlagEntry, and the
                // entry is not used further. owner.getClass() only forces a NullPointerException
                // on a null owner before AccessHooks.onAccess runs.
                FlagEntry entry = (FlagEntry) value;
                owner.getClass();
                AccessHooks.onAccess();
                return;
        }
    }
}
