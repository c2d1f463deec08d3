/*
 * Function2 that calls AppUtils.liveSession with the stored kind, interval and action plus the
 * composer it is given, and always returns Unit.
 */
package live.session.ui;

import b1.j_2;
import b1.o_2;

import app.helpers.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LiveSessionComposable implements Function2
{
	public final int kind;
	public final long interval;
	public final Function0 action;
	public final int changedFlags;

	public LiveSessionComposable(int kind, long interval, Function0 action, int changedFlags) {
		this.kind = kind;
		this.interval = interval;
		this.action = action;
		this.changedFlags = changedFlags;
	}

	public final Object invoke(Object composerArg, Object changedArg) {
		// The first argument must be an o_2 and the second an Integer, or the cast or unboxing
		// throws.
		o_2 composer = (o_2) composerArg;
		((Integer) changedArg).intValue();
		// The flags come from the stored value with its lowest bit set, run through j_2.E, not
		// from the second argument.
		int changedFlags = j_2.E(this.changedFlags | 1);
		AppUtils.liveSession(kind, interval, action, composer, changedFlags);
		return Unit.INSTANCE;
	}
}
