/*
 * A singleton node factory whose create builds a new ContentNode on each call. Equality is by
 * identity and the hash code is fixed, so the instance always equals only itself.
 */
package unnamed;

public final class ContentNodeType extends NodeFactory {
    public static final ContentNodeType instance = new ContentNodeType();

    @Override
    public final NodeBase create() {
        return new ContentNode(0, null, 15);
    }

    public final boolean equals(Object obj) {
        return obj == this;
    }

    public final int hashCode() {
        return 1739042953;
    }

    @Override
    public final void update(NodeBase nodeBase) {
        ContentNode node = (ContentNode) nodeBase;
    }
}
