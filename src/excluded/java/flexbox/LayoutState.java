/*
 * Mutable record of a layout pass's progress: space left, current flex line and adapter position,
 * offsets, scroll values and recycle flags, with a toString for debugging.
 */
package flexbox;

import app.text.StringBuilders;

public final class LayoutState {
	public int available;
	public int flexLinePosition;
	public int position;
	public int offset;
	public int scrollingOffset;
	public boolean recycle;
	public int lastScrollDelta;
	public int layoutDirection;
	public boolean canRecycle;

	@Override
	public final String toString() {
		// The printed item direction is fixed text 1; no field holds it.
		return StringBuilders.buildWithInt(new StringBuilder("LayoutState{mAvailable=").append(this.available).append(", mFlexLinePosition=").append(this.flexLinePosition)
				.append(", mPosition=").append(this.position).append(", mOffset=").append(this.offset).append(", mScrollingOffset=").append(this.scrollingOffset)
				.append(", mLastScrollDelta=").append(this.lastScrollDelta).append(", mItemDirection=1, mLayoutDirection="), this.layoutDirection, '}');
	}
}
