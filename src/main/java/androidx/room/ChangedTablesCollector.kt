/*
 * Turns a flow of per-table version arrays into a flow of changed table names. The last array is
 * kept in a shared ObjectRef, so each emission is compared with the one before it.
 */
package androidx.room

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class l1_2(
    val previousIds: Ref.ObjectRef<IntArray?>,
    val emitWhenEmpty: Boolean,
    val downstream: FlowCollector<Set<String>>,
    val tableNames: Array<String>,
    val tableIndexes: IntArray
) : FlowCollector<IntArray> {
    // Emits the names of the tables whose entries differ from the previously collected array.
    override suspend fun emit(tableIds: IntArray) {
        val lastIds = previousIds.element
        // On the first array, every name is emitted only when emitWhenEmpty is set. For example,
        // names [a,b], indexes [0,3], old [1,0,0,5] and new [1,0,0,6] yield {b}.
        if (lastIds == null) {
            if (emitWhenEmpty) {
                downstream.emit(tableNames.toSet())
            }
        } else {
            val changed = ArrayList<String>()
            tableNames.forEachIndexed { index, name ->
                val old = checkNotNull(previousIds.element)
                val tableIndex = tableIndexes[index]
                if (old[tableIndex] != tableIds[tableIndex]) {
                    changed.add(name)
                }
            }
            if (changed.isNotEmpty()) {
                downstream.emit(changed.toSet())
            }
        }
        // The array is stored whether or not anything was emitted.
        previousIds.element = tableIds
    }
}
