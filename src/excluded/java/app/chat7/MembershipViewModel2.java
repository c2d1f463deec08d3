/*
 * Turns a session's start date and length into one membership state. An ongoing session gives
 * NowState; any other gives NotNowState with a period derived from the start date; both carry
 * isMember. States go into membershipEvents through tryEmit and are exposed wrapped as
 * membershipFlow. session is mutable and updateMembershipState is public, so a caller can swap the
 * session and emit again.
 */
package app.chat7;

import analytics.EventSink;
import com.bralador.bralador.network.response.SessionGroup;
import dates.DateUtils2;
import flow.ChannelWrapper;
import flow.MutableFlow;
import flow.RepositoryFactory;
import org.joda.time.DateTime;

public final class MembershipViewModel2 extends ScopedViewModel {
    public final boolean enabled;
    public SessionGroup session;
    public final boolean isMember;
    public final EventSink analytics;
    public final MutableFlow membershipEvents;
    public final ChannelWrapper membershipFlow;

    public MembershipViewModel2(boolean z, SessionGroup sessionGroup, boolean z2, EventSink eventSink) {
        sessionGroup.getClass();
        eventSink.getClass();
        this.enabled = z;
        this.session = sessionGroup;
        this.isMember = z2;
        this.analytics = eventSink;
        this.membershipEvents = RepositoryFactory.create(1, 0, null, 6);
        this.membershipFlow = new ChannelWrapper(this.membershipEvents);
        // Runs only after membershipEvents exists, which the first emit needs.
        updateMembershipState();
    }

    public final void updateMembershipState() {
        boolean z;
        if (DateUtils2.isOngoing(new DateTime(this.session.getDate()), this.session.getLengthInMinutes())) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            this.membershipEvents.tryEmit(new NowState(this.isMember));
        } else {
            // The period comes from the start date alone; the length matters only to the ongoing
            // check.
            this.membershipEvents.tryEmit(new NotNowState(DateUtils2.toPeriod(new DateTime(this.session.getDate())), this.isMember));
        }
    }
}
