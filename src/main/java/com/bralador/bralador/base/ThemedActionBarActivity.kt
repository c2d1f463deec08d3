package com.bralador.bralador.base

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import app.theme2.ThemedActivity
import com.bralador.bralador.R
import com.bralador.bralador.core.event.EventSender
import com.bralador.bralador.managers.interfaces.DialogManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import org.koin.android.ext.android.inject
import ui.style.ToolbarStyle

/**
 * The themed activity the chat screens extend: the themed base activity with the user, dialog
 * and deep-link services they use, and event sending to subscribers.
 */
abstract class ThemedActionBarActivity : ThemedActivity(), EventSender {
    val userManager: UserManager by inject()
    val dialogManager: DialogManager by inject()
    val deepLinkUtils: DeepLinkUtils by inject()

    val context: Context get() = this

    fun getActivity(): Activity = this

    /** The page name the themed base logs a page view under on each start; "NONE" logs none. */
    open fun getAnalyticsPageTag(): String = "NONE"

    override fun getPageName(): String = getAnalyticsPageTag()

    /**
     * True for a screen that sets its own action-bar style. The themed base sets no style of its
     * own, so nothing here depends on the answer.
     */
    open fun shouldOverrideActionBarTheme(): Boolean = false

    /**
     * The back button with a close icon as its indicator, tinted like the back arrow of the
     * applied style (DEFAULT while none is); the home item still acts as back.
     */
    fun showCloseButton() {
        showBackButton()
        val style = (this as ThemedActivity).theme ?: ToolbarStyle.DEFAULT
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_close_16)?.mutate() ?: return
        icon.setTint(ContextCompat.getColor(this, style.backButtonTintColor))
        supportActionBar?.setHomeAsUpIndicator(icon)
    }
}
