/*
 * A single shared ProfileState for the idle case, used through INSTANCE.
 */
package app.profile;

import app.profile.nav.ProfileState;

public final class IdleState extends ProfileState {
    public static final IdleState INSTANCE = new IdleState();
}
