package app.logging;

/** Why events were dropped, as the dropped-events counts record it. */
public enum DropReason {
    INVALID_PAYLOD
}
