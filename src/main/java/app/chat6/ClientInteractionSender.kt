/*
 * Wraps the interaction data in a ClientInteractionRequest and reports it as a dialog click for
 * kind 0, or as a dialog view otherwise.
 */
package app.chat6

import com.bralador.bralador.network.request.ClientInteractionRequest

class ClientInteractionSender(
    private val kind: Int,
    private val holder: ClientInteractionHolder,
    private val interactionData: String
) {
    suspend fun send(): Any? {
        val request = ClientInteractionRequest(interactionData)
        return if (kind == 0) {
            holder.api.markDialogClicked(request)
        } else {
            holder.api.markDialogViewed(request)
        }
    }
}
