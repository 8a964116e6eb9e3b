package app.cameraimpl;

/** A value that observers are handed, such as a camera's state. */
public interface ObservedValue {
}
