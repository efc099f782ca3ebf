/*
 * Property reference over ReferenceOwner that cannot be read directly.
 */
package unnamed;

public final class SyntheticPropertyReference extends PropertyRef implements ReadableProperty, ReflectiveProperty {
   public SyntheticPropertyReference(String name, String signature) {
      super(ReceiverMarker.NONE, ReferenceOwner.class, name, signature, 1);
   }

   @Override
   public final Object invoke(Object receiver) {
      // Both branches of checkReflection throw whenever they return to their caller; if the check
      // does return, throw null raises a NullPointerException, so invoke never yields a value.
      this.checkReflection();
      throw null;
   }

   @Override
   public final CallableRef getKProperty() {
      // Touches the shared factory, which throws if it is null, and then returns this reference
      // unchanged.
      Reflections.FACTORY.getClass();
      return this;
   }

   @Override
   public final void checkReflection() {
      if (syntheticJavaProperty) {
         throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
      } else {
         // When computeReflected returns this same object, no reflection implementation is present
         // and an error is thrown; any other result is cast back and rechecked.
         CallableRef reflected = this.computeReflected();
         if (reflected == this) {
            throw new ReflectionUnavailableError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
         } else {
            ((SyntheticPropertyReference)(ReflectiveProperty)reflected).checkReflection();
         }
      }
   }
}
