/*
 * Abstract base without members, extended by ProfileFirstState, ProfileSecondState and
 * ProfileThirdState.
 */
package app.profile.nav;

public abstract class ProfileState {
}
