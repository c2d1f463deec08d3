/*
 * Rebuilds a LoyaltyMilestone from a Parcel by reading two strings, a serialized Date, an optional
 * Action and a LoyaltyProgress, strictly in the order they were written.
 */
package com.bralador.bralador.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class LoyaltyMilestoneCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        String firstText = parcel.readString();
        String secondText = parcel.readString();
        Date date = (Date) parcel.readSerializable();
        // An int flag of 0 means no Action was written and gives null; any other value means the
        // Action's two strings follow. The LoyaltyProgress is read last in both cases.
        return new LoyaltyMilestone(firstText, secondText, date, parcel.readInt() == 0 ? null : LoyaltyMilestone.Action.CREATOR.createFromParcel(parcel), LoyaltyProgress.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new LoyaltyMilestone[size];
    }
}
