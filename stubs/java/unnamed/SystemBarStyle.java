// Stand-in for AndroidX activity's SystemBarStyle (the scrim colours of a bar).
package unnamed;

public final class SystemBarStyle {
}
