/*
 * Stand-in for the install-referrer service proxy of the minified Play services measurement
 * library: it transacts with the service's binder.
 */
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import binder.RemoteProxy;

public final class z_2 extends RemoteProxy implements B_2 {
    public z_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
