package com.bralador.bralador.base

import android.app.Activity
import android.content.Context
import app.theme2.ThemedActivity
import com.bralador.bralador.core.event.EventSender
import com.bralador.bralador.managers.interfaces.DialogManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import org.koin.android.ext.android.inject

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
}
