// Waiting branches of app.lifecycle.ObserverAdapter (not compiled). R8 merged the observer adapters of
// many lambda classes into that one class; these kinds wrap callbacks whose classes still wait in
// src/excluded/java (IdDispatchFunction, SwitchingCallback, JoinCommunityCallback,
// YearPickerClickHandler, GoalsCheckupEventHandler, SplashCallback, GoalsChangeHandler, ModuleLambda,
// SwitchLambda) or a library lambda (kind 17, androidx.lifecycle.w1_2). Kept verbatim, with the original
// imports; they go back into ObserverAdapter when those classes build. Until then these kinds reach the
// else branches there.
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


class ObserverAdapterWaitingBranches<T: Any>(val callback: (T?) -> Any, val kind:Int) {
    fun getFunctionDelegate(): Function<*> {
        when(kind) {
            0-> return callback  as IdDispatchFunction
            1-> return callback as IdDispatchFunction
            2-> return callback as SwitchingCallback
            3-> return callback as SwitchingCallback
            4-> return callback as JoinCommunityCallback
            5-> return callback as YearPickerClickHandler
            7-> return callback as GoalsCheckupEventHandler
            8-> return callback as SplashCallback
            10-> return callback as GoalsChangeHandler
            15-> return callback as ModuleLambda
            16-> return callback as SwitchLambda
            17-> return callback as w1_2
            else-> return callback as ActionDispatcher
        }
    }

    fun onChanged(value: T?) {
        when(kind) {
            0-> callback.invoke(value)
            1-> callback.invoke(value)
            2-> callback.invoke(value)
            3-> callback.invoke(value)
            4-> callback.invoke(value)
            5-> callback.invoke(value)
            7-> callback.invoke(value)
            8-> callback.invoke(value)
            10-> callback.invoke(value)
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
