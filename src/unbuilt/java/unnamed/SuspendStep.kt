/*
 * Moves the gu1 position to a given index with offset zero.
 */
package unnamed

internal suspend fun SuspendStep(state: gu1) {
    gu1.i(state, 0)
}

internal suspend fun SuspendStep(state: gu1, index: Int) {
    val position = state.e
    // state.n is cleared only when the position differs from (index, 0).
    if (position.b.h() != index || position.c.h() != 0) {
        state.n.d()
        state.n.b = null
    }
    position.a(index, 0)
    position.e = null
    state.k?.k()
}
