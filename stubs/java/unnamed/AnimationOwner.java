// Stand-in for a Compose owner of an animation driven to 0 (TaskContinuation kind 9).
package unnamed;

public class AnimationOwner {
    public FlowSource animation;
}
