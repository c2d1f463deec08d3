package app.callbacks6

import app.chat8.buildMessageToPost
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.ui.aggregated_architecture.upload_media.PendingApprovalBottomSheetFragment
import app.chat9.MessageHolder
import logging.LogFacade
import app.analytics.catalog.SchemaModules
import com.bralador.bralador.di.koin.modulesList
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.managers.server.users.models.User
import app.profile.ErrorHandlerCoroutine
import app.profile.OtherProfileViewModel
import app.profile.ReactionsLoadCoroutine
import app.profile.SharedStepsLoadCoroutine
import kotlinx.coroutines.launch

/**
 * Single [Function1] implementation whose behaviour is selected by [tag].
 */
class ActionDispatcher(
    @JvmField
    val target: Any?,
    @JvmField
    val tag: Int,
) : Function1<Any?, Any?> {
    /**
     * The tag picks the branch, and each branch casts target and arg to its own types. A mismatched
     * pair throws ClassCastException. Any tag outside 0..23 falls to the else branch, and so do the
     * tags whose branches wait in src/excluded/java (ActionDispatcherLibraryBranches.kt).
     */
    override fun invoke(arg: Any?): Any? {
        return when (tag) {
            1 -> {
                (target as LogFacade).logThrowable(Throwable(arg as String))
                Unit
            }

            2 -> {
                val application = target as BraladorApplication
                val koinApplication = arg as KoinApplication
                // Android logger at level NONE, so the [init] and timing lines below log nothing.
                koinApplication.androidLogger(Level.NONE)
                // The context module (Context and Application) is registered with override set to
                // true, before the other modules.
                koinApplication.androidContext(application)
                // Both module lists go into the one container: the decompiled schema modules and
                // the readable DSL modules; loading logs "Started N definitions" at INFO.
                val modules = (SchemaModules.modules as List<Module>) + modulesList
                koinApplication.modules(modules)
                Unit
            }

            3 -> {
                (arg as SessionGroup).id == (target as SessionGroup).id
            }

            6 -> {
                val chatBoxFragment = target as ChatBoxFragment
                val chatMessage = ChatMessage()
                val replyTo = chatBoxFragment.replyToMessageId
                // With no arguments bundle this is null. A missing key gives false, and a missing
                // string key gives null.
                val askMentorQuestion = chatBoxFragment.arguments?.getBoolean("ASK_MENTOR_QUESTION")
                val messageContext = chatBoxFragment.arguments?.getString("MESSAGE_CONTEXT")
                val request =
                    buildMessageToPost(
                        chatMessage,
                        "",
                        replyTo,
                        askMentorQuestion,
                        messageContext,
                    )
                chatBoxFragment.interactionInterface.uploadMediaClicked(request)
                Unit
            }

            9 -> {
                (target as PendingApprovalBottomSheetFragment).dismissAllowingStateLoss()
                Unit
            }

            14 -> {
                val viewModel = target as OtherProfileViewModel
                val user = arg as User
                // The user is posted before either load is launched. Reactions use the view
                // model's userId, while the second load also gets the id of the user passed in.
                viewModel.userLiveData.setValue(user)
                val userId = viewModel.userId
                viewModel.launchUserAction(userId, false)
                viewModel.viewModelScope.launch(ErrorHandlerCoroutine(viewModel, 1)) {
                    ReactionsLoadCoroutine(1, viewModel, userId).run()
                }
                val id = user.id
                viewModel.viewModelScope.launch(ErrorHandlerCoroutine(viewModel, 0)) {
                    SharedStepsLoadCoroutine(viewModel, userId, id).run()
                }
                Unit
            }

            20 -> {
                (target as MessageHolder).listener.onMessage(arg as String)
                Unit
            }

            else -> {
                // Tags whose branch waits in src/excluded/java (ActionDispatcherLibraryBranches.kt):
                // no built class constructs them.
                Unit
            }
        }
    }
}
