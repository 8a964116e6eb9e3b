/*
 * Tests ResultConsumer and NullSafeRunner, each built directly with a kind. The StateSource lambda
 * raises refreshes on every call, so the count shows how many runs refreshed.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.cameraimpl.StateSource;
import app.parcel.FlagEntry;
import app.parcel.TimedRange;

import org.junit.Test;

public class DispatchPartsTest {
    private int refreshes;
    private final StateSource source = () -> refreshes++;

    @Test
    public void resultConsumerTakesFlagEntryByDefaultAndKindsZeroOneThrow() {
        TimedRange owner = new TimedRange(1, 2, 3, 4, 5L);
        new ResultConsumer(owner, 2).accept(new FlagEntry());
        // Kind 2 casts its argument, so a String throws ClassCastException. A null owner, kind 0,
        // and kind 1 with a null argument each throw NullPointerException.
        assertThrows(ClassCastException.class, () -> new ResultConsumer(owner, 2).accept("text"));
        assertThrows(NullPointerException.class, () -> new ResultConsumer(null, 2).accept(new FlagEntry()));
        assertThrows(NullPointerException.class, () -> new ResultConsumer(owner, 0).accept(new FlagEntry()));
        assertThrows(NullPointerException.class, () -> new ResultConsumer(owner, 1).accept(null));
    }

    @Test
    public void nullSafeRunnerRefreshesAndOnlyModeZeroNeedsSource() {
        new NullSafeRunner(source, 0).run();
        new NullSafeRunner(source, 1).run();
        new NullSafeRunner(source, 2).run();
        assertEquals(3, refreshes);
        // Modes 1 and 2 run without a source and add no refresh; only mode 0 fails on a null
        // source.
        new NullSafeRunner(null, 1).run();
        new NullSafeRunner(null, 2).run();
        assertThrows(NullPointerException.class, () -> new NullSafeRunner(null, 0).run());
    }
}
