/*
 * Field-less base of NowState, NotNowState and UnknownMembershipState.
 */
package app.chat7;

public abstract class MembershipState {
    public MembershipState() {
    }
}
