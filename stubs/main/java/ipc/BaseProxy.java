// Stand-in for the Play services Binder proxy base.
package ipc;

import android.os.IBinder;
import android.os.IInterface;

public class BaseProxy implements IInterface {
    private final IBinder remote;

    /**
     * The descriptor is dropped here; Play services' proxy base keeps it to write interface
     * tokens.
     */
    protected BaseProxy(IBinder remote, String descriptor) { this.remote = remote; }

    public IBinder asBinder() { return remote; }
}
