// Stand-in for the Play services Binder stub base.
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BaseStub extends Binder implements IInterface {
    protected BaseStub(String descriptor) { attachInterface(this, descriptor); }

    public IBinder asBinder() { return this; }
}
