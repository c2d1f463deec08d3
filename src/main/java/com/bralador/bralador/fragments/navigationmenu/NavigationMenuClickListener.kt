/*
 * Handles a view click by an integer kind fixed at construction, casting target and payload to the
 * types that kind expects. Kind 9 passes a milestone's action link and text to a callback. Kinds
 * 11 and 12 open the community at the tapped position of a profile community adapter, with the
 * holder's image. Kind 13 asks the user holder's listener to message the payload user, and every
 * other kind throws IllegalStateException.
 */
package com.bralador.bralador.fragments.navigationmenu

import android.view.View
import app.loyalty.progress.MilestonesUiData
import adapters.MyProfileCommunityAdapter
import adapters.MyProfileCommunityViewHolder
import adapters.ProfileCommunityAdapter
import adapters.ProfileCommunityViewHolder
import app.profile.CommunityProfileUiData
import app.profile.nav.MyCommunitiesProfileUiData
import app.ui.userlist.UserViewHolder
import com.bralador.bralador.managers.server.users.models.User

class NavigationMenuClickListener(
    val action: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            9 -> {
                target as MilestonesUiData
                payload as (String, String) -> Unit

                // A milestone with no action ignores the click.
                target.action?.let {
                    payload.invoke(it.link, it.text)
                }
            }
            11 -> {
                target as MyProfileCommunityAdapter
                payload as MyProfileCommunityViewHolder

                // The holder's adapterPosition indexes items directly, so the holder must be bound
                // and the row must be of the cast type, or the lookup or cast throws.
                val item = target.items[payload.adapterPosition] as MyCommunitiesProfileUiData
                target.onItemClick(item.communityId, payload.communityImage)
            }
            12 -> {
                target as ProfileCommunityAdapter
                payload as ProfileCommunityViewHolder

                val item = target.items[payload.adapterPosition] as CommunityProfileUiData
                target.onItemClick(item.id, payload.communityImage)
            }
            13 -> {
                (target as UserViewHolder).listener.onMessageUser(payload as User)
            }

            // The other kinds wait in NavigationMenuClickListenerWaitingBranches.kt (their types are not built).
            else -> throw IllegalStateException("NavigationMenuClickListener kind $action is not built")
        }
    }

}
