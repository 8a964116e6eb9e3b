package app.futuresutil;

import app.futuresapi.PendingResult;

/** Turns a value into the pending result of the next step. */
public interface AsyncTransform {
    PendingResult apply(Object value);
}
