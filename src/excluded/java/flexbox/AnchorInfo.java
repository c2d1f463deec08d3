/*
 * Holds the anchor for a FlexboxLayoutManager layout pass: adapter position, flex line, pixel
 * coordinate, direction and flags for validity and saved-state origin. The static reset puts an
 * instance back to its unset state and derives layoutFromEnd from the manager's b1(), p and q. The
 * static assignCoordinateFromPadding then sets coordinate from the manager's B, reading B.g() or
 * B.k() depending on that direction, so it relies on layoutFromEnd already being set.
 */
package flexbox;

import androidx.recyclerview.widget.m0_2;

import com.google.android.flexbox.FlexboxLayoutManager;

import app.text.StringBuilders;

public final class AnchorInfo {
	public final FlexboxLayoutManager flexboxLayoutManager;
	public int coordinate;
	public int flexLinePosition;
	public boolean layoutFromEnd;
	public int position;
	public int perpendicularCoordinate;
	public boolean valid;
	public boolean assignedFromSavedState;

	public AnchorInfo(FlexboxLayoutManager flexboxLayoutManager) {
		this.flexboxLayoutManager = flexboxLayoutManager;
        this.perpendicularCoordinate = 0;
	}

	/**
	 * When b1() is false and t is true, a start anchor takes n minus B.k() instead of B.k(); an
	 * end anchor takes B.g() in both branches.
	 */
	public static void assignCoordinateFromPadding(AnchorInfo anchorInfo) {
		FlexboxLayoutManager flexboxLayoutManager = anchorInfo.flexboxLayoutManager;
		if (!flexboxLayoutManager.b1() && flexboxLayoutManager.t) {
			if (anchorInfo.layoutFromEnd) {
				anchorInfo.coordinate = flexboxLayoutManager.B.g();
			} else {
				anchorInfo.coordinate = flexboxLayoutManager.n - flexboxLayoutManager.B.k();
			}
		} else {
			boolean layoutFromEnd = anchorInfo.layoutFromEnd;
			m0_2 orientationHelper = flexboxLayoutManager.B;
			int k2;
			if (layoutFromEnd) {
				k2 = orientationHelper.g();
			} else {
				k2 = orientationHelper.k();
			}
			anchorInfo.coordinate = k2;
		}
	}

	/**
	 * The -1 positions and Integer.MIN_VALUE coordinate mark the anchor as unset. With q of 0,
	 * layoutFromEnd follows p: true for p of 1 when b1() is true, or for p of 3 when it is false.
	 * Any other q gives true only for q of 2, whatever b1() returns.
	 */
	public static void reset(AnchorInfo anchorInfo) {
		anchorInfo.position = -1;
		anchorInfo.flexLinePosition = -1;
		anchorInfo.coordinate = Integer.MIN_VALUE;
		anchorInfo.valid = false;
		anchorInfo.assignedFromSavedState = false;
		FlexboxLayoutManager flexboxLayoutManager = anchorInfo.flexboxLayoutManager;
		boolean mainAxisHorizontal = flexboxLayoutManager.b1();
		int flexWrap = flexboxLayoutManager.q;
		if (mainAxisHorizontal) {
			if (flexWrap == 0) {
				anchorInfo.layoutFromEnd = flexboxLayoutManager.p == 1;
			} else {
				anchorInfo.layoutFromEnd = flexWrap == 2;
			}
		} else {
			if (flexWrap == 0) {
				anchorInfo.layoutFromEnd = flexboxLayoutManager.p == 3;
			} else {
				anchorInfo.layoutFromEnd = flexWrap == 2;
			}
		}
	}

	@Override
	public final String toString() {
		return StringBuilders.buildWithBoolean(new StringBuilder("AnchorInfo{mPosition=").append(this.position).append(", mFlexLinePosition=").append(this.flexLinePosition)
				.append(", mCoordinate=").append(this.coordinate).append(", mPerpendicularCoordinate=").append(this.perpendicularCoordinate)
				.append(", mLayoutFromEnd=").append(this.layoutFromEnd).append(", mValid=").append(this.valid)
				.append(", mAssignedFromSavedState="), this.assignedFromSavedState, '}');
	}
}
