/*
 * Shared singleton extending CollegeNavigationEvent, with no fields of its own.
 */
package evtanor;

public final class IdleSearchState extends CollegeNavigationEvent {

    public static final IdleSearchState INSTANCE = new IdleSearchState();

}
