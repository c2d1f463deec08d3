/*
 * Singleton ProfileState; the private constructor makes INSTANCE the sole object, so == compares
 * it.
 */
package app.profile.nav;

public final class ProfileSecondState extends ProfileState {
    @org.jetbrains.annotations.NotNull()
    public static final ProfileSecondState INSTANCE = new ProfileSecondState();
    
    private ProfileSecondState() {
        super();
    }
}
