/*
 * Adapts a ManagedSendScope to FlowCollector, so each emitted PageStream goes straight to the
 * scope's channel. Equality and hashing follow the bound reference delegate::send, so adapters
 * over the same scope compare equal.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

class FlowCollectorAdapter(val delegate: ManagedSendScope) : FlowCollector<PageStream>, FunctionAdapter {
    override suspend fun emit(value: PageStream) {
        delegate.channel.send(value)
    }

    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = delegate::send

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
