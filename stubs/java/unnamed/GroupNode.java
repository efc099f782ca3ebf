// Stand-in for a Compose UI ModifierLocal consumer node that can be refreshed.
package unnamed;

public class GroupNode {
    public boolean attached;

    public void refresh() {
    }
}
