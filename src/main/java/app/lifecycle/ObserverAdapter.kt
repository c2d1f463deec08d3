package app.lifecycle

import androidx.lifecycle.Observer
import app.callbacks6.ActionDispatcher
import ms.DispatchLambda
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that forwards changed values to [callback], with the handling chosen by [kind].
 * Equality and hash code are based on the wrapped function.
 */
class ObserverAdapter<T: Any>(val callback: (T?) -> Any, val kind:Int) : Observer<T?>, FunctionAdapter {
    /**
     * Casts the callback to the function type for its kind. A callback of another type throws
     * ClassCastException here, so kind must match the callback passed in.
     */
    override fun getFunctionDelegate(): Function<*> {
        when(kind) {
            6-> return callback as DispatchLambda
            9-> return callback as DispatchLambda
            11-> return callback as DispatchLambda
            12-> return callback as DispatchLambda
            13-> return callback as DispatchLambda
            14-> return callback as DispatchLambda
            else-> return callback as ActionDispatcher
        }
    }

    /**
     * Adapters wrapping the same function are equal, so a new adapter around an existing callback
     * matches the one already registered, for example when removing an observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the same delegate that equals compares, so equal adapters hash alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T?) {
        // Every kind passes the value to the callback unchanged, including null (kind 15, which
        // only type-checks, waits in ObserverAdapterWaitingBranches.kt). The callback's return
        // value is discarded.
        when(kind) {
            6-> callback.invoke(value)
            9-> callback.invoke(value)
            11-> callback.invoke(value)
            12-> callback.invoke(value)
            13-> callback.invoke(value)
            14-> callback.invoke(value)
            else-> callback.invoke(value)
        }
    }
}
