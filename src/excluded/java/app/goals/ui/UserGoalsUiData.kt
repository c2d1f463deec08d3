/*
 * Immutable parcelable row model for one goal, with value equality over all five fields and a
 * parcel layout whose write order and read order must match field for field.
 */
package app.goals.ui

import android.os.Parcel
import android.os.Parcelable
import app.goals3.GoalStatus

class UserGoalsUiData(
  val itemId: String,
  val title: String,
  val completionState: GoalStatus,
  val achievedText: String?,
  val newItemsCounter: Int
) :

    UiItem, Parcelable {
  override fun getItemType(): ItemType = ItemType.ITEM

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserGoalsUiData) return false

    if (itemId != other.itemId) return false
    if (title != other.title) return false
    if (completionState != other.completionState) return false
    if (achievedText != other.achievedText) return false

    return newItemsCounter == other.newItemsCounter
  }

  /**
   * Uses the same five fields as equals, so equal items hash alike; each step multiplies by 31
   * before adding, and a null achievedText adds 0.
   */
  override fun hashCode(): Int {
    var result = itemId.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + completionState.hashCode()
    result = 31 * result + (achievedText?.hashCode() ?: 0)
    return 31 * result + newItemsCounter.hashCode()
  }

  override fun toString(): String =
      "UserGoalsUiData(id=$itemId, title=$title, completionState=$completionState, achievedText=$achievedText, newItemsCounter=$newItemsCounter)"

  /**
   * Order here is itemId, title, completionState, achievedText, newItemsCounter; createFromParcel
   * reads in that same order, so moving one write without the matching read shifts every later
   * field.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(itemId)
    dest.writeString(title)
    completionState.writeToParcel(dest, flags)
    dest.writeString(achievedText)
    dest.writeInt(newItemsCounter)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<UserGoalsUiData> =
      object : Parcelable.Creator<UserGoalsUiData> {
        // The first two reads use !!, so they throw if the parcel holds a null string there, while
        // achievedText may come back null.
        override fun createFromParcel(parcel: Parcel): UserGoalsUiData =
          UserGoalsUiData(
              parcel.readString()!!,
              parcel.readString()!!,
              GoalStatus.CREATOR.createFromParcel(parcel),
              parcel.readString(),
              parcel.readInt()
          )

        override fun newArray(size: Int): Array<UserGoalsUiData?> = arrayOfNulls(size)
      }
  }
}
