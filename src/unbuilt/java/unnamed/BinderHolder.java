/*
 * asBinder returns whatever IBinder was last assigned to the field, which is null until it is set.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements BinderInterface {
   public IBinder binder;

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}
