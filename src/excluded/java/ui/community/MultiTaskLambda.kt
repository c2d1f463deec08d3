/*
 * Bundles several unrelated suspend tasks behind one run call, chosen by kind and fed by input,
 * argument and the receiver passed to run. The secondary constructor leaves input null, which
 * works only for kinds that never read it. Each branch casts its values to the types it expects,
 * so a kind paired with the wrong values fails with a ClassCastException. Results are a matching
 * session, Unit or a Boolean.
 */
package ui.community

import app.mentor.session.ImageLoadListener
import com.bumptech.glide.Glide
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditFragment
import com.bralador.bralador.ui.views.AvatarImageView
import content.Entity
import app.common.ImageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loader.DataLoader
import migration.MigrationKeys
import prefs.PreferenceSnapshot
import sessions.SessionRepository
import store.DataState
import store.StoreState

class MultiTaskLambda(
    val input: Any?,
    val argument: Any?,
    val kind: Int,
) {
    constructor(argument: Any?, kind: Int) : this(null, argument, kind)

    // receiver is the value the task is invoked with; kinds 1, 2 and 4 work on input instead
    suspend fun run(receiver: Any?): Any? = when (kind) {
        0 -> {
            val entity = receiver as Entity
            val status = argument as CommunityViewModel
            com.bumptech.glide.f_2.z(entity, status.joinStateStore.value())
        }
        1 -> {
            val repo = input as SessionRepository
            val link = argument as String
            var found: SessionGroup? = null
            // A linear scan returns the first session whose roomId equals the argument, or null
            // when none matches.
            for (item in repo.sessionsState.value) {
                if (item.roomId == link) {
                    found = item
                    break
                }
            }
            found
        }
        2 -> {
            val repo = input as SessionRepository
            val item = argument as SessionGroup
            val list = repo.sessionsState
            // Works on a copy and assigns it back instead of changing the current list in place.
            // Entries with the same roomId are removed first, so each room appears once and the
            // item is appended at the end: for [A, B] with an updated A, the result is [B, A].
            list.value = ArrayList(list.value).apply {
                removeIf { it.roomId == item.roomId }
                add(item)
            }
            Unit
        }
        3 -> {
            val scope = receiver as CoroutineScope
            val user = argument as DataLoader
            // The refresh and the analytics call run as two separate coroutines in the given
            // scope, so neither waits for the other and run returns before either one finishes.
            scope.launch {
                user.repository.refresh()
            }
            scope.launch {
                user.analytics.logEvent()
            }
            Unit
        }
        4 -> {
            val fragment = input as ProfileEditFragment
            val value = argument as String
            // Loading is switched on first; the image request runs only if the manager reports
            // that the view's activity is not gone.
            ProfileEditFragment.setLoading(fragment, true)
            val binding = fragment.binding
            val avatar = binding.avatar as AvatarImageView
            val listener = ImageLoadListener(fragment, 2)
            val manager = avatar.imageManager
            val iv = avatar.imageView
            if (!manager.isActivityGone(iv)) {
                val url = ImageManager.createModel(value)

                val requestManager = Glide.with(iv.context)
                requestManager.j(com.bumptech.glide.o_2(iv))
                Glide.with(iv.context).k(url).i()
                    .b(gb.g_2().n(com.bralador.bralador.R.drawable.ic_user_avatar_circle_66))
                    .b(gb.g_2.A()).b(gb.g_2.C(qa.o_2.d)).I(listener).G(iv)
            }
            Unit
        }
        5 -> {
            val eventState = receiver as StoreState
            // Returns false when the receiver is not a DataState or its version is newer than the
            // argument's. For example, versions 5 against 3 give false, and 3 against 3 give true.
            if (eventState !is DataState || eventState.version > (argument as StoreState).version) {
                false
            } else {
                true
            }
        }
        else -> {
            val content = receiver as PreferenceSnapshot
            val book = content.asMap().keys.map { it.name }
            val rating = argument as Set<*>
            // Matching the ALL set by identity returns true without looking at any keys. Otherwise
            // the result is true when any requested key is missing from the snapshot's key names,
            // and false for an empty set.
            if (rating === MigrationKeys.ALL) {
                true
            } else {
                rating.any { (it as String) !in book }
            }
        }
    }
}
