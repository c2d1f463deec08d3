package app.chat6

import com.bralador.bralador.network.request.ClientInteractionRequest

class ClientInteractionSender(
    private val kind: Int,
    private val scope: ConfigHolder,
    private val interactionData: String
) {
    suspend fun send(): Any? {
        val request = ClientInteractionRequest(interactionData)
        // Kind 0 reports a click; every other kind, not just 1, reports a view.
        return if (kind == 0) {
            scope.config.markDialogClicked(request)
        } else {
            scope.config.markDialogViewed(request)
        }
    }
}
