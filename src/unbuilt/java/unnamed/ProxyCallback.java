/*
 * Places the target at offset (0, 0) in the given PlacingScope and returns unit; all three kinds
 * do the same thing, and super(1) marks the arity as one.
 */
package unnamed;

public final class ProxyCallback extends ArityLambda implements SingleArgFunction {
   public final int kind;
   public final PlaceableItem target;

   public ProxyCallback(PlaceableItem target, int kind) {
      super(1);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      PlaceableItem target = this.target;
      switch (kind) {
         case 0:
            PlacingScope.placeAt((PlacingScope)value, target, 0, 0);
            return unit;
         case 1:
            PlacingScope.placeAt((PlacingScope)value, target, 0, 0);
            return unit;
         default:
            PlacingScope.placeAt((PlacingScope)value, target, 0, 0);
            return unit;
      }
   }
}
