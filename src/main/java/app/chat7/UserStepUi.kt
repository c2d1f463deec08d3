/*
 * Holds the display data of one journey step. Equality and hash cover all six fields, including
 * the mutable status, so changing status changes both.
 */
package app.chat7

import com.bralador.bralador.managers.server.user_journey.models.JourneyStep

class UserStepUi(
    val stepId: String,
    val title: String,
    var status: JourneyStep.StepStatus,
    val representingUsersAvatarUrls: List<String>,
    val beenThereCount: Int,
    val followingCount: Int
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is UserStepUi) return false
        if (stepId != o.stepId) return false
        if (title != o.title) return false
        if (status != o.status) return false
        if (representingUsersAvatarUrls != o.representingUsersAvatarUrls) return false
        if (beenThereCount != o.beenThereCount) return false
        return followingCount == o.followingCount
    }

    override fun hashCode(): Int {
        // Each field folds in as 31 * result plus its hash, and the two counts add their Int
        // values directly.
        var result = stepId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + representingUsersAvatarUrls.hashCode()
        result = 31 * result + beenThereCount
        result = 31 * result + followingCount
        return result
    }

    override fun toString(): String {
        return "UserStepUi(stepId=" + stepId + ", title=" + title + ", Status=" + status + ", representingUsersAvatarUrls=" + representingUsersAvatarUrls + ", beenThereCount=" + beenThereCount + ", followingCount=" + followingCount + ")"
    }
}
