/*
 * Observes a MediatorLiveData source. It stores each emission and posts a pair of the latest two
 * values only when both are non-null.
 */
package app.feature

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class PairEmitter<T : Any>(
    private val firstRef: Ref.ObjectRef<T?>,
    private val secondRef: Ref.ObjectRef<T?>,
    private val liveData: MediatorLiveData<Pair<T, T>>,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (mode == 0) {
            firstRef.element = p1 as T?
            if (p1 != null && secondRef.element != null) liveData.setValue(Pair(p1, secondRef.element as T))
        } else {
            firstRef.element = p1 as T?
            if (secondRef.element != null && p1 != null) liveData.setValue(Pair(secondRef.element as T,
                    p1
            ))
        }
    }

}
