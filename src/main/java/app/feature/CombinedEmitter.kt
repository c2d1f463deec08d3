/*
 * Observes a MediatorLiveData source: it stores each emission in the shared first reference and
 * posts the combiner's result. Mode picks whether the new value is the combiner's first or second
 * argument.
 */
package app.feature

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class CombinedEmitter<T, R>(
    private val firstRef: Ref.ObjectRef<T?>,
    private val secondRef: Ref.ObjectRef<T?>,
    private val liveData: MediatorLiveData<R>,
    private val combiner: (T?, T?) -> R,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (mode == 0) {
            firstRef.element = p1 as T?
            liveData.setValue(combiner.invoke(firstRef.element, secondRef.element))
        }
        else {
            firstRef.element = p1 as T?
            liveData.setValue(combiner.invoke(secondRef.element, firstRef.element))
        }
    }
}
