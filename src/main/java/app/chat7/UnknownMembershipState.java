/*
 * Stateless singleton MembershipState; it has no equals override, so it compares by identity.
 */
package app.chat7;

public final class UnknownMembershipState extends MembershipState {
    public static final UnknownMembershipState INSTANCE = new UnknownMembershipState();
}
