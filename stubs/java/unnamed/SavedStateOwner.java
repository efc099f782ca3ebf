// Stand-in for AndroidX savedstate's SavedStateRegistryOwner (a lifecycle owner).
package unnamed;

public interface SavedStateOwner extends ScopeProvider {
}
