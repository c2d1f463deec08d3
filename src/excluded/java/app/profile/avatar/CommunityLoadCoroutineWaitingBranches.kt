// Not compiled: the branches of app.profile.avatar.CommunityLoadCoroutine.load whose classes are not built yet
// (the chat input's view model, app/chat6's CommunityViewModel, app.livesession.LiveSessionRepo and the post
// editor's decompiled Compose state). Moved here verbatim with their mode numbers, so those modes fall to the
// throwing branch of load(); a branch goes back into the `when` once its classes build.

package app.profile.avatar
import analytics.AnalyticsManager
import app.analytics.events.ShowWatchlistScreenComposeMessage
import app.chat6.CommunityViewModel
import app.chat6.ConfigSource
import app.chat6.UserWatchlistRepository
import app.livesession.LiveSessionRepo
import java.util.regex.Pattern

// when (mode) {
            0 -> {
                val viewModel = source as ChatInputViewModel
                // forceRefresh skips the watchlist check and sends directly.
                if (!forceRefresh) {
                    val configSource = viewModel.configRepository as ConfigSource
                    if (configSource.userConfig?.communityWatchlist != null || viewModel.fallbackMediaUri.value != null) {
                        val text = viewModel.messageText.value
                        // Collects the watchlist words that appear in the message as whole words
                        val watchlist = configSource.userConfig?.communityWatchlist
                        val matched = if (watchlist == null) {
                            null
                        } else {
                            val words = watchlist.words
                            // The words are joined into one alternation. For the words a and b the
                            // pattern is \ba\b|\bb\b.
                            var regex = ""
                            words.forEachIndexed { index, word ->
                                regex += if (index < words.size - 1) "\\b$word\\b|" else "\\b$word\\b"
                            }
                            val matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(text)
                            val found = ArrayList<String>()
                            // Every occurrence is kept, so a word used twice is listed twice.
                            // Matching ignores case.
                            while (matcher.find()) {
                                found.add(matcher.group())
                            }
                            if (found.isNotEmpty()) Pair(watchlist.message, found) else null
                        }
                        if (matched != null) {
                            viewModel.watchlistMatch.value = matched
                            (viewModel.analytics as AnalyticsManager).trackEvent(
                                ShowWatchlistScreenComposeMessage(matched.second.toString())
                            )
                            // A match stops the send and publishes the watchlist message with the
                            // matched words.
                            return Unit
                        }
                    }
                }
                // (the send that follows runs in CommunityLoadCoroutine's mode 0)
            }
            1 -> {
                val viewModel0 = source as CommunityViewModel
                // Within refreshIntervalMs of the last load and without forceRefresh, cached data
                // is republished. For example, a load 20000 ms ago with a 60000 ms interval reuses
                // the cache. communities must already hold a value here.
                if ((System.currentTimeMillis() - viewModel0.lastLoadTime) < viewModel0.refreshIntervalMs && !forceRefresh) {
                    viewModel0.republish()
                    viewModel0.updateUnreadCount(viewModel0.communities.value!!)
                } else {
                    viewModel0.loadCommunities()
                }
            }
            2 -> {
                val repo = source as LiveSessionRepo
                val current = repo.sessionsState.value
                // Without forceRefresh the current state is returned without fetching.
                if (!forceRefresh) return current as List<*>
                return repo.sessionApi.fetchZenneNia().also {
                    val mutableData = ArrayList(it.sessions)
                    repo.sessionsState.value = mutableData
                }.sessions
            }
            3 -> {
                val viewModel2 = source as w0.r0_2
                val data =
                    if (z2.p0_2.c(viewModel2.n().b) || viewModel2.f is e3.p_2) null else sb.g_2.k(
                        viewModel2.n()
                    )
                if (!z2.p0_2.c(viewModel2.n().b) && viewModel2.f !is e3.p_2) {
                    if (forceRefresh) {
                        val key = z2.p0_2.e(viewModel2.n().b)
                        val background = z2.g0_2.b(key, key)
                        viewModel2.c.invoke(w0.r0_2.e(viewModel2.n().a, background))
                        viewModel2.q(l0.m0_2.None)
                    }
                }
                if (data != null) {
                    val clipboard = viewModel2.h
                    if (clipboard != null) (clipboard as p2.h_2).a(d0.b_2.a(data))
                }
            }
// }
