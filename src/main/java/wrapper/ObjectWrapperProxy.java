/*
 * Binder proxy for ObjectWrapper, which asInterface creates when the binder has no local
 * ObjectWrapper.
 */
package wrapper;

import android.os.IBinder;

import ipc.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper
{
   ObjectWrapperProxy(IBinder iBinder)
   {
      super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
   }
}
