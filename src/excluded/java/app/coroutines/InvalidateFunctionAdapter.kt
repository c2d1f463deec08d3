/*
 * Compares and hashes by the bound reference owner::invalidate, so a new instance for the same
 * owner equals an earlier one; kind takes no part in equality.
 */
package app.coroutines

import kotlin.jvm.internal.FunctionAdapter

class InvalidateFunctionAdapter(val owner: PagingResult<*>, val kind: Int) : FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        other is InvalidateFunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = owner::invalidate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
