/*
 * Singleton ProfileState; the private constructor makes INSTANCE the sole object, so == compares
 * it.
 */
package app.profile.nav;

public final class ProfileThirdState extends ProfileState {
    @org.jetbrains.annotations.NotNull()
    public static final ProfileThirdState INSTANCE = new ProfileThirdState();
    
    private ProfileThirdState() {
        super();
    }
}
