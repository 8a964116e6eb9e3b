package app.futuresapi;

import java.util.concurrent.Future;

/** The result of asynchronous work. */
public interface PendingResult extends Future<Object> {
}
