/*
 * Shared singleton FeedDao value for the cancelled deletion state.
 */
package app.account.delete;

public final class DeleteCancelledState extends FeedDao {
	public static final DeleteCancelledState INSTANCE = new DeleteCancelledState();
}
