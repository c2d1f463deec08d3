/*
 * Emits one signal chosen by caseIndex: 0 goes to pongFlow, 1 sends Unit to messageTypingFlow, 2
 * goes to pingFlow, and any other value goes to messageOpenFlow.
 */
package pusher

internal class FlagEmitter(
    private val channels: PusherChannels,
    private val caseIndex: Int,
) {

    suspend fun emit() {
        when (caseIndex) {
            0 -> {
                channels.pongFlow.emit(true)
            }
            1 -> channels.messageTypingFlow.emit(Unit)
            2 -> channels.pingFlow.emit(true)
            else -> channels.messageOpenFlow.emit(true)
        }
    }
}
