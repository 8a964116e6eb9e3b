package analytics;

import android.os.RemoteException;

/**
 * The measurement service that RemoteServiceClient binds; its binder implements this in process.
 */
public interface MeasurementService {
    void setCurrentScreen(long id, String name, String className, String packageName) throws RemoteException;

    String getAppInstanceId(AppMetadata metadata) throws RemoteException;
}
