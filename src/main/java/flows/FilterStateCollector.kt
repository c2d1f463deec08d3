package flows

import androidx.core.content.ContextCompat
import com.bralador.bralador.R
import com.bralador.bralador.activities.MainNavActivity
import kotlin.coroutines.Continuation

/**
 * The main screen's collector of the unread-filter state: the filter subtitle shows while the
 * filter is selected and the conversations tab offers it; the filter icon follows the state.
 */
class FilterStateCollector(
    private val activity: MainNavActivity,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(selected: Boolean) {
        activity.showUnreadFilter(selected && activity.filterVisible)
        // The icon follows the state even while the filter is hidden; nothing to do until the
        // menu item exists.
        activity.filterMenuItem?.icon = ContextCompat.getDrawable(
            activity,
            if (selected) R.drawable.ic_filter_selected else R.drawable.ic_filter_unselected
        )
    }
}
