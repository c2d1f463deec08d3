/*
 * When action is RECEIVER, any event is replaced by a ChatRoomDone holding the current snapshot of
 * loadStates. Otherwise, refresh and done events first store their sourceStates into loadStates
 * and are rebuilt with states appended. Sync events mark their load type INCOMPLETE and are sent
 * unchanged.
 */
package app.coroutines

import app.databinding.EditDeleteChooserDialogBinding

/**
 * Records the load states carried by each event and forwards the event, with [item] attached, to the scope's channel.
 */
class StateSuspendLambda(val scope: ManagedSendScope, val loadStates: EditDeleteChooserDialogBinding) :
    suspend (Any?, Any?, NavigationAction) -> Unit {

    override suspend fun invoke(item: Any?, previous: Any?, action: NavigationAction) {
        // Both casts run before action is checked, so a wrong type throws even on the RECEIVER
        // path.
        var event = previous as ChatRoomEvent
        val states = item as LoadStateSnapshot
        val collection = loadStates
        if (action != NavigationAction.RECEIVER) {
            if (event is ChatRoomRefresh) {
                val refresh = event
                val sourceStates = refresh.sourceStates
                collection.setStates(sourceStates)
                event = ChatRoomRefresh(
                    refresh.loadType,
                    refresh.pages,
                    refresh.placeholdersBefore,
                    refresh.placeholdersAfter,
                    sourceStates,
                    states
                )
            } else if (event is ChatRoomSync) {
                collection.setState(event.loadType, NotLoadingState.INCOMPLETE)
            } else {
                // Events of any other type end here with NoWhenBranchMatchedException and are
                // never sent.
                if (event !is ChatRoomDone) {
                    throw NoWhenBranchMatchedException()
                }
                val sourceStates = event.sourceStates
                collection.setStates(sourceStates)
                event = ChatRoomDone(sourceStates, states)
            }
        } else {
            event = ChatRoomDone(collection.snapshot(), states)
        }
        scope.channel.send(event)
    }
}
