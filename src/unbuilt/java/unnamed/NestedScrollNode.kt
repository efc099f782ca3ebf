/*
 * Links the connection held in parent to the nearest NestedScrollNode above it, so deltas and
 * velocities pass through both. t0 and f0 ask the ancestor first and then parent, and N and h0
 * call parent first and then the ancestor; each returns the two results combined through di2.e or
 * l24.e. H0 records this node in the shared nodeState, and I0 stores the ancestor found at that
 * moment in delegate and nodeState.b, which h0 falls back on when w is false.
 */
package unnamed

class NestedScrollNode(
    var parent: ef2,
    nodeState: hf2?,
) : y92(), lw3, ef2 {
    var delegate: NestedScrollNode? = null
    var nodeState = nodeState ?: hf2()
    /**
     * Returned by r(); findNearestAncestor accepts only nodes whose r() equals this string and
     * whose class is exactly NestedScrollNode, so subclasses are skipped.
     */
    val nodeTypeKey: String = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"

    override fun t0(source: Int, available: Long): Long {
        val connectionNearestAncestor = findNearestAncestor()
        // With no ancestor the ancestor share is 0L, so parent receives di2.d(available, 0L).
        val ancestorConsumed = connectionNearestAncestor?.t0(source, available) ?: 0L
        val preConsumed = di2.d(available, ancestorConsumed)
        val thisConsumed = parent.t0(source, preConsumed)
        return di2.e(ancestorConsumed, thisConsumed)
    }

    override fun N(
        source: Int,
        consumed: Long,
        available: Long,
    ): Long {
        val thisConsumed = parent.N(source, consumed, available)
        val connectionNearestAncestor = findNearestAncestor()
        // The ancestor receives consumed and available already adjusted by parent's result,
        // through di2.e and di2.d respectively.
        val ancestorConsumed = connectionNearestAncestor?.N(
            source = source,
            consumed = di2.e(consumed, thisConsumed),
            available = di2.d(available, thisConsumed),
        ) ?: 0L

        return di2.e(thisConsumed, ancestorConsumed)
    }

    override suspend fun f0(velocity: Long): l24 {
        val connectionNearestAncestor = findNearestAncestor()
        val ancestorConsumed = connectionNearestAncestor?.f0(velocity)?.a ?: 0L
        val thisConsumed = parent.f0(l24.d(velocity, ancestorConsumed)).a
        return l24(l24.e(ancestorConsumed, thisConsumed))
    }

    override suspend fun h0(consumed: Long, available: Long): l24 {
        val thisConsumed = parent.h0(consumed, available).a
        // A detached node still forwards to the ancestor it had when it was detached.
        val connectionNearestAncestor = if (w) findNearestAncestor() else delegate
        val ancestorConsumed = connectionNearestAncestor?.h0(
            l24.e(consumed, thisConsumed),
            l24.d(available, thisConsumed),
        )?.a ?: 0L
        return l24(l24.e(thisConsumed, ancestorConsumed))
    }

    override fun r(): Any = nodeTypeKey

    // Walks up the node tree and returns the closest ancestor node of this exact class with the same traverse key.
    fun findNearestAncestor(): NestedScrollNode? {
        // Returns null while w is false; otherwise a missing attachment on j is reported through
        // zh1.b before the walk begins.
        if (!w) return null
        if (!j.w) {
            zh1.b("visitAncestors called on an unattached node")
        }
        // The walk starts at the node before j in this layout node's chain, and each outer pass
        // moves to the next layout node from u() and restarts at its chain head O.f.
        var node: y92? = j.n
        var layout: vq1? = fa.i0(this)
        while (layout != null) {
            // A layout node's chain is scanned only when the mask on its O.g has bit 0x40000 set;
            // otherwise the whole chain is skipped.
            if (((layout.O.g as y92).m and 0x40000) != 0) {
                while (node != null) {
                    if ((node.l and 0x40000) != 0) {
                        var current: y92? = node
                        var stack: jd2? = null
                        // Searches one node and its delegates depth first and returns the first
                        // exact match, so the closest qualifying ancestor wins.
                        while (current != null) {
                            if (current is lw3) {
                                if (nodeTypeKey == current.r()) {
                                    if (NestedScrollNode::class.java == current.javaClass) {
                                        return current as NestedScrollNode
                                    }
                                }
                            }
                            if ((current.l and 0x40000) != 0 && current is kj0) {
                                var child: y92? = current.y
                                var count = 0
                                while (child != null) {
                                    if ((child.l and 0x40000) != 0) {
                                        // With one flagged child, current just moves to that
                                        // child; with two, current and both children are pushed
                                        // onto stack, which starts with room for 16.
                                        count++
                                        if (count == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) {
                                                stack = jd2(arrayOfNulls<y92>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.o
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Takes the next pending node from fa.Y(stack), so the search
                            // continues with delegates set aside earlier.
                            current = fa.Y(stack)
                        }
                    }
                    node = node.n
                }
            }
            layout = layout.u()
            node = layout?.O?.f as mo3?
        }
        return null
    }

    fun getNestedCoroutineScope(): ub0 {
        val parentScope = findNearestAncestor()?.getNestedCoroutineScope()
        // Recursion reaches the outermost ancestor first; its scope is used when vk1.B accepts it,
        // otherwise this node's own nodeState.d is used.
        if (parentScope != null && vk1.B(parentScope)) {
            return parentScope
        }
        return nodeState.d
            ?: error(
                "in order to access nested coroutine scope you need " +
                        "to attach dispatcher to the `Modifier.nestedScroll` first.",
            )
    }

    override fun H0() {
        // Makes this node the owner recorded in nodeState and drops any ancestor kept from an
        // earlier I0.
        nodeState.a = this
        nodeState.b = null
        delegate = null
        nodeState.c = ty1(4, this)
        nodeState.d = D0()
    }

    override fun I0() {
        // The ancestor is read from delegate.j after we1.E runs and kept so that h0 can still
        // forward once w is false.
        val delegate = s13()
        we1.E(this, d9(delegate, 3))
        this.delegate = delegate.j as NestedScrollNode?
        nodeState.b = this.delegate
        // clean up
        if (nodeState.a == this) {
            // Only the current owner resets the shared fields, so a node that no longer owns
            // nodeState leaves the newer owner's values in place.
            nodeState.a = null
            nodeState.d = null
            nodeState.c = wk1.x
        }
    }
}
