/*
 * Shared singleton used as the starting value of the reaction users view model's state holder.
 */
package app.reaction.state;

public final class InitialReactionState extends FeedDao {

    public static final InitialReactionState INSTANCE = new InitialReactionState();

}
