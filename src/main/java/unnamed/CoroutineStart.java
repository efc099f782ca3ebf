/*
 * Enumerates the four start modes that a coroutine builder can be given.
 */
package unnamed;

public enum CoroutineStart {
   DEFAULT,
   LAZY,
   ATOMIC,
   UNDISPATCHED;

   private CoroutineStart() {
   }
}
