/*
 * MembershipState that MembershipViewModel2 emits while a session is ongoing; it holds only
 * isMember, and equality and hash follow that flag, 1231 for true and 1237 for false.
 */
package app.chat7;

public final class NowState extends MembershipState {
    public final boolean isMember;

    public NowState(boolean isMember) {
        this.isMember = isMember;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NowState) {
            return this.isMember == ((NowState) obj).isMember;
        }
        return false;
    }

    public final int hashCode() {
        return this.isMember ? 1231 : 1237;
    }

    public final String toString() {
        return "Now(isMember=" + this.isMember + ")";
    }
}
