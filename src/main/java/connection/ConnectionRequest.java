package connection;

import api.ApiKey;
import api.ApiManager;

import client.RemoteClient;

import common.AccountAccessor;

import java.util.Set;

/**
 * A client's connection as the manager follows it; sign-in gives the account accessor and
 * scopes, and ready is set once the connection succeeded.
 */
public final class ConnectionRequest {
    public final ApiManager manager;
    public final ApiKey apiKey;
    public final RemoteClient client;
    public AccountAccessor accountAccessor;
    public Set scopes;
    public boolean ready;

    public ConnectionRequest(ApiManager manager, ApiKey apiKey, RemoteClient client) {
        this.manager = manager;
        this.apiKey = apiKey;
        this.client = client;
    }
}
