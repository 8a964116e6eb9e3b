package app.futures;

/** Attaches a completer to the work that completes it; returns a tag naming that work. */
public interface CompleterAttacher {
    Object initialize(FutureCompleter completer);
}
