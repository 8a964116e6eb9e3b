package app.client;

import android.os.IInterface;

/** A client of a bound service; getService() is the service's proxy while connected. */
public class BaseClient {
    public IInterface service;

    public BaseClient(IInterface service) {
        this.service = service;
    }

    public IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
