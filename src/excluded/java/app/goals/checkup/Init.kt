/*
 * Checkup outcome that holds a nullable answer and a nullable goal name.
 */
package app.goals.checkup

data class Init(
    val answer: String?,
    val goalName: String?
) : CheckupOutcome()
