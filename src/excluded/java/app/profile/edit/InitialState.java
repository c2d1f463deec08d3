/*
 * Singleton SkipViewHolder state that the ProfileEditViewModel state flow starts with.
 */
package app.profile.edit;

public final class InitialState extends SkipViewHolder {
    public static final InitialState INSTANCE = new InitialState();
}
