// Stand-in name for kotlin.Unit's instance.
package unnamed;

public final class UnitObject {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
