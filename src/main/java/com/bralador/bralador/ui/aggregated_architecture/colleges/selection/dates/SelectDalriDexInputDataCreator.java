/*
 * Rebuilds SelectDalriDexFragment.InputData from a Parcel by delegating to CollegeInfo's creator,
 * so the parcel must hold exactly one CollegeInfo; newArray supplies typed arrays.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralador.bralador.managers.server.users.models.CollegeInfo;

public final class SelectDalriDexInputDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new SelectDalriDexFragment.InputData(CollegeInfo.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new SelectDalriDexFragment.InputData[size];
    }
}
