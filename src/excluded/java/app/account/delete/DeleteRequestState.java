/*
 * Singleton FeedDao that deleteAccount dispatches when a deletion request starts.
 */
package app.account.delete;

public final class DeleteRequestState extends FeedDao {
	public static final DeleteRequestState INSTANCE = new DeleteRequestState();
}
