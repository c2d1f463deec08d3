package community3

/**
 * One entry of home's community recommendations grid: a community (CommunityUIModel) or an action
 * card (CommunityAction). Missing from the first commit; written from its implementers.
 */
internal interface CommunityItem
