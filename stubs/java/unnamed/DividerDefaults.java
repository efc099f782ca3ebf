// Stand-in for material3's DividerDefaults.
package unnamed;

public final class DividerDefaults {
    public static final float thickness = 1.0f;
}
