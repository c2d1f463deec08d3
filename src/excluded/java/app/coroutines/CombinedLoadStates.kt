/*
 * Groups load states; predicate is true if source.d is true or a non-null mediator has d true.
 */
package app.coroutines

import app.coroutines.q1_2
import app.coroutines.s1_2

data class CombinedLoadStates(
    val refresh: q1_2,
    val prepend: q1_2,
    val append: q1_2,
    val source: s1_2,
    val mediator: s1_2?
) {
    val predicate: Boolean

    init {
        val end = source.e && mediator?.e ?: true
        // A null mediator yields false here, because null == true is false.
        predicate = source.d || mediator?.d == true
    }
}
