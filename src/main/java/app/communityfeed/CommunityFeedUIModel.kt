/*
 * Describes a community for the feed screen and carries it between Android components through a
 * hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields
 * in the same order. Booleans travel as ints, and the optional JaldaZaExtras is written after a
 * presence flag. withParticipant copies a model with only the participation flag changed.
 */
package app.communityfeed

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CommunityFeedUIModel(
	@get:JvmName("getCreatedAt") val createdAt: Date? = null,
	@get:JvmName("getRoomId") val roomId: String,
	@get:JvmName("getTitle") val title: String,
	@get:JvmName("getDescription") val description: String?,
	@get:JvmName("getImage") val image: String?,
	@get:JvmName("isPublic") val isPublic: Boolean,
	@get:JvmName("getLifeChallengeId") val lifeChallengeId: String? = null,
	@get:JvmName("isSubGroup") val isSubGroup: Boolean = false,
	@get:JvmName("getMembersCount") val membersCount: Int,
	@get:JvmName("isParticipant") val isParticipant: Boolean,
	@get:JvmName("getJaldaZaData") val jaldaZaData: JaldaZaExtras? = null,
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CommunityFeedUIModel> = object : Parcelable.Creator<CommunityFeedUIModel> {
			// Reads fields back positionally in writeToParcel's order. The non-null assertions on
			// roomId and title hold because the writer always stores them; a null at either
			// position throws.
			override fun createFromParcel(parcel: Parcel): CommunityFeedUIModel =
				CommunityFeedUIModel(
					createdAt = parcel.readSerializable() as Date?,
					roomId = parcel.readString()!!,
					title = parcel.readString()!!,
					description = parcel.readString(),
					image = parcel.readString(),
					isPublic = parcel.readInt() != 0,
					lifeChallengeId = parcel.readString(),
					isSubGroup = parcel.readInt() != 0,
					membersCount = parcel.readInt(),
					isParticipant = parcel.readInt() != 0,
					// A leading 0 marks missing mentor session data
					jaldaZaData = if (parcel.readInt() == 0) null else JaldaZaExtras.CREATOR.createFromParcel(parcel)
				)

			override fun newArray(size: Int): Array<CommunityFeedUIModel?> = arrayOfNulls(size)
		}

		/**
		 * Static so Java callers can use it. It gives the same result as copy(isParticipant =
		 * isParticipant).
		 */
		@JvmStatic
		fun withParticipant(model: CommunityFeedUIModel, isParticipant: Boolean) =
			CommunityFeedUIModel(
				createdAt = model.createdAt,
				roomId = model.roomId,
				title = model.title,
				description = model.description,
				image = model.image,
				isPublic = model.isPublic,
				lifeChallengeId = model.lifeChallengeId,
				isSubGroup = model.isSubGroup,
				membersCount = model.membersCount,
				isParticipant = isParticipant,
				jaldaZaData = model.jaldaZaData
			)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeSerializable(createdAt)
		dest.writeString(roomId)
		dest.writeString(title)
		dest.writeString(description)
		dest.writeString(image)
		// Writes 1 for true and 0 for false. The reader treats any non-zero int as true.
		dest.writeInt((if (isPublic) 1 else 0))
		dest.writeString(lifeChallengeId)
		dest.writeInt((if (isSubGroup) 1 else 0))
		dest.writeInt(membersCount)
		dest.writeInt((if (isParticipant) 1 else 0))
		// This presence flag must come before the nested data. Otherwise the reader cannot tell
		// whether JaldaZaExtras fields follow, and every later read would shift.
		val hasMentorData = jaldaZaData != null
		dest.writeInt(if (hasMentorData) 1 else 0)
		jaldaZaData?.let {
			it.writeToParcel(dest, flags)
		}
	}

	/**
	 * Nothing written here is a file descriptor, so no content flags are reported.
	 */
	override fun describeContents(): Int {
		return 0
	}
}
