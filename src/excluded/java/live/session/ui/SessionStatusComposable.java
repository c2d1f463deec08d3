/*
 * Function2 that forwards three status booleans, a timestamp, a duration, the session extras and
 * an action callback to AppUtils.sessionStatus, together with the composer it receives. The
 * returned value is always Unit.
 */
package live.session.ui;

import b1.j_2;
import b1.o_2;

import app.communityfeed.JaldaZaExtras;
import app.helpers.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SessionStatusComposable implements Function2
{
	public final boolean isLive;
	public final boolean isReplay;
	public final boolean isPaused;
	public final long timestamp;
	public final int duration;
	public final JaldaZaExtras session;
	public final Function0 onAction;
	public final int changedFlags;

	/**
	 * Stores every argument as given; nothing is checked here, so a null session or callback
	 * reaches AppUtils.sessionStatus unchanged.
	 */
	public SessionStatusComposable(boolean isLive, boolean isReplay, boolean isPaused, long timestamp,
			int duration, JaldaZaExtras session, Function0 onAction, int changedFlags) {
		this.isLive = isLive;
		this.isReplay = isReplay;
		this.isPaused = isPaused;
		this.timestamp = timestamp;
		this.duration = duration;
		this.session = session;
		this.onAction = onAction;
		this.changedFlags = changedFlags;
	}

	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 composer = (o_2) composerArg;
		((Integer) changedArg).intValue();
		// The lowest bit of the stored flags is forced on before j_2.E, so stored values 4 and 5
		// both go in as 5.
		int changedFlags = j_2.E(this.changedFlags | 1);
		AppUtils.sessionStatus(isLive, isReplay, isPaused, timestamp, duration, session, onAction, composer, changedFlags);
		return Unit.INSTANCE;
	}
}
