/*
 * Goals state that carries the throwable behind a failure.
 */
package app.goals2

data class GoalsError(val throwable: Throwable) : GoalsState()
