package source;

/** The source a TaskHolder of kind 19 holds with its value. */
public final class SourceHandle {
}
