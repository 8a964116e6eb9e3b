package api;

/**
 * Names an API in ApiManager.clients; keys are compared as objects.
 */
public final class ApiKey {
    public final String name;

    public ApiKey(String name) {
        this.name = name;
    }
}
