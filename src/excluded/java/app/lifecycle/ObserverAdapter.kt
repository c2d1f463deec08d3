package app.lifecycle

import androidx.lifecycle.Observer
import androidx.lifecycle.w1_2
import app.auth.flow.SwitchingCallback
import app.callbacks4.JoinCommunityCallback
import app.callbacks6.ActionDispatcher
import app.dalridex.YearPickerClickHandler
import app.coroutines.IdDispatchFunction
import app.di.ModuleLambda
import app.dispatch4.SwitchLambda
import app.feature.Resource
import app.goals.GoalsChangeHandler
import app.goals.checkup.GoalsCheckupEventHandler
import ms.DispatchLambda
import kotlin.jvm.internal.FunctionAdapter
import splash.SplashCallback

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
            0-> return callback  as IdDispatchFunction
            1-> return callback as IdDispatchFunction
            2-> return callback as SwitchingCallback
            3-> return callback as SwitchingCallback
            4-> return callback as JoinCommunityCallback
            5-> return callback as YearPickerClickHandler
            6-> return callback as DispatchLambda
            7-> return callback as GoalsCheckupEventHandler
            8-> return callback as SplashCallback
            9-> return callback as DispatchLambda
            10-> return callback as GoalsChangeHandler
            11-> return callback as DispatchLambda
            12-> return callback as DispatchLambda
            13-> return callback as DispatchLambda
            14-> return callback as DispatchLambda
            15-> return callback as ModuleLambda
            16-> return callback as SwitchLambda
            17-> return callback as w1_2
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
        // Every kind except 15 passes the value to the callback unchanged, including null. The
        // callback's return value is discarded.
        when(kind) {
            0-> callback.invoke(value)
            1-> callback.invoke(value)
            2-> callback.invoke(value)
            3-> callback.invoke(value)
            4-> callback.invoke(value)
            5-> callback.invoke(value)
            6-> callback.invoke(value)
            7-> callback.invoke(value)
            8-> callback.invoke(value)
            9-> callback.invoke(value)
            10-> callback.invoke(value)
            11-> callback.invoke(value)
            12-> callback.invoke(value)
            13-> callback.invoke(value)
            14-> callback.invoke(value)
            15-> {
                // The value is only type-checked; the callback is not run.
                var obj = value as Resource<Any?>
            }
            16-> callback.invoke(value)
            17-> callback.invoke(value)
            else-> callback.invoke(value)
        }
    }
}
