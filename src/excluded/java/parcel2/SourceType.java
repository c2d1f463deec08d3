package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.support2.AppUtils;
import fr.a_2;

import org.jetbrains.annotations.NotNull;

public enum SourceType
	implements Parcelable {
	WEB,
	BRALADOR;

	private static final a_2 entries = AppUtils.enumEntries( values() );
	@NotNull
	public static final Creator<SourceType> CREATOR =
		 new ResponseParcelCreator( 11 );


	@NotNull public static a_2 getEntries() {
		return entries;
	}

	@Override
	public void writeToParcel( @NotNull Parcel dest, int flags ) {
		dest.getClass();
		// Written by name, so renaming WEB or BRALADOR makes existing parcels fail valueOf with
		// IllegalArgumentException.
		dest.writeString( this.name() );
	}

	@Override
	public int describeContents() {

		return 0;
	}
}
