/*
 * MembershipState that MembershipViewModel2 emits when a session is not ongoing, pairing a period
 * with the member flag. Two instances are equal only when both the period and the flag match. The
 * hash is period.hashCode() * 31 plus 1231 or 1237 for the flag. A null period makes hashCode
 * throw.
 */
package app.chat7;

import kotlin.Pair;

public final class NotNowState extends MembershipState {
    public final boolean isMember;
    public final Pair period;

    public NotNowState(Pair pair, boolean isMember) {
        this.period = pair;
        this.isMember = isMember;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof NotNowState) && this.period.equals(((NotNowState) obj).period) && this.isMember == ((NotNowState) obj).isMember) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isMember) + (this.period.hashCode() * 31);
    }

    public final String toString() {
        return "NotNow(period=" + this.period + ", isMember=" + this.isMember + ")";
    }
}
