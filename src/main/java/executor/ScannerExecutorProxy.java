/*
 * Marshals a Response into a Parcel, makes one synchronous binder transaction, and unmarshals the
 * reply the same way.
 */
package executor;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends messages to a remote "com.honeywell.IExecutor" binder in the order that
 * ScannerBinder.onTransact reads them: presence flag, json, params.
 */
public final class ScannerExecutorProxy implements ScannerExecutor {
    /**
     * Must be set before dispatchEvent is called; asBinder returns it.
     */
    public IBinder remote;

    @Override
    public final Response dispatchEvent(Response request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.honeywell.IExecutor");
            if (request != null) {
                // A flag of 1 or 0 tells whether a message follows, so a null request can cross
                // the binder.
                data.writeInt(1);
                data.writeValue(request.json);
                data.writeValue(request.params);
            } else {
                data.writeInt(0);
            }
            // Flags of 0 make a two-way call that blocks until the reply arrives.
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // Rethrows any exception the remote side wrote, before any reply data is read.
            reply.readException();
            if (reply.readInt() == 0) {
                return null;
            }
            Response response = new Response();
            response.json = (String) reply.readValue(ParcelCreator.class.getClassLoader());
            response.params = (java.util.Map) reply.readValue(ParcelCreator.class.getClassLoader());
            return response;
        } finally {
            // Both parcels go back to the pool on every path, including exceptions.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
