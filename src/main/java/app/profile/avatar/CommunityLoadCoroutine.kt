package app.profile.avatar

import analytics.AnalyticsManager
import app.analytics.events.ShowWatchlistScreenComposeMessage
import app.network.api.UserApi
import app.survey2.EmptySurveyState
import app.survey2.ProfileLoadedSuccess
import app.survey2.WellnessProfileViewModel
import com.bralador.bralador.network.response.WellnessProfileData
import java.util.regex.Pattern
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
                // forceRefresh skips the watchlist check and sends directly.
                if (!forceRefresh) {
                    val configSource = viewModel.configRepository
                    if (configSource.communityWatchlist != null || viewModel.messageImageUriFallback.value != null) {
                        val text = viewModel.messageText.value
                        // Collects the watchlist words that appear in the message as whole words
                        val watchlist = configSource.communityWatchlist
                        val matched = if (watchlist == null || watchlist.phrases.isEmpty()) {
                            null
                        } else {
                            val words = watchlist.phrases
                            // The words are joined into one alternation. For the words a and b the
                            // pattern is \ba\b|\bb\b.
                            var regex = ""
                            words.forEachIndexed { index, word ->
                                val quoted = Pattern.quote(word)
                                regex += if (index < words.size - 1) "\\b$quoted\\b|" else "\\b$quoted\\b"
                            }
                            val matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(text)
                            val found = ArrayList<String>()
                            // Every occurrence is kept, so a word used twice is listed twice.
                            // Matching ignores case.
                            while (matcher.find()) {
                                found.add(matcher.group())
                            }
                            if (found.isNotEmpty()) Pair(watchlist.prompt, found) else null
                        }
                        if (matched != null) {
                            viewModel.watchlistMatch.value = matched
                            (viewModel.analyticsManager as AnalyticsManager).track(
                                ShowWatchlistScreenComposeMessage(matched.second.toString())
                            )
                            // A match stops the send and publishes the watchlist message with the
                            // matched words.
                            return Unit
                        }
                    }
                }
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
                val userApi = viewModel3.userApi as UserApi
                // The profile is read on the IO dispatcher. The user API keeps no cache, so each
                // load fetches it, forceRefresh or not.
                val response: WellnessProfileData? = withContext(Dispatchers.IO) {
                    userApi.getWellnessProfile().data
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
