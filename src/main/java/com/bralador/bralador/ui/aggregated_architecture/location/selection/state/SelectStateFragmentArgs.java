/*
 * Holds and converts the single required argument of SelectStateFragment, a
 * SelectStateFragment.InputData stored under the key "inputData". Instances come from fromBundle
 * or fromSavedStateHandle on the receiving side, or from Builder. toBundle and toSavedStateHandle
 * write the value back out using the same Parcelable-or-Serializable choice as the sending action.
 * Every path into the private map rejects a missing or null value with IllegalArgumentException,
 * so getInputData is non-null for any instance.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectStateFragmentArgs implements NavArgs {
  /**
   * Each instance owns its own map. Builder keeps a separate one of the same shape.
   */
  private final HashMap arguments = new HashMap();

  private SelectStateFragmentArgs() {
  }

  private SelectStateFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later builder setters do not change an instance that was
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectStateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectStateFragmentArgs __result = new SelectStateFragmentArgs();
    // Set before reading so the bundle can unparcel InputData with the app's class loader rather
    // than a default one.
    bundle.setClassLoader(SelectStateFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("inputData")) {
      // The type is checked before reading. A type that is neither Parcelable nor Serializable
      // fails with UnsupportedOperationException even when the key is present.
      if (Parcelable.class.isAssignableFrom(SelectStateFragment.InputData.class) || Serializable.class.isAssignableFrom(SelectStateFragment.InputData.class)) {
        SelectStateFragment.InputData inputData = (SelectStateFragment.InputData) bundle.get("inputData");
        if (inputData == null) {
          throw new IllegalArgumentException("Argument \"inputData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("inputData", inputData);
      } else {
        throw new UnsupportedOperationException(SelectStateFragment.InputData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default, so an absent key is an error rather than an empty instance.
      throw new IllegalArgumentException("Required argument \"inputData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static SelectStateFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SelectStateFragmentArgs __result = new SelectStateFragmentArgs();
    // Unlike fromBundle, there is no class loader setup and no type check. The stored object is
    // cast by the assignment.
    if (savedStateHandle.contains("inputData")) {
      SelectStateFragment.InputData inputData = savedStateHandle.get("inputData");
      if (inputData == null) {
        throw new IllegalArgumentException("Argument \"inputData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inputData", inputData);
    } else {
      throw new IllegalArgumentException("Required argument \"inputData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SelectStateFragment.InputData getInputData() {
    return (SelectStateFragment.InputData) arguments.get("inputData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("inputData")) {
      SelectStateFragment.InputData inputData = (SelectStateFragment.InputData) arguments.get("inputData");
      // This mirrors the writer choice in ToSelectStateFragment.getArguments, so a bundle written
      // here reads back through fromBundle.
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
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("inputData")) {
      SelectStateFragment.InputData inputData = (SelectStateFragment.InputData) arguments.get("inputData");
      // Uses the same type-based choice as toBundle. An unsupported type throws here, on write.
      if (Parcelable.class.isAssignableFrom(SelectStateFragment.InputData.class) || inputData == null) {
        __result.set("inputData", Parcelable.class.cast(inputData));
      } else if (Serializable.class.isAssignableFrom(SelectStateFragment.InputData.class)) {
        __result.set("inputData", Serializable.class.cast(inputData));
      } else {
        throw new UnsupportedOperationException(SelectStateFragment.InputData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    SelectStateFragmentArgs that = (SelectStateFragmentArgs) object;
    // Key presence is compared first, so an instance that has the key never equals one that lacks
    // it.
    if (arguments.containsKey("inputData") != that.arguments.containsKey("inputData")) {
      return false;
    }
    if (getInputData() != null ? !getInputData().equals(that.getInputData()) : that.getInputData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: an InputData hash of 5 gives 31 * 1 + 5 = 36. A null value gives 31.
    result = 31 * result + (getInputData() != null ? getInputData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectStateFragmentArgs{"
        + "inputData=" + getInputData()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull SelectStateFragmentArgs original) {
      // Starts from the entries of an existing instance, so setters change only the builder's
      // copy.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SelectStateFragment.InputData inputData) {
      if (inputData == null) {
        throw new IllegalArgumentException("Argument \"inputData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputData", inputData);
    }

    @NonNull
    public SelectStateFragmentArgs build() {
      // Each call builds a fresh instance from a copy of the current entries. Repeated builds
      // therefore share no map.
      SelectStateFragmentArgs result = new SelectStateFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setInputData(@NonNull SelectStateFragment.InputData inputData) {
      if (inputData == null) {
        throw new IllegalArgumentException("Argument \"inputData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputData", inputData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectStateFragment.InputData getInputData() {
      return (SelectStateFragment.InputData) arguments.get("inputData");
    }
  }
}
