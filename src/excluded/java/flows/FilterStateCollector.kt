package flows

import com.bralador.bralador.activities.MainNavActivity
import kotlin.coroutines.Continuation

/** Shows the unread filter while it is selected and the conversations tab offers it. */
class FilterStateCollector(
    private val activity: MainNavActivity,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(selected: Boolean) {
        activity.showUnreadFilter(activity.filterVisible && selected)
    }
}
