package app.coroutines

import com.bralador.bralador.R
import com.bralador.bralador.activities.ChatThreadActivity
import kotlin.coroutines.Continuation

/**
 * One suspend action per [caseId]; [target] is the object the selected action works on.
 */
class ActionSuspendLambda(val target: Any, val caseId: Int) : suspend (Any?) -> Any? {

    /** The form the screens build: the completion is not kept. */
    constructor(target: Any, completion: Continuation<*>?, caseId: Int) : this(target, caseId)

    /**
     * caseId picks the branch; any id not built throws. Each branch casts target and throws
     * ClassCastException on a mismatched type.
     */
    override suspend fun invoke(input: Any?): Any? {
        when (caseId) {
            6 -> {
                val activity = target as ChatThreadActivity
                val message = activity.getString(R.string.error_special_permission_needed)
                activity.showToast(message)
                val viewModel = activity.chatRoomViewModel
                // Both values are reset after the message is shown, so they no longer hold this
                // error.
                viewModel.olderMessages.value = null
                viewModel.newerMessages.value = null
                return Unit
            }
            // The other cases wait in ActionSuspendLambdaWaitingBranches (screens not built yet).
            else -> throw IllegalStateException("ActionSuspendLambda case $caseId is not built")
        }
    }
}
