package app.profile.nav;

/** The base of the profile screen's navigation events (missing from the first commit): it declares nothing. */
public abstract class ProfileEvent {
}
