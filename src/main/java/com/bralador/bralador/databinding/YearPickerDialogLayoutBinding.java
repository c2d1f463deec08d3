/*
 * Binds the year_picker_dialog_layout resource to fields: a LinearLayout, a NumberPicker and two
 * TextViews under a FrameLayout root. inflate creates the tree and hands it to bind, which
 * resolves each child by id. bind either returns a binding with all four set or throws for the
 * first one missing.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class YearPickerDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ypdDataLayout;

  /**
   * A framework NumberPicker; this binding sets none of its range or values, so whoever uses it
   * must configure them.
   */
  @NonNull
  public final NumberPicker ypdDatePicker;

  @NonNull
  public final TextView ypdSetDateBtn;

  @NonNull
  public final TextView ypdTitle;

  private YearPickerDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout ypdDataLayout, @NonNull NumberPicker ypdDatePicker,
      @NonNull TextView ypdSetDateBtn, @NonNull TextView ypdTitle) {
    this.rootView = rootView;
    this.ypdDataLayout = ypdDataLayout;
    this.ypdDatePicker = ypdDatePicker;
    this.ypdSetDateBtn = ypdSetDateBtn;
    this.ypdTitle = ypdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearPickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearPickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the root returned here is the layout's own FrameLayout; passing
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.year_picker_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearPickerDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Checks run in declaration order. If ypdDatePicker and ypdTitle are both missing, the block
    // breaks at ypdDatePicker and ypdTitle is never searched for.
    missingId: {
      id = R.id.ypdDataLayout;
      LinearLayout ypdDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (ypdDataLayout == null) {
        break missingId;
      }

      id = R.id.ypdDatePicker;
      NumberPicker ypdDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (ypdDatePicker == null) {
        break missingId;
      }

      id = R.id.ypdSetDateBtn;
      TextView ypdSetDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (ypdSetDateBtn == null) {
        break missingId;
      }

      id = R.id.ypdTitle;
      TextView ypdTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypdTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a FrameLayout makes the
      // cast throw.
      return new YearPickerDialogLayoutBinding((FrameLayout) rootView, ypdDataLayout, ypdDatePicker,
          ypdSetDateBtn, ypdTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
