/*
 * Profile state that holds the throwable behind a failed load.
 */
package app.survey2

data class ProfileError(val throwable: Throwable): ProfileState()
