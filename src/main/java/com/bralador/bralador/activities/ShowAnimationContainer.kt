/*
 * Waits half a second, then fades in the animation container.
 */
package com.bralador.bralador.activities

import com.bralador.bralador.utils.fadeInView
import kotlinx.coroutines.delay

suspend inline fun GroupChatRoomActivity.showAnimationContainer() {
    delay(500)
    binding.acAnimationContainer.fadeInView()
}
