/*
 * Handles taps on a message card holder, with the action chosen by the kind fixed at construction.
 * Kind 0 logs a card tap and opens the item, and kind 1 launches an effect for the item in the
 * view model's scope. Kind 2 reacts with HEART and any other kind with BEEN_THERE. Every branch
 * casts the adapter's callbacks to HelpersFeedViewModelImpl, so any other callbacks type throws
 * ClassCastException.
 */
package app.helpers.feed

import android.view.View
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import app.analytics.events.TappedCardHelpersClick
import app.community.ui.EffectHandler
import com.bralador.bralador.managers.server.chat.models.ReactionType
import kotlinx.coroutines.launch

class ItemClickLambda(
    private val adapter: HelpersFeedAdapter,
    private val holder: HelpersFeedItemHolder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val obj = holder.data
                holder.bindingAdapterPosition
                val vm = adapter.callbacks as HelpersFeedViewModelImpl
                (vm.eventBus as AnalyticsManager).logEventWithProperties(TappedCardHelpersClick())
                vm.openItem(obj)
            }

            1 -> {
                val item = holder.data
                holder.bindingAdapterPosition
                val vm = adapter.callbacks as HelpersFeedViewModelImpl
                vm.viewModelScope.launch(HelpersFeedErrorHandler(vm, 1), block = EffectHandler(vm, item, null, 25))
            }

            2 -> {
                val obj = holder.data
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) once the holder is no
                // longer bound, and that value is passed on unchanged.
                val pos = holder.bindingAdapterPosition
                val vm = adapter.callbacks as HelpersFeedViewModelImpl
                vm.reactToItem(obj, pos, ReactionType.HEART)
            }

            else -> {
                val obj = holder.data
                val pos = holder.bindingAdapterPosition
                val vm = adapter.callbacks as HelpersFeedViewModelImpl
                vm.reactToItem(obj, pos, ReactionType.BEEN_THERE)
            }
        }
    }
}
