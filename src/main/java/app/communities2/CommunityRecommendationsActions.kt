package app.communities2

import community3.CommunityUIModel

/**
 * The view model of home's community recommendations as its Compose content calls it: a tapped
 * community (with its position), the "show my communities" card and the "join a community" card.
 * Missing from the first commit; its members are the ones CommunityHomeContent binds.
 */
internal interface CommunityRecommendationsActions {
    fun onCommunityClicked(community: CommunityUIModel, index: Int)

    fun onShowMyCommunitiesClicked()

    fun onDiscoverCommunitiesClicked()
}
