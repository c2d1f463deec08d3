package community3

/**
 * The action cards of home's community recommendations grid: show my communities, join (discover)
 * a community. Missing from the first commit; its constants are the ones CommunityComponents draws.
 */
internal enum class CommunityAction : CommunityItem {
    SHOW_COMMUNITIES,
    JOIN_COMMUNITY,
}
