/*
 * Carries one child's flex settings (grow, shrink, alignSelf, basis percent, min and max sizes,
 * wrapBefore) on top of f1_2's size and margins. It can be written to a Parcel, and CREATOR
 * rebuilds it.
 */
package flexbox;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.f1_2;

import app.deeplink.ParcelCreatorSwitch;

public final class LayoutParams extends f1_2 implements Parcelable {

	/**
	 * A ParcelCreatorSwitch built with 8; whatever it reads must follow the order writeToParcel
	 * uses.
	 */
	public static final Creator<LayoutParams> CREATOR = new ParcelCreatorSwitch(8);
	public float flexGrow;
	public float flexShrink;
	public int alignSelf;
	public float flexBasisPercent;
	public int minWidth;
	public int minHeight;
	public int maxWidth;
	public int maxHeight;
	public boolean wrapBefore;

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// This order is the parcel layout: the nine flex fields, wrapBefore as one byte of 1 or 0,
		// then bottom, left, right and top margins, height and width. Adding or moving a field
		// means changing the reading side in the same way.
		dest.writeFloat(this.flexGrow);
		dest.writeFloat(this.flexShrink);
		dest.writeInt(this.alignSelf);
		dest.writeFloat(this.flexBasisPercent);
		dest.writeInt(this.minWidth);
		dest.writeInt(this.minHeight);
		dest.writeInt(this.maxWidth);
		dest.writeInt(this.maxHeight);
		dest.writeByte(this.wrapBefore ? (byte) 1 : (byte) 0);
		dest.writeInt(this.bottomMargin);
		dest.writeInt(this.leftMargin);
		dest.writeInt(this.rightMargin);
		dest.writeInt(this.topMargin);
		dest.writeInt(this.height);
		dest.writeInt(this.width);
	}

	public LayoutParams(int width, int height) {
		super(width, height);
	}

	public LayoutParams(Context c, AttributeSet attrs) {
		super(c, attrs);
	}
}
