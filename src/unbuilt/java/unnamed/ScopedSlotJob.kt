/*
 * Runs a suspend block while holding the holder's mutex, after first publishing a ticket for the
 * caller's job in the holder's slot. On exit it clears the slot only if that slot still holds this
 * ticket, and then it releases the mutex.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReference

internal class ScopedSlotJob(
    private val factory: SlotFactory,
    private val holder: SlotHolder,
    private val block: SuspendBlock,
    private val arg: Any,
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // The scope must carry a Job, or this throws a NullPointerException.
        val job = scope.coroutineContext[Job]!!
        val ticket = SlotTicket(factory, job)
        holder.set(ticket)
        val mutex: Mutex = holder.mutex
        mutex.lock()
        try {
            return block.invoke(arg)
        } finally {
            // Clear the slot only while it still holds this ticket.
            val slot: AtomicReference<SlotTicket?> = holder.slot
            val expected: SlotTicket? = ticket
            while (!slot.compareAndSet(expected, null)) {
                if (slot.get() != ticket) break
            }
            mutex.unlock(null)
        }
    }
}
