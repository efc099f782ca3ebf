/*
 * Suspends until the gate's await call returns.
 */
package unnamed

class ReadyWaiter(private val gate: ReadyGate) {
    suspend fun run() {
        gate.await()
    }
}
