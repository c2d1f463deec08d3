/*
 * Shared singleton FeedDao value for the failed deletion state.
 */
package app.account.delete;

public final class DeleteFailureState extends FeedDao {
	public static final DeleteFailureState INSTANCE = new DeleteFailureState();
}
