package screens

import androidx.lifecycle.Observer
import app.theme2.BaseChatActivity
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.ui.adapters.BaseChatViewNavigationTarget
import org.koin.android.ext.android.get

/**
 * Follows a chat screen's in-screen navigation; [mode] 4 is the chat view model's local
 * navigation, which opens external links.
 */
class ScreenObserver(
    val activity: BaseChatActivity,
    val mode: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (val target = value as BaseChatViewNavigationTarget?) {
            is BaseChatViewNavigationTarget.LoadExternalURL ->
                activity.get<Router>().loadExternalURL(target.url, true, activity = activity)
            null -> {}
        }
    }
}
