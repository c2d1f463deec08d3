package app.onboarding.journey

/**
 * State wrapping a Throwable; toString reports it under the shorter name Error.
 */
data class ErrorState(val error: Throwable) : ExperienceState() {
    override fun toString(): String = "Error(error=$error)"
}
