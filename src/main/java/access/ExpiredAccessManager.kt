package access

import androidx.lifecycle.MutableLiveData
import app.access.ExpiredAccessEvent
import com.bralador.bralador.network.response.UserConfigResponse
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyUserRepo
import kotlinx.coroutines.CoroutineScope

/**
 * The expired-access check of the main screen. The server decides access: a user whose roles hold
 * "expired" gets the expired-access dialog, with the texts of the user config. [checked] makes the
 * screen check once for this manager's lifetime, [dialogShown] shows the dialog once until access is
 * back.
 */
class ExpiredAccessManager(
    val scope: CoroutineScope,
    val configRepo: ConfigRepo,
    val userRepository: MyUserRepo,
    /** Dialog state the screens observe (every BaseActivity observes the app's LifecycleState's). */
    val dialogEvent: MutableLiveData<ExpiredAccessEvent> = MutableLiveData(),
) {

    /** The user config last read by the refresh; null until then. */
    var userConfig: UserConfigResponse? = null

    var checked = false

    var dialogShown = false
}
