/*
 * Stand-in for the install-referrer service at the far end of z_2 (the app store's): for
 * transaction 1 it reads a Bundle with "package_name" and answers with a Bundle holding that
 * package's "install_referrer", or null when none was presented to it.
 */
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public final class InstallReferrerBinder extends Binder {
    /** The referrer by package name. */
    public final Map<String, String> referrers = new HashMap<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(B_2.DESCRIPTOR);
        Bundle request = (Bundle) y_2.a(data, Bundle.CREATOR);
        String referrer = request == null ? null : referrers.get(request.getString("package_name"));
        Bundle answer = null;
        if (referrer != null) {
            answer = new Bundle();
            answer.putString("install_referrer", referrer);
        }
        reply.writeNoException();
        y_2.c(reply, answer);
        return true;
    }
}
