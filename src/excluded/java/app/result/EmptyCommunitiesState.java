/*
 * Stateless Result case exposed as one shared INSTANCE and compared by identity.
 */
package app.result;

public final class EmptyCommunitiesState extends Result {
    public static final EmptyCommunitiesState INSTANCE = new EmptyCommunitiesState();
}
