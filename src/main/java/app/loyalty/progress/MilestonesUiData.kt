/*
 * Holds the title, subtitle, total and completed counts, and optional action for a milestones
 * display.
 */
package app.loyalty.progress

import com.bralador.bralador.network.response.LoyaltyMilestone

data class MilestonesUiData(
    val title: String,
    val subtitle: String?,
    val total: Int,
    val completed: Int,
    val action: LoyaltyMilestone.Action?,
)
