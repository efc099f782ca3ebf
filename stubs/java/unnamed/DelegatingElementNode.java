// Stand-in for Compose UI's DelegatingNode: the first node it delegates to.
package unnamed;

public class DelegatingElementNode extends ModifierElementNode {
    public ModifierElementNode delegate;
}
