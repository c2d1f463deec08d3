/*
 * Function2 that passes its stored modifier, alpha, session model and two callbacks, together with
 * the composer it receives, to AppUtils.sessionButton, and returns Unit. Each call rebuilds the
 * flags the same way, so repeated invocations send identical arguments.
 */
package live.session.ui;

import b1.j_2;
import b1.o_2;

import app.communityfeed.CommunityFeedUIModel;
import app.util4.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p1.p_2;

public final class SessionButtonComposable implements Function2
{
	public final p_2 modifier;
	public final float alpha;
	public final CommunityFeedUIModel session;
	public final Function1 onClick;
	public final Function0 onDismiss;
	public final int changedFlags;

	public SessionButtonComposable(p_2 modifier, float alpha, CommunityFeedUIModel session, Function1 onClick, Function0 onDismiss, int changedFlags) {
		this.modifier = modifier;
		this.alpha = alpha;
		this.session = session;
		this.onClick = onClick;
		this.onDismiss = onDismiss;
		this.changedFlags = changedFlags;
	}

	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 composer = (o_2) composerArg;
		((Integer) changedArg).intValue();
		// The stored changedFlags gets its lowest bit forced on before j_2.E; for example 0 and 1
		// both go in as 1.
		int changedFlags = j_2.E(this.changedFlags | 1);
		AppUtils.sessionButton(modifier, alpha, session, onClick, onDismiss, composer, changedFlags);
		return Unit.INSTANCE;
	}
}
