/*
 * Computes session state from a CommunityFeedUIModel; kind picks the result type. Kind 0 returns a
 * Boolean telling whether the session is ongoing. Any other kind returns a SessionAction.
 */
package live.session.ui;

import app.communityfeed.CommunityFeedUIModel;
import app.communityfeed.JaldaZaExtras;

import ui.community.SessionAction;

import kotlin.jvm.functions.Function0;

import org.joda.time.DateTime;

import util.DateUtils2;

public final class SessionStateSupplier implements Function0
{
	public final int kind;
	public final CommunityFeedUIModel session;

	public SessionStateSupplier(CommunityFeedUIModel session, int kind) {
		this.kind = kind;
		this.session = session;
	}

	public final Object invoke() {
		switch (this.kind) {
			case 0:
			{
				CommunityFeedUIModel session = this.session;
				JaldaZaExtras extras = session.sessionExtras;
				// False when the session has no extras, so isOngoing is never reached with a null
				// extras object.
				return extras != null && DateUtils2.isOngoing(new DateTime(extras.startTime), session.sessionExtras.duration);
			}
			default:
			{
				CommunityFeedUIModel session = this.session;
				boolean member = session.isMember;
				JaldaZaExtras extras = session.sessionExtras;
				// Checked in priority order: a non-member always gets JOIN_GROUP; a member in an
				// ongoing session gets JOIN_LIVE_VIDEO_SESSION; otherwise booking info gives
				// BOOK_SESSION, and its absence gives NONE. For example, a member whose session is
				// not ongoing but has booking info gets BOOK_SESSION.
				return !member ? SessionAction.JOIN_GROUP
						: extras != null && DateUtils2.isOngoing(new DateTime(extras.startTime), extras.duration) ? SessionAction.JOIN_LIVE_VIDEO_SESSION
						: (extras != null ? extras.bookingInfo : null) != null ? SessionAction.BOOK_SESSION : SessionAction.NONE;
			}
		}
	}
}
