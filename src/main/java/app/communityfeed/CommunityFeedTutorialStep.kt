/*
 * Lists the steps of the community feed tutorial, each with string resources for a title and a
 * body and an optional action label, which only GET_STARTED sets. NONE comes last and uses -1
 * where the others have resource ids, so its ids cannot be passed to resource lookups.
 */
package app.communityfeed

import androidx.annotation.StringRes
import com.bralador.bralador.R

enum class CommunityFeedTutorialStep(
	@StringRes val titleResId: Int,
	@StringRes val bodyResId: Int,
	@StringRes val actionTextRes: Int? = null,
) {
	WELCOME(
		titleResId = R.string.community_feed_tutorial_step_1_title,
		bodyResId = R.string.community_feed_tutorial_step_1_body
	),
	REACTIONS(
		titleResId = R.string.community_feed_tutorial_step_2_title,
		bodyResId = R.string.community_feed_tutorial_step_2_body
	),
	NEW_POST(
		titleResId = R.string.community_feed_tutorial_step_3_title,
		bodyResId = R.string.community_feed_tutorial_step_3_body
	),
	SWITCH_COMMUNITIES(
		titleResId = R.string.community_feed_tutorial_step_4_title,
		bodyResId = R.string.community_feed_tutorial_step_4_body
	),
	JOIN_MORE_COMMUNITIES(
		titleResId = R.string.community_feed_tutorial_step_5_title,
		bodyResId = R.string.community_feed_tutorial_step_5_body,
	),
	GET_STARTED(
		titleResId = R.string.community_feed_tutorial_step_6_title,
		bodyResId = R.string.community_feed_tutorial_step_6_body,
		actionTextRes = R.string.community_feed_tutorial_step_6_action,
	),
	INTRODUCE_YOURSELF(
		titleResId = R.string.community_feed_tutorial_step_7_title,
		bodyResId = R.string.community_feed_tutorial_step_7_body
	),
	FOR_YOU_PAGE_READY(
		titleResId = R.string.community_feed_tutorial_step_8_title,
		bodyResId = R.string.community_feed_tutorial_step_8_body
	),
	NONE(
		titleResId = -1,
		bodyResId = -1,
	);

	/**
	 * One-based position taken from declaration order: WELCOME is 1, FOR_YOU_PAGE_READY is 8 and
	 * NONE is 9. Moving or inserting an entry renumbers every step after it.
	 */
	val order = this.ordinal + 1
}
