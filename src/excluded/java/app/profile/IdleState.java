package app.profile;

public final class IdleState extends ProfileState {
    /**
     * Shared instance; equals is not overridden here, so comparison is by identity.
     */
    public static final IdleState INSTANCE = new IdleState();
}
