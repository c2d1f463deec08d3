/*
 * Parcelable pair of an anchor adapter position and its offset, written as two ints in that order
 * and rebuilt by a ParcelCreatorSwitch built with 9.
 */
package flexbox;

import android.os.Parcel;
import android.os.Parcelable;

import app.deeplink.ParcelCreatorSwitch;

import app.text.StringBuilders;

public final class SavedState implements Parcelable {

	public static final Creator<SavedState> CREATOR = new ParcelCreatorSwitch(9);
	public int anchorPosition;
	public int anchorOffset;

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final String toString() {
		return StringBuilders.buildWithInt(new StringBuilder("SavedState{mAnchorPosition=").append(this.anchorPosition).append(", mAnchorOffset="), this.anchorOffset, '}');
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Anything that restores this must read anchorPosition before anchorOffset.
		dest.writeInt(this.anchorPosition);
		dest.writeInt(this.anchorOffset);
	}
}
