/*
 * Function2 that passes its stored modifier, alpha, enabled state, session model, live and replay
 * booleans and three playback callbacks, together with the composer, to AppUtils.videoPlayer, and
 * returns Unit. No flag value from the constructor is stored in a field.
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

public final class VideoPlayerComposable implements Function2
{
	public final p_2 modifier;
	public final float alpha;
	public final boolean enabled;
	public final CommunityFeedUIModel session;
	public final boolean isLive;
	public final boolean isReplay;
	public final Function1 onSeek;
	public final Function0 onPlay;
	public final Function0 onPause;

	/**
	 * Keeps nine of the ten arguments; the last int is read by nothing here.
	 */
	public VideoPlayerComposable(p_2 modifier, float alpha, boolean enabled, CommunityFeedUIModel session,
			boolean isLive, boolean isReplay, Function1 onSeek, Function0 onPlay, Function0 onPause, int changed) {
		this.modifier = modifier;
		this.alpha = alpha;
		this.enabled = enabled;
		this.session = session;
		this.isLive = isLive;
		this.isReplay = isReplay;
		this.onSeek = onSeek;
		this.onPlay = onPlay;
		this.onPause = onPause;
	}

	public final Object invoke(Object composerArg, Object changedArg) {
		o_2 composer = (o_2) composerArg;
		((Integer) changedArg).intValue();
		// invoke passes j_2.E(1) as the flags every time, no matter which value the constructor
		// received.
		int changedFlags = 1;
		int changedFlags2 = j_2.E(changedFlags);
		AppUtils.videoPlayer(modifier, alpha, enabled, session, isLive, isReplay, onSeek, onPlay, onPause, composer, changedFlags2);
		return Unit.INSTANCE;
	}
}
