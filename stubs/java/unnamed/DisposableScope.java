// Stand-in for Compose runtime's DisposableEffectScope: the receiver a DisposableEffect's body is run with.
package unnamed;

public final class DisposableScope {
}
