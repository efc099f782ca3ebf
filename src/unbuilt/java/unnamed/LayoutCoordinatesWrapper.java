/*
 * Exposes lookahead layout coordinates through the coordinates interface. Most transforms delegate
 * to the underlying coordinator after the input is shifted by offsetFromRoot. localPositionOf
 * covers three cases: another wrapper that shares a lookahead ancestor, another wrapper under a
 * different lookahead root, and any other coordinates, which are reached through the root
 * lookahead. Offsets are packed longs holding two 32-bit halves, the first in the high bits.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements LayoutCoordinatesApi {
    public final LayoutCoordinatesHolder node;

    public LayoutCoordinatesWrapper(LayoutCoordinatesHolder holder) {
        this.node = holder;
    }

    @Override
    public final boolean isAttached() {
        // Attachment is read from the coordinator's tail.
        return this.node.coordinator.tail().attached;
    }

    @Override
    public final void transformToScreen(float[] matrix) {
        this.node.coordinator.transformToScreen(matrix);
    }

    @Override
    public final void transformFrom(LayoutCoordinatesApi q, float[] matrix) {
        this.node.coordinator.transformFrom(q, matrix);
    }

    @Override
    public final long localPositionOf(LayoutCoordinatesApi sourceCoordinates, long relativeToSourceAt) {
        LayoutCoordinatesHolder thisLayoutCoordinate = this.node;
        if (sourceCoordinates instanceof LayoutCoordinatesWrapper) {
            LayoutCoordinatesHolder otherCoords = ((LayoutCoordinatesWrapper) sourceCoordinates).node;
            LayoutNodeHolder otherNode = otherCoords.coordinator;
            // The other coordinator is marked used before the common ancestor is searched.
            otherNode.onCoordinatesUsed();
            LayoutCoordinatesHolder commonAncestor = thisLayoutCoordinate.coordinator.findCommonAncestor(otherNode).lookaheadDelegate();
            // When the shared ancestor has no lookahead delegate, the code falls through to the
            // root-based path below.
            if (commonAncestor != null) {
                // The source position in the ancestor plus the given offset, minus this position
                // in the ancestor; for example, source (10,20), offset (1,1) and this (4,5) give
                // (7,16).
                long offset = OffsetMath.minus(
                        OffsetMath.plus(otherCoords.positionIn(commonAncestor, false), ComposeUtils.toOffset(relativeToSourceAt)),
                        thisLayoutCoordinate.positionIn(commonAncestor, false));
                // Each 32-bit half is read as an int, converted to float and packed as float bits,
                // turning an integer offset into a float one.
                return (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32
                        | Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL;
            }
            // Each side is measured against its own root lookahead plus that root's position, and
            // the remaining gap is resolved by the coordinators wrapping the two roots.
            LayoutCoordinatesHolder rootThis = CoordinateUtils.rootLookahead(otherCoords);
            long otherToRootThis = OffsetMath.plus(OffsetMath.plus(otherCoords.positionIn(rootThis, false), rootThis.position),
                    ComposeUtils.toOffset(relativeToSourceAt));
            LayoutCoordinatesHolder rootLocal = CoordinateUtils.rootLookahead(thisLayoutCoordinate);
            long offset = OffsetMath.minus(otherToRootThis,
                    OffsetMath.plus(thisLayoutCoordinate.positionIn(rootLocal, false), rootLocal.position));
            long high = Float.floatToRawIntBits((int) (offset >> 32));
            long packed = Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL | high << 32;
            LayoutNodeHolder rootLocalNode = rootLocal.coordinator.wrappedBy;
            LayoutNodeHolder rootThisNode = rootThis.coordinator.wrappedBy;
            return rootLocalNode.localPositionOf(rootThisNode, packed);
        }
        // For other coordinates, the recursive call takes the wrapper path above with the root's
        // own coordinates, adds the root's position, and then subtracts the source origin as seen
        // from the root's wrapping coordinator.
        LayoutCoordinatesHolder root = CoordinateUtils.rootLookahead(thisLayoutCoordinate);
        LayoutNodeHolder rootNode = root.coordinator;
        long rootPos = localPositionOf(root.coordinates, relativeToSourceAt);
        long rootOffset = root.position;
        long high = Float.floatToRawIntBits((int) (rootOffset >> 32));
        long relativeToRoot = IntOffsetMath.plus(rootPos,
                0xffffffffL & Float.floatToRawIntBits((int) (rootOffset & 0xffffffffL)) | high << 32);
        // A detached root is only logged here; the computation still continues.
        if (!rootNode.tail().attached) {
            Log2.error("LayoutCoordinate operations are only valid when isAttached is true");
        }
        rootNode.onCoordinatesUsed();
        LayoutNodeHolder rootLayout = rootNode.wrappedBy;
        // The root coordinator itself is used when nothing wraps it.
        LayoutNodeHolder rootToSrc = rootLayout != null ? rootLayout : rootNode;
        return IntOffsetMath.minus(relativeToRoot, rootToSrc.localPositionOf(sourceCoordinates, 0L));
    }

    @Override
    public final LayoutCoordinatesApi parentCoordinates() {
        if (!this.isAttached()) {
            Log2.error("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent is the lookahead delegate of whatever wraps the layout node's outer
        // coordinator, and null is returned if either step is missing.
        LayoutNodeHolder parentNode = ((LayoutNodeHolder) this.node.coordinator.layoutNode.nodes.outerCoordinator).wrappedBy;
        if (parentNode == null) return null;
        LayoutCoordinatesHolder p = parentNode.lookaheadDelegate();
        if (p == null) return null;
        return p.coordinates;
    }

    @Override
    public final long size() {
        MeasuredItem measured = this.node;
        // Width goes in the high 32 bits and height in the low; for example, 100 by 40 packs to
        // 100L<<32 | 40.
        return (long) measured.width << 32 | measured.height & 0xffffffffL;
    }

    @Override
    public final long localToScreen(long relativeToLocal) {
        // The input is moved by offsetFromRoot into the coordinator's own space before delegating,
        // and transformPosition and localToRoot do the same.
        return this.node.coordinator.localToScreen(IntOffsetMath.minus(relativeToLocal, offsetFromRoot()));
    }

    @Override
    public final long transformPosition(long relativeToLocal) {
        return this.node.coordinator.transformPosition(IntOffsetMath.minus(relativeToLocal, offsetFromRoot()));
    }

    @Override
    public final long positionRelativeTo(LayoutCoordinatesApi otherCoordinates, long r) {
        // This is the same computation as localPositionOf.
        return localPositionOf(otherCoordinates, r);
    }

    @Override
    public final long windowToLocal(long relativeToWindow) {
        // The inverse of localToWindow: the root offset is added back to the result.
        return IntOffsetMath.plus(this.node.coordinator.windowToLocal(relativeToWindow), offsetFromRoot());
    }

    // How far the real coordinates lie from these lookahead ones, both taken against the root lookahead
    // coordinates.
    public final long offsetFromRoot() {
        LayoutCoordinatesHolder node = this.node;
        LayoutCoordinatesHolder root = CoordinateUtils.rootLookahead(node);
        return IntOffsetMath.minus(localPositionOf(root.coordinates, 0L), node.coordinator.localPositionOf(root.coordinator, 0L));
    }

    @Override
    public final long localToRoot(long relativeToLocal) {
        return this.node.coordinator.localToRoot(IntOffsetMath.minus(relativeToLocal, offsetFromRoot()));
    }

    @Override
    public final BoundsRect localBoundingBoxOf(LayoutCoordinatesApi sourceCoordinates, boolean clipBounds) {
        // This is passed through without the root offset, unlike the point transforms.
        return this.node.coordinator.localBoundingBoxOf(sourceCoordinates, clipBounds);
    }

    @Override
    public final long localToWindow(long relativeToLocal) {
        // The offset is removed from the input, as in localToRoot.
        return this.node.coordinator.localToWindow(IntOffsetMath.minus(relativeToLocal, offsetFromRoot()));
    }
}
