/*
 * Describes saving an experience's map on the experience map screen, with the experience name and
 * id, three counts, the last step index and a context string as parameters. Equality, hashing and
 * the text form use all seven fields, so two clicks that differ only in one count are distinct
 * events.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

class TappedSavedMapClick(
    val experienceName: String,
    val experienceId: String,
    val beenThereCount: Int,
    val thereNowCount: Int,
    val skippedCount: Int,
    val lastStepIndex: Int,
    val context: String,
) : AbstractEvent(
    "btn_save_map_scr_experience_map",
    mutableMapOf("screen" to "experience_map")
        .apply {
            /**
             * The map is inferred as String to String from its first pair, and mutableMapOf keeps
             * insertion order. The four Int values below are therefore sent as decimal text, e.g.
             * a beenThereCount of 12 as "12".
             */
            put("experience_name", experienceName)
            put("experience_id", experienceId)
            put("been_there_count", beenThereCount.toString())
            put("there_now_count", thereNowCount.toString())
            put("skipped_count", skippedCount.toString())
            put("last_step_index", lastStepIndex.toString())
            put("context", context)
        },
    AnalyticsEventType.secondaryList
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TappedSavedMapClick) {
            return false
        }
        if (experienceName != other.experienceName) {
            return false
        }
        if (experienceId != other.experienceId) {
            return false
        }
        if (beenThereCount != other.beenThereCount) {
            return false
        }
        if (thereNowCount != other.thereNowCount) {
            return false
        }
        if (skippedCount != other.skippedCount) {
            return false
        }
        if (lastStepIndex != other.lastStepIndex) {
            return false
        }
        if (context != other.context) {
            return false
        }
        return true
    }

    // Folds the fields in constructor order, multiplying by 31 at each step. Reordering the fields
    // would change the hash but not equality.
    override fun hashCode(): Int {
        var result = experienceName.hashCode()
        result = result * 31 + experienceId.hashCode()
        result = result * 31 + beenThereCount.hashCode()
        result = result * 31 + thereNowCount.hashCode()
        result = result * 31 + skippedCount.hashCode()
        result = result * 31 + lastStepIndex.hashCode()
        return result * 31 + context.hashCode()
    }

    override fun toString(): String =
        "TappedSavedMap(experienceName=$experienceName, experienceId=$experienceId, beenThereCount=$beenThereCount, thereNowCount=$thereNowCount, skippedCount=$skippedCount, lastStepIndex=$lastStepIndex, context=$context)"
}
