package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    // Changes collecting context upstream to the specified newContext, while collecting in the original context
    override suspend fun collect(collector: FlowCollector<T>) {
        // Channel creation is optional here, so collection may go on without an intermediate channel
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = currentCoroutineContext()
            val newContext = collectContext.newCoroutineContext(context) // compute resulting collect context
            // Same context: collect directly in this coroutine, with no channel and no context
            // switch.
            if (newContext == collectContext) return flowCollect(collector)
            // Same dispatcher: only other context elements differ, so upstream can run in
            // newContext on the current thread without a channel.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                /*
                 * Fast path: we are not required to switch our context to complete the operation,
                 * so we can avoid channel overhead and directly redirect our collector to the original flow
                 */
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        // Slow path: create the intermediate channel and use output-specific operations
        super.collect(collector)
    }

    // Collects the upstream in newContext while emitting to the collector in the original context
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        // Captured before switching so that emissions can be delivered back in this context.
        val originalContext = currentCoroutineContext()
        val originalContextCollector =
            if (collector !is SendingCollector && collector !is NopCollector) {
                UndispatchedContextCollector(collector, originalContext)
            } else {
                collector
            }
        // This switches to newContext without dispatching and installs its thread context elements
        // while upstream is collected.
        return withContextUndispatched(
            newContext,
            originalContextCollector,
            threadContextElements(newContext)
        ) { flowCollect(it) }
    }

    /**
     * Collects the upstream into the given [collector].
     */
    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    /**
     * Slow path: the producer coroutine collects upstream into the channel.
     */
    override suspend fun produceImpl(scope: ProducerScope<T>) = flowCollect(SendingCollector(scope))

    override fun toString(): String = "$flow -> ${super.toString()}"
}
