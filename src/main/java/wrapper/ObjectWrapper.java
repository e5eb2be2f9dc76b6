/*
 * Binder interface whose stub's asInterface turns an IBinder into an ObjectWrapper. A null binder
 * gives null, and a local object of this type is returned as is. Any other binder is wrapped in an
 * ObjectWrapperProxy under the same descriptor.
 */
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import ipc.BaseStub;

public abstract interface ObjectWrapper extends IInterface
{
   public static abstract class ObjectWrapperStub extends BaseStub implements ObjectWrapper
   {
      public static ObjectWrapper asInterface(IBinder binder)
      {
         if (binder == null)
            return null;

         IInterface i = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
         if (i instanceof ObjectWrapper)
            return (ObjectWrapper) i;
         return new ObjectWrapperProxy(binder);
      }

      public ObjectWrapperStub()
      {
         super("com.google.android.gms.dynamic.IObjectWrapper");
      }
   }
}
