/*
 * Forwards a parsed conversation deletion to errorFlow when caseIndex is 0 and to reconnectFlow
 * for any other value.
 */
package pusher

import com.bralador.bralador.network.response.ConversationDelete

internal class ConversationDeleteEmitter(private val channels: PusherChannels, private val delete: ConversationDelete, private val caseIndex: Int) {

    suspend fun emit() {
        when(caseIndex){
            0 -> channels.errorFlow.emit(delete)
            else -> channels.reconnectFlow.emit(delete)
        }
    }
}
