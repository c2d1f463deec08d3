package app.analytics2;

/** The companion object of OnboardingRoomType, which the enum creates; it has no members. */
public final class OnboardingRoomTypeCompanion {
}
