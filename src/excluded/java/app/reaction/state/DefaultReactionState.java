/*
 * Shared singleton marking the default reaction state; it declares no fields of its own.
 */
package app.reaction.state;

public final class DefaultReactionState extends ReactionState {

    public static final DefaultReactionState INSTANCE = new DefaultReactionState();

}
