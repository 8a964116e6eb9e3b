package clock;

/** The wall clock that an EventStore is built with. */
public final class ClockSource {
}
