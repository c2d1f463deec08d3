/*
 * Table indexed by SessionAction ordinal that gives 1, 2 or 3 for the three mapped actions and 0
 * for any other action.
 */
package live.session.ui;

import ui.community.SessionAction;

public abstract class ActionSwitchMap
{
	public static final int[] $SwitchMap$ui$community$SessionAction;

	static {
		int[] ordinals = new int[SessionAction.values().length];
		// Each slot is guarded, so an action missing from the runtime enum leaves its slot at 0
		// instead of failing class setup.
		try {
			ordinals[SessionAction.JOIN_GROUP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[SessionAction.JOIN_LIVE_VIDEO_SESSION.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[SessionAction.BOOK_SESSION.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$ui$community$SessionAction = ordinals;
	}
}
