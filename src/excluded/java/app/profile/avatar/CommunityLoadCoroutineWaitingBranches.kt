// Not compiled: the branches of app.profile.avatar.CommunityLoadCoroutine.load whose classes are not built yet
// (app/chat6's CommunityViewModel, app.livesession.LiveSessionRepo and the post editor's decompiled Compose
// state; mode 0, the post editor's watchlist check, is built). Moved here verbatim with their mode numbers, so those modes fall to the
// throwing branch of load(); a branch goes back into the `when` once its classes build.

package app.profile.avatar
import app.chat6.CommunityViewModel
import app.livesession.LiveSessionRepo

// when (mode) {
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
