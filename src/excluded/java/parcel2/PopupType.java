/*
 * Lists the popup kinds and makes them Parcelable: each constant is written to a parcel as its
 * name string, with CREATOR built from a ParcelCreatorSwitch given 27.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.deeplink.ParcelCreatorSwitch;
import app.support2.AppUtils;
import fr.a_2;

import org.jetbrains.annotations.NotNull;

public enum PopupType
	implements Parcelable {
	NO_POPUP,
	APP_QUESTIONNAIRE,
	UPDATE_JOURNEY,
	GOAL_CHECKUP,
	HUMANA_SURVEY,
	ZIPCODE,
	HELPER_ENROLL_ACKNOWLEDGE,
	ACTIONABLE_DIALOG,
	HELPER_TRAINEE_ENROLL_ACKNOWLEDGE,
	EVALUATION_SURVEY,
	TYPEFORM_SCREEN;

	private static final a_2 entries = AppUtils.enumEntries( values() );
	@NotNull
	public static final Creator<PopupType> CREATOR = new ParcelCreatorSwitch( 27 );


	@NotNull public static a_2 getEntries() {
		return entries;
	}

	@Override
	public void writeToParcel( @NotNull Parcel dest, int flags ) {
		// A null dest throws NullPointerException here, before anything is written.
		dest.getClass();
		// Stored by name, so renaming a constant changes what the parcel holds.
		dest.writeString( this.name() );
	}

	@Override
	public int describeContents() {

		return 0;
	}
}
