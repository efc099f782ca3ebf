/*
 * Wraps a Canvas3 as a DrawTarget, keeping it in the final source field.
 */
package unnamed;

public final class SourceWrapper implements DrawTarget {
   public final Canvas3 source;

   public SourceWrapper(Canvas3 source) {
      this.source = source;
   }
}
