package api;

import java.util.HashMap;
import java.util.Map;

/**
 * The connected APIs' client states by key.
 */
public final class ApiManager {
    public final Map<ApiKey, ApiClientState> clients = new HashMap<>();
}
