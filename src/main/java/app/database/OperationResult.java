package app.database;

import java.io.Serializable;
import java.util.HashMap;

/** The outcome of a database operation: its result, or an error message with details. */
public interface OperationResult {
    void success(Serializable result);

    void error(String message, HashMap details);
}
