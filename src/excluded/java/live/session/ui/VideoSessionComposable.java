/*
 * Function2 that passes its stored modifier, alpha, enabled state, session model, a start and end
 * time in milliseconds, a seek callback and a dismiss callback, together with the composer, to
 * AppUtils.videoSession. Two flag words are sent along, and Unit is always returned.
 */
package live.session.ui;

import b1.j_2;
import b1.o_2;

import app.communityfeed.CommunityFeedUIModel;
import app.helpers.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p1.p_2;

public final class VideoSessionComposable implements Function2
{
	public final p_2 modifier;
	public final float alpha;
	public final boolean enabled;
	public final CommunityFeedUIModel session;
	public final long startMs;
	public final long endMs;
	public final Function1 onSeek;
	public final Function0 onDismiss;
	public final int changedFlags;
	public final int changedFlags2;

	public VideoSessionComposable(p_2 modifier, float alpha, boolean enabled, CommunityFeedUIModel session,
												 long startMs, long endMs, Function1 onSeek, Function0 onDismiss, int changedFlags, int changedFlags2) {
		this.modifier = modifier;
		this.alpha = alpha;
		this.enabled = enabled;
		this.session = session;
		this.startMs = startMs;
		this.endMs = endMs;
		this.onSeek = onSeek;
		this.onDismiss = onDismiss;
		this.changedFlags = changedFlags;
		this.changedFlags2 = changedFlags2;
	}

	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 composer = (o_2) composerArg;
		((Integer) changedArg).intValue();
		// Only the first flag word gets its lowest bit forced on and goes through j_2.E; for
		// example, a stored 2 becomes j_2.E(3).
		int changedFlags = j_2.E(this.changedFlags | 1);
		// The second flag word is passed on exactly as stored.
		int changedFlags2 = this.changedFlags2;
		AppUtils.videoSession(modifier, alpha, enabled, session, startMs, endMs, onSeek, onDismiss, composer, changedFlags, changedFlags2);
		return Unit.INSTANCE;
	}
}
