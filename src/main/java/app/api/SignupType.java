/*
 * Lists the signup routes and makes each one a Parcelable, so it can be passed in an Android
 * Bundle or Intent as the constant's name.
 */
package app.api;

import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;

import org.jetbrains.annotations.NotNull;

public enum SignupType implements Parcelable {
	NONE,
	DIRECT_SIGNUP,
	INSURANCE_SIGNUP;
	private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
	@NotNull
	public static kotlin.enums.EnumEntries getEntries() {
		return entries;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(@NotNull Parcel parcel, int flags) {
		parcel.getClass();
		// Only name() is written, so renaming a constant changes the parcelled form that CREATOR
		// must read back.
		parcel.writeString(this.name());
	}
	/**
	 * Reading is delegated to the shared IndexedCreator, chosen by 12.
	 */
	@NotNull
	public static final Parcelable.Creator<SignupType> CREATOR = new IndexedCreator(12);
}
