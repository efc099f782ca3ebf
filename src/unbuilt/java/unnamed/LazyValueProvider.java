/*
 * Delegates a property to a synchronized lazy value. The initializer is handed over once at
 * construction, and resolve ignores the property reference and returns lazy.getValue().
 */
package unnamed;

public final class LazyValueProvider implements LazyDelegate {
   public final SynchronizedLazy lazy;

   public LazyValueProvider(Initializer initializer) {
      this.lazy = new SynchronizedLazy(initializer);
   }

   @Override
   public final Object resolve(PropertyRef property) {
      return this.lazy.getValue();
   }
}
