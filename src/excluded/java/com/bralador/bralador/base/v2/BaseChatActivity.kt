/*
 * Base activity for chat screens that turns navigation targets into screen launches and fills the
 * chat's bottom box with a fragment. Subclasses take the Observer from onGeneralNavigationChanged
 * and attach it to their stream of GeneralNavigationTarget values. Each target is matched by
 * subtype and then either starts an activity intent, hands off to the injected Router, opens a
 * custom tab, or passes a deep link to deepLinkUtils. setBottomBoxFragment passes this activity's
 * intent extras on as the fragment's data.
 */
package com.bralador.bralador.base.v2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.R
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.activities.loyalty.LoyaltyProgressActivity
import com.bralador.bralador.base.ThemedActionBarActivity
import com.bralador.bralador.core.utils.openCustomTabIntent
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity
import org.koin.android.ext.android.inject

abstract class BaseChatActivity : ThemedActionBarActivity() {

    /**
     * Resolved through Koin the first time it is used, so the Router is only looked up when a
     * navigation or fragment call first needs it.
     */
    private val router: Router by inject()

    protected var userReachedToBottom: Boolean = false
    protected var userDraggedScroll = false


    /**
     * Returns a new Observer on every call, so each registration reacts to each emitted target on
     * its own.
     */
    protected fun onGeneralNavigationChanged() : Observer<GeneralNavigationTarget> = Observer<GeneralNavigationTarget>{
        // Deep links are given lifecycleScope, so any coroutine work they start is cancelled when
        // this activity is destroyed.
        when (it) {
            is GeneralNavigationTarget.MainScreen -> startActivity(
                MainNavActivity.getIntent(
                    this,
                    it.tab
                )
            )
            is GeneralNavigationTarget.GroupChat -> router.showGroupChatRoom(
                it.chatRoomId,
                this
            )
            is GeneralNavigationTarget.PersonalChat -> startActivity(
                PersonalChatRoomActivity.getIntent(this, it.chatRoomId, it.prePopulatedData)
            )
            is GeneralNavigationTarget.JoinCommunity -> startActivity(
                JoinCommunityActivity.getIntent(this)
            )
            is GeneralNavigationTarget.JoinZenneNiaScreen -> startActivity(JoinZenneNiaActivity.getIntent(this))
            is GeneralNavigationTarget.ThreadChat -> router.showChatThread(
                it.chatThread,
                it.messageId,
                it.messageDate,
                this,
                it.prePopulatedData
            )
            is GeneralNavigationTarget.WebPage -> openCustomTabIntent(this, it.url)
            is GeneralNavigationTarget.NavigateToDeepLink -> deepLinkUtils.navigate(
                deepLink = it.deepLink,
                scope = lifecycleScope,
                activity = this
            )
            is GeneralNavigationTarget.LoyaltyScreen -> {
                // The loyalty screen and the mentors session screen both build their intent from
                // this activity's context, but they are started through the activity property
                // rather than through this.
                val intent = LoyaltyProgressActivity.getIntent(this)
                activity.startActivity(intent)
            }
            is GeneralNavigationTarget.MentorsSessionInfoScreen -> {
                val intent = JaldaZaActivity.getIntent(this, it.sessionId)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * The subclass layout must contain R.id.chatBox, because the fragment is placed into that
     * container.
     */
    protected fun setBottomBoxFragment(boxFragment : Class<out Fragment>) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The Router gets a fresh transaction from the same supportFragmentManager and is asked to
        // add it to the back stack. The intent extras become the fragment's data.
        router.replaceFragmentIfNotPresent(
            fragmentManager = supportFragmentManager,
            transaction = fragmentTransaction,
            fragmentClazz = boxFragment,
            containerId = R.id.chatBox,
            addToBackStack = true,
            data = intent.extras
                                  )
    }

    companion object {
        /**
         * Declared as a compile-time constant in the companion so other classes can use the same
         * key string.
         */
        const val SHOULD_RATE_CHAT_ID = "should_rate_chat_id"
    }
}
