/*
 * Holds the session data attached to a community: the mentor, start date, length in minutes, links
 * and description, written into a parcel field by field. CREATOR reads its constructor arguments
 * positionally, so their order must match writeToParcel exactly. Only schedulerUrl may be null.
 */
package app.communityfeed

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.network.response.Mentor
import java.util.Date

data class JaldaZaExtras(
	@get:JvmName("getSessionId") val sessionId: String,
	val mentor: Mentor,
	val date: Date,
	val lengthInMinutes: Int,
	val url: String,
	val schedulerUrl: String?,
	val description: String,
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(sessionId)
			// The Mentor writes its own fields inline. Mentor.CREATOR must consume exactly those
			// fields, or the date read that follows would be misaligned.
			mentor.writeToParcel(this, flags)
			writeSerializable(date)
			writeInt(lengthInMinutes)
			writeString(url)
			writeString(schedulerUrl)
			writeString(description)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<JaldaZaExtras> = object : Parcelable.Creator<JaldaZaExtras> {
			override fun createFromParcel(parcel: Parcel): JaldaZaExtras =
				JaldaZaExtras(
					parcel.readString()!!,
					Mentor.CREATOR.createFromParcel(parcel),
					parcel.readSerializable() as Date,
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readString(),
					parcel.readString()!!
				)

			override fun newArray(size: Int): Array<JaldaZaExtras?> = arrayOfNulls(size)
		}
	}
}
