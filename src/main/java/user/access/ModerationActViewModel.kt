package user.access

import androidx.lifecycle.ViewModel
import com.bralador.bralador.repositories.MyUserRepo
import org.koin.java.KoinJavaComponent

/**
 * The viewer's side of the moderation menu: [userSource] holds the signed-in user, whose roles and
 * permissions decide which moderation items the profile screen offers.
 */
class ModerationActViewModel : ViewModel() {
    val userSource: MyUserRepo = KoinJavaComponent.get(MyUserRepo::class.java)
}
