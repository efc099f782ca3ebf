/*
 * Combines several flows. It launches one forwarder per flow in the given scope, each sending
 * indexed values into a shared buffered channel, and keeps the latest value per flow in results.
 * Once every flow has delivered at least one value, the collector runs with the context and the
 * values array after each drained batch. invokeSuspend is a resumable state machine, and its
 * fields carry the array, channel, flags, missing count and generation across suspensions. create
 * stores the launching scope in results, and step 0 reads it from there.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ParallelFlowCollector(
    completion: Resumable?,
    val context: ValueCollector,
    val collector: TernaryFunction,
    val flows: Array<FlowSource>
) : SuspendBlock(2, completion), BinaryFunction {

    lateinit var channel: MessageChannel
    /**
     * One byte per flow, holding the generation in which that flow last delivered.
     */
    lateinit var seenFlags: ByteArray
    /**
     * Number of flows that have not yet delivered any value; the collector runs only when this is
     * 0.
     */
    var remaining: Int = 0
    var generation: Int = 0
    /**
     * 0 starts, 1 waits on the channel, 2 waits on the collector.
     */
    var state: Int = 0

    // Holds the launching scope until the first step, then the latest value of each flow
    var results: Any? = null

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as TaskScope
        // The scope goes in as the initial results value, and a fresh copy runs from step 0.
        return (create(second as Resumable, scope) as ParallelFlowCollector).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Resumable?, value: Any?): Resumable {
        val collector = this.collector
        val copy = ParallelFlowCollector(completion, context, collector, flows)
        copy.results = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val marker = Markers.EMPTY
        val label = this.state
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var remaining: Int
        val seen: ByteArray
        val channel: MessageChannel
        val values: Array<Any?>
        var generation: Int
        var received: Any?
        if (label == 1) {
            generation = this.generation
            remaining = this.remaining
            seen = this.seenFlags
            channel = this.channel
            values = this.results as Array<Any?>
            ResultChecks.throwOnFailure(result)
            received = (result as ChannelOutcome).value
        } else {
            val previous: Int
            if (label != 0) {
                // Labels 2 and 3 resume after the collector; a new receive starts with the next
                // generation.
                if (label != 2 && label != 3) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                previous = this.generation
                remaining = this.remaining
                seen = this.seenFlags
                channel = this.channel
                values = this.results as Array<Any?>
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                val scope = this.results as TaskScope
                val flows = this.flows
                remaining = flows.size
                // With no flows, the call returns Unit at once and the collector never runs.
                if (remaining == 0) {
                    return UnitValue.INSTANCE
                }
                values = arrayOfNulls(remaining)
                // Every slot starts as the marker, so a first value is counted by comparing the
                // old slot with it.
                ArrayUtils.fill(0, remaining, marker, values)
                val buffered = Channels.create(remaining, 6, null)
                val pending = AtomicInteger(remaining)
                for (i in 0 until remaining) {
                    Builders.launch(scope, null, FlowForwarder(flows, i, pending, buffered, null), 3)
                }
                seen = ByteArray(remaining)
                channel = buffered
                previous = 0
            }
            // Generations wrap as bytes, so 127 + 1 becomes -128. The flags start at 0, so the
            // first generation 1 never matches a fresh flag.
            generation = (previous + 1).toByte().toInt()
            this.results = values
            this.channel = channel
            this.seenFlags = seen
            this.remaining = remaining
            this.generation = generation
            this.state = 1
            received = channel.receiveResult(this)
            if (received === suspended) {
                return suspended
            }
        }
        while (true) {
            // An outcome with no item ends collection and returns Unit.
            var item = ChannelOutcome.valueOrNull(received) as IndexedItem? ?: break
            do {
                val index = item.index
                val old = values[index]
                values[index] = item.value
                if (old === marker) {
                    remaining--
                }
                // Stop draining once a flow has already delivered in this generation
                if (seen[index].toInt() == generation) {
                    break
                }
                // Marks this flow for the generation, then keeps draining items already queued,
                // without suspending.
                seen[index] = generation.toByte()
                item = ChannelOutcome.valueOrNull(channel.tryReceiveResult()) as IndexedItem? ?: break
            } while (true)
            // Two flows: (0, a) leaves 1 missing and emits nothing, then (1, b) leaves 0, and the
            // collector receives [a, b].
            if (remaining == 0) {
                this.results = values
                this.channel = channel
                this.seenFlags = seen
                this.remaining = remaining
                this.generation = generation
                this.state = 2
                // State 2 is saved before the call, so a suspended collector resumes into the next
                // receive.
                if (collector.invoke(context, values, this) === suspended) {
                    return suspended
                }
            }
            // A new generation lets each flow deliver again in the next drained batch.
            generation = (generation + 1).toByte().toInt()
            this.results = values
            this.channel = channel
            this.seenFlags = seen
            this.remaining = remaining
            this.generation = generation
            this.state = 1
            received = channel.receiveResult(this)
            if (received === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
