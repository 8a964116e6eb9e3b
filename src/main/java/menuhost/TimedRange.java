package menuhost;

/**
 * A menu provider registered on a toolbar's MenuHost.
 */
public final class TimedRange {
}
