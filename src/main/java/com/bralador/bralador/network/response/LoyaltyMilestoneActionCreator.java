/*
 * Rebuilds a LoyaltyMilestone.Action from a Parcel by reading two strings, in the same order they
 * were written.
 */
package com.bralador.bralador.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoyaltyMilestoneActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // getClass() throws NullPointerException on a null parcel before any read happens.
        parcel.getClass();
        return new LoyaltyMilestone.Action(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new LoyaltyMilestone.Action[size];
    }
}
