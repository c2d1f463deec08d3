package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SourceType
	implements Parcelable {
	WEB,
	BRALADOR;

	private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries( values() );
	@NotNull
	public static final Creator<SourceType> CREATOR =
		 new ResponseParcelCreator( 11 );


	@NotNull public static EnumEntries getEntries() {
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
