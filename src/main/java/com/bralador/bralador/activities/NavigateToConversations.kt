/*
 * Sends the group chat activity to the conversations screen via a deep link and closes it.
 */
package com.bralador.bralador.activities

import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.managers.launchmanager.AppLinkComponent
import com.bralador.bralador.managers.launchmanager.RedirectType
import com.bralador.bralador.utils.deeplink.DeepLinkUtils

internal suspend fun GroupChatRoomActivity.navigateToConversations(deepLinkUtils: DeepLinkUtils) {
    // finish() runs as soon as navigateAsync returns.
    deepLinkUtils.navigateAsync(deepLinkUtils.from(AppLinkComponent(RedirectType.CONVERSATIONS))!!, lifecycleScope, this)

    finish()
}
