/*
 * Stand-in for the sign-in service that hands out remote services: scopes are granted per
 * account (null is the app without an account), and a service is refused with
 * SecurityException when any scope asked for is not granted.
 */
package com.google.android.gms.signin;

import android.os.Binder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SignInBroker {
    public final Map<String, Set<Object>> grantedScopes = new HashMap<>();

    public void grant(String account, Object scope) {
        grantedScopes.computeIfAbsent(account, key -> new HashSet<>()).add(scope);
    }

    /** A new service handle for the account and scopes. */
    public Object getService(String account, Set scopes) {
        Set<Object> granted = grantedScopes.getOrDefault(account, new HashSet<>());
        if (!granted.containsAll(scopes)) {
            throw new SecurityException("Scopes not granted to " + account + ": " + scopes);
        }
        return new Binder();
    }
}
