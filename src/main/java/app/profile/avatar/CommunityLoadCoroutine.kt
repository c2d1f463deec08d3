package app.profile.avatar

import app.network.api.UserApi
import app.survey2.EmptySurveyState
import app.survey2.ProfileLoadedSuccess
import app.survey2.WellnessProfileViewModel
import com.bralador.bralador.network.response.WellnessProfileData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * mode picks the type source is cast to and the work done. 0 sends a ChatInputViewModel message, 1
 * refreshes a CommunityViewModel, 2 loads sessions from a LiveSessionRepo, and values other than 0
 * to 3 load a WellnessProfileViewModel profile. A source of the wrong type fails the cast.
 * Launched as a coroutine's block, it runs load().
 */
class CommunityLoadCoroutine(
    private val source: Any?,
    private val forceRefresh: Boolean,
    private val mode: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = load()

    suspend fun load(): Any? {
        when (mode) {
            0 -> {
                val viewModel = source as ChatInputViewModel
                // The watchlist check (without forceRefresh) waits in the WaitingBranches file:
                // its config source (ConfigSource) is in no file.
                viewModel.setSending(true)
                    // Pending media takes precedence over a plain text send.
                    if (viewModel.messageImageUriFallback.value != null) {
                        viewModel.uploadMedia()
                    } else {
                        viewModel.sendMessage(null)
                    }
                viewModel.setSending(false)
            }
            1, 2, 3 -> throw IllegalStateException("CommunityLoadCoroutine mode $mode waits in src/excluded/java/app/profile/avatar/CommunityLoadCoroutineWaitingBranches.kt")
            else -> {
                val viewModel3 = source as WellnessProfileViewModel
                val profileLiveData = viewModel3.surveyState
                val containsTag = viewModel3.surveyRepository as UserApi
                // The profile is read on the IO dispatcher. The user API keeps no cache, so each
                // load fetches it, forceRefresh or not.
                val response: WellnessProfileData? = withContext(Dispatchers.IO) {
                    containsTag.getWellnessProfile().data
                }
                // A null response or one with no items shows the empty state.
                if (response != null && response.items.isNotEmpty()) {
                    profileLiveData.value = ProfileLoadedSuccess(
                        response.title,
                        response.items
                    )
                } else {
                    profileLiveData.value = EmptySurveyState.instance
                }
            }
        }
        return Unit
    }
}
