/*
 * Holds four shared ConstantValue instances for an int, an object, a boolean and a double, each
 * created once at class load.
 */
package unnamed;

public abstract class DefaultValues {
   public static final ConstantValue defaultInt = new ConstantValue(4);
   public static final ConstantValue defaultObject = new ConstantValue(EmptyDefault.INSTANCE);
   public static final ConstantValue defaultBoolean = new ConstantValue(true);
   public static final ConstantValue defaultDouble = new ConstantValue(1.0);
}
