/*
 * Exposes one shared FocusLock constant built with the argument 14.
 */
package unnamed;

public interface Defaults {
   FocusLock settings = new FocusLock(14);
}
