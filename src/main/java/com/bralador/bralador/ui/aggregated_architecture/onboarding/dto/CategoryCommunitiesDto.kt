/*
 * Carries one community's display fields, storing the member count as preformatted text rather
 * than as a number.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.dto

import com.bralador.bralador.utils.formatMembersCount

data class CategoryCommunitiesDto(
    val communityId: String,
    val imageUrl: String?,
    val name: String,
    val description: String?,
    val members: String,
    val challengeId: String
) {
    companion object {
        /**
         * Wraps formatMembersCount so callers can turn a raw count into that members text.
         */
        fun calculateMembersCount(membersCount: Int): String {
            return formatMembersCount(membersCount)
        }
    }
}
