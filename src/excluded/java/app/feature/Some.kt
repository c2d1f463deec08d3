/*
 * Wraps one non-null value and always reports itself as defined.
 */
package app.feature

import kotlinx.coroutines.flow.FlowCollector

data class Some<out A : Any>(val value: A) : FlowCollector<A>() {

    override fun isDefined(): Boolean = true
}
