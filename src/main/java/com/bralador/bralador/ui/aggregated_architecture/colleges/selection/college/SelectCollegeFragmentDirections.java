/*
 * Builds navigation directions for the action R.id.toSelectDatesFragment, which carries one
 * required argument, "inputData". The argument is kept in a map keyed by its name. getArguments
 * copies it into a Bundle under the same key. Parcelable is used when the argument type implements
 * it, and Serializable otherwise. equals and hashCode compare both the argument and the action id.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.college;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.SelectDalriDexFragment;

import java.io.Serializable;
import java.util.HashMap;

public class SelectCollegeFragmentDirections {
    /**
     * Not instantiable; directions are created only through the static factory below.
     */
    private SelectCollegeFragmentDirections() {
    }

    @NonNull
    public static ToSelectDatesFragment toSelectDatesFragment(@NonNull SelectDalriDexFragment.InputData inputData) {
        return new ToSelectDatesFragment(inputData);
    }

    public static class ToSelectDatesFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; the same "inputData" key is used for the Bundle entry.
         */
        private final HashMap arguments = new HashMap();

        private ToSelectDatesFragment(@NonNull SelectDalriDexFragment.InputData inputData) {
            // Null is rejected at runtime, since the @NonNull annotation alone does not stop a
            // null being passed.
            if (inputData == null) {
                throw new IllegalArgumentException("Argument \"inputData\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("inputData", inputData);
            }
        }

        @NonNull
        public SelectCollegeFragmentDirections.ToSelectDatesFragment setInputData(@NonNull SelectDalriDexFragment.InputData inputData) {
            if (inputData == null) {
                throw new IllegalArgumentException("Argument \"inputData\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("inputData", inputData);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __outResult = new Bundle();
            // The constructor always stores this key and nothing removes it, so the Bundle always
            // gets an inputData entry.
            if (this.arguments.containsKey("inputData")) {
                SelectDalriDexFragment.InputData inputData = (SelectDalriDexFragment.InputData) this.arguments.get("inputData");
                // The branch depends on the declared class, not the instance. A null value also
                // takes the Parcelable path, since Class.cast(null) returns null and putParcelable
                // then stores a null entry.
                if (Parcelable.class.isAssignableFrom(SelectDalriDexFragment.InputData.class) || inputData == null) {
                    __outResult.putParcelable("inputData", (Parcelable) Parcelable.class.cast(inputData));
                } else {
                    // A type that is neither Parcelable nor Serializable fails here, when the
                    // Bundle is built, not at construction.
                    if (!Serializable.class.isAssignableFrom(SelectDalriDexFragment.InputData.class)) {
                        throw new UnsupportedOperationException(SelectDalriDexFragment.InputData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outResult.putSerializable("inputData", (Serializable) Serializable.class.cast(inputData));
                }
            }

            return __outResult;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public SelectDalriDexFragment.InputData getInputData() {
            // Unchecked cast from the raw map; the setters only ever store InputData under this
            // key.
            return (SelectDalriDexFragment.InputData) this.arguments.get("inputData");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SelectCollegeFragmentDirections.ToSelectDatesFragment that = (SelectCollegeFragmentDirections.ToSelectDatesFragment) object;
                // Presence of the argument is compared first, so one side missing makes the
                // objects unequal before any value comparison.
                if (this.arguments.containsKey("inputData") != that.arguments.containsKey("inputData")) {
                    return false;
                } else {
                    // A null-safe comparison: two null values count as equal, while null against
                    // non-null does not.
                    if (this.getInputData() != null) {
                        if (!this.getInputData().equals(that.getInputData())) {
                            return false;
                        }
                    } else if (that.getInputData() != null) {
                        return false;
                    }

                    // Both sides return the same constant action id, so equality comes down to the
                    // argument.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Standard 31-based combination: with a null inputData this gives 31, and the next
            // line gives 961 plus the action id.
            result = 31 * result + (this.getInputData() != null ? this.getInputData().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ToSelectDatesFragment(actionId=" + this.getActionId() + "){inputData=" + this.getInputData() + "}";
        }

        public int getActionId() {
            // A fixed resource id that identifies the navigation action to the destination
            // selection.
            return R.id.toSelectDatesFragment;
        }
    }
}
