// Stand-in for Compose foundation's MutableInteractionSource (nothing listens to interactions here).
package unnamed;

public final class InteractionTracker {
}
