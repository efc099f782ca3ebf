// Stand-in for a Compose UI Modifier.Node head as the modifier-local registry reads it.
package unnamed;

public class NodeElement {
    public boolean attached;
}
