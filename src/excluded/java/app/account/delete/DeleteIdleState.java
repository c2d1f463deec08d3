/*
 * Shared singleton FeedDao value for the idle deletion state.
 */
package app.account.delete;

public final class DeleteIdleState extends FeedDao {
	public static final DeleteIdleState INSTANCE = new DeleteIdleState();
}
