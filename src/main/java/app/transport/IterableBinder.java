/*
 * Binder base class implementing TransportInterface, with NO_OP_CODE fixed at 0.
 */
package app.transport;

import android.os.Binder;

public abstract class IterableBinder extends Binder implements TransportInterface {
    public static final int NO_OP_CODE = 0;
}
