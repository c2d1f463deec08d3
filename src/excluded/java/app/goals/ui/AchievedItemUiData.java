/*
 * A list entry holding the number of achieved goals, always typed ACHIEVED_ITEM so the adapter
 * gives it the achieved layout. Equality and hashing use only achievedCounter, so two instances
 * with the same count are equal. The parcel form is that single int.
 */
package app.goals.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import app.analytics3.Utils2;
import parcel2.ParcelCreator2;

public final class AchievedItemUiData implements UiItem, Parcelable {

    @NotNull
    public static final Parcelable.Creator<AchievedItemUiData> CREATOR = new ParcelCreator2(20);

    public final int achievedCounter;
    @NonNull
    public final ItemType itemType;

    public AchievedItemUiData(final int achievedCounter) {
        this.achievedCounter = achievedCounter;
        this.itemType = ItemType.ACHIEVED_ITEM;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // Only the counter is written, so whatever reads this parcel must consume exactly one int
        // and nothing more.
        dest.writeInt(achievedCounter);
    }

    @NonNull
    @Override
    public final ItemType getItemType() {
        return itemType;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof AchievedItemUiData)) return false;

        final AchievedItemUiData that = (AchievedItemUiData) o;
        return achievedCounter == that.achievedCounter;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(achievedCounter);
    }

    @Override
    public final String toString() {
        // Example: a counter of 4 prints as UserGoalsAchievedUiData(achievedCounter=4).
        return Utils2.buildStringWithInt(achievedCounter, "UserGoalsAchievedUiData(" +
                "achievedCounter=", ")");
    }
}
