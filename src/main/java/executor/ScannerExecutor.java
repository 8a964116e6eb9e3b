package executor;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The "com.honeywell.IExecutor" interface: both the scanner service and each listener take one
 * message and may answer with another.
 */
public interface ScannerExecutor extends IInterface {
    Response dispatchEvent(Response request) throws RemoteException;
}
