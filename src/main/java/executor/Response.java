package executor;

import java.util.Map;

/**
 * One message of the "com.honeywell.IExecutor" protocol: the JSON text and a map of parameters
 * that JSON can't carry, such as binders.
 */
public final class Response {
    public String json;
    public Map params;
}
