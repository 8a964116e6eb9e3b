package app.config;

/** A device quirk: a known deviation that code works around. */
public interface Quirk {
}
