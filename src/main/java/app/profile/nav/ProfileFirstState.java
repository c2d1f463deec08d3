/*
 * Singleton ProfileState; the private constructor makes INSTANCE the sole object, so == compares
 * it.
 */
package app.profile.nav;

public final class ProfileFirstState extends ProfileState {
    @org.jetbrains.annotations.NotNull()
    public static final ProfileFirstState INSTANCE = new ProfileFirstState();
    
    private ProfileFirstState() {
        super();
    }
}
