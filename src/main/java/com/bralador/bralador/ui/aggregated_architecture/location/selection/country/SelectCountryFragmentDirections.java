/*
 * Carries a SelectStateFragment.InputData from the country selection screen to the state selection
 * screen as a navigation action. The static factory creates a ToSelectStateFragment that keeps the
 * value in a private map under the key "inputData", the same key SelectStateFragmentArgs reads.
 * The navigation component then reads getActionId and getArguments to perform the move. Null is
 * rejected on entry, so the map always holds a value once an instance exists.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection.country;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.SelectStateFragment;

import java.io.Serializable;
import java.util.HashMap;

public class SelectCountryFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only way in.
   */
  private SelectCountryFragmentDirections() {
  }

  @NonNull
  public static ToSelectStateFragment toSelectStateFragment(
      @NonNull SelectStateFragment.InputData inputData) {
    return new ToSelectStateFragment(inputData);
  }

  public static class ToSelectStateFragment implements NavDirections {
    /**
     * The raw map is keyed by argument name. "inputData" is the only key ever put, so the
     * unchecked casts that read it hold.
     */
    private final HashMap arguments = new HashMap();

    private ToSelectStateFragment(@NonNull SelectStateFragment.InputData inputData) {
      if (inputData == null) {
        throw new IllegalArgumentException("Argument \"inputData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputData", inputData);
    }

    @NonNull
    public ToSelectStateFragment setInputData(@NonNull SelectStateFragment.InputData inputData) {
      if (inputData == null) {
        throw new IllegalArgumentException("Argument \"inputData\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the earlier value and returns this so calls can be chained.
      this.arguments.put("inputData", inputData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("inputData")) {
        SelectStateFragment.InputData inputData = (SelectStateFragment.InputData) arguments.get("inputData");
        // The Bundle writer is chosen by the declared type of InputData, not by the runtime
        // object. A Parcelable type goes through putParcelable, otherwise a Serializable type goes
        // through putSerializable. A type that is neither throws UnsupportedOperationException
        // only when the arguments are read, not at construction.
        if (Parcelable.class.isAssignableFrom(SelectStateFragment.InputData.class) || inputData == null) {
          __result.putParcelable("inputData", Parcelable.class.cast(inputData));
        } else if (Serializable.class.isAssignableFrom(SelectStateFragment.InputData.class)) {
          __result.putSerializable("inputData", Serializable.class.cast(inputData));
        } else {
          throw new UnsupportedOperationException(SelectStateFragment.InputData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectStateFragment.InputData getInputData() {
      return (SelectStateFragment.InputData) arguments.get("inputData");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToSelectStateFragment that = (ToSelectStateFragment) object;
      if (arguments.containsKey("inputData") != that.arguments.containsKey("inputData")) {
        return false;
      }
      // Null-safe value comparison, called after the key-presence check above.
      if (getInputData() != null ? !getInputData().equals(that.getInputData()) : that.getInputData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getInputData() != null ? getInputData().hashCode() : 0);
      // Example: with an InputData hash of 5 and an action id of 7, the result is 31 * 1 + 5 = 36,
      // then 36 * 31 + 7 = 1123.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSelectStateFragment(actionId=" + getActionId() + "){"
          + "inputData=" + getInputData()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id is fixed, so two instances differ only in their inputData.
      return R.id.toSelectStateFragment;
    }
  }
}
