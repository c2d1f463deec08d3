/*
 * Holds and parses the navigation arguments for SelectDalriDexFragment, whose one required
 * argument is stored in a map under the key "inputData". fromBundle checks and copies that value
 * out of a Bundle, getInputData reads it back with a cast, and equals, hashCode and toString all
 * work from that single entry. An instance made with the default constructor has an empty map, so
 * getInputData returns null until something is put there.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SelectDalriDexFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static SelectDalriDexFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SelectDalriDexFragmentArgs selectDalriDexFragmentArgs = new SelectDalriDexFragmentArgs();
        // Sets the bundle's class loader so it can unmarshal the InputData class when the value is
        // read.
        bundle.setClassLoader(SelectDalriDexFragmentArgs.class.getClassLoader());
        // A missing key throws IllegalArgumentException because the argument has no default value.
        if (bundle.containsKey("inputData")) {
            // The type check runs before the read and throws UnsupportedOperationException only if
            // InputData implements neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(SelectDalriDexFragment.InputData.class) && !Serializable.class.isAssignableFrom(SelectDalriDexFragment.InputData.class)) {
                throw new UnsupportedOperationException(SelectDalriDexFragment.InputData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                SelectDalriDexFragment.InputData inputData = (SelectDalriDexFragment.InputData) bundle.get("inputData");
                // A key present with a null value is rejected as well, so any instance returned
                // here holds a non-null inputData.
                if (inputData != null) {
                    selectDalriDexFragmentArgs.arguments.put("inputData", inputData);
                    return selectDalriDexFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"inputData\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"inputData\" is missing and does not have an android:defaultValue");
        }
    }

    public final SelectDalriDexFragment.InputData getInputData() {
        return (SelectDalriDexFragment.InputData) this.arguments.get("inputData");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SelectDalriDexFragmentArgs.class != obj.getClass()) {
            return false;
        }
        SelectDalriDexFragmentArgs selectDalriDexFragmentArgs = (SelectDalriDexFragmentArgs) obj;
        // Compares key presence first, then the InputData values, with two nulls counting as
        // equal.
        if (this.arguments.containsKey("inputData") != selectDalriDexFragmentArgs.arguments.containsKey("inputData")) {
            return false;
        }
        return getInputData() == null ? selectDalriDexFragmentArgs.getInputData() == null : getInputData().equals(selectDalriDexFragmentArgs.getInputData());
    }

    @Override
    public final int hashCode() {
        // Hashes only the selected college of InputData, so two InputData values that are equal
        // must have equal selected colleges to keep hashCode consistent with equals. With no
        // inputData the result is 31.
        return 31 + (getInputData() != null ? getInputData().getSelectedCollege().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SelectDalriDexFragmentArgs{inputData=" + getInputData() + "}";
    }
}
