package client;

import com.google.android.gms.signin.SignInBroker;

import common.AccountAccessor;

import java.util.Set;

/**
 * A client of a remote service that the sign-in broker hands out.
 */
public final class RemoteClient {
    public final SignInBroker broker;
    public final boolean signInRequired;
    public final Set scopes;
    public Object service;
    public String disconnectReason;

    public RemoteClient(SignInBroker broker, boolean signInRequired, Set scopes) {
        this.broker = broker;
        this.signInRequired = signInRequired;
        this.scopes = scopes;
    }

    public boolean requiresSignIn() {
        return signInRequired;
    }

    public Set defaultScopes() {
        return scopes;
    }

    /** Gets the service for the account (none without accessor); the broker may refuse. */
    public void getRemoteService(AccountAccessor accessor, Set scopes) {
        service = broker.getService(accessor == null ? null : accessor.account, scopes);
    }

    public void disconnect(String reason) {
        service = null;
        disconnectReason = reason;
    }
}
