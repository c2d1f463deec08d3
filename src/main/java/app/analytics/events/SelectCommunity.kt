package app.analytics.events

data class SelectCommunity(
    val communityName: String,
    val communityId: String,
) : OnboardingCommunityEvent(
    "btn_community_scr_onboarding_comm",
    communityParams(communityName, communityId),
    0
)

private fun communityParams(communityName: String, communityId: String): LinkedHashMap<String, String> {
    return linkedMapOf("screen" to "onboarding_community").apply {
        // Each key is distinct, so putAll only appends and never replaces screen.
        putAll(
            mapOf(
                "community_name" to communityName,
                "community_id" to communityId,
            )
        )
    }
}
