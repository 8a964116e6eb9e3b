package app.service;

import android.os.IBinder;

import app.binder.BaseProxy;

/** The proxy to the bound service. */
public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
