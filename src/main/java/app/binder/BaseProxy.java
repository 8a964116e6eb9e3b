package app.binder;

import android.os.IBinder;
import android.os.IInterface;

/** A proxy to a remote service: its binder and the interface descriptor its calls carry. */
public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
