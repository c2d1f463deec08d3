/*
 * Waits the tooltip's duration, then fades out its container.
 */
package com.bralador.bralador.activities

import com.bralador.bralador.managers.server.chat.models.rooms.Tooltip
import com.bralador.bralador.utils.fadeOutView
import kotlinx.coroutines.delay

suspend inline fun GroupChatRoomActivity.hideTooltipAfterDuration(tooltip: Tooltip) {
    // Without a duration the tooltip is never hidden here.
    val duration = tooltip.duration ?: return
    delay(duration.toLong())
    binding.acTooltipContainer.fadeOutView()
}
