/*
 * Shared singleton FeedDao value for the successful deletion state.
 */
package app.account.delete;

public final class DeleteSuccessState extends FeedDao {
	public static final DeleteSuccessState INSTANCE = new DeleteSuccessState();
}
