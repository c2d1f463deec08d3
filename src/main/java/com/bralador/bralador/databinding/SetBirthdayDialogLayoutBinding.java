/*
 * Binds the set_birthday_dialog_layout resource to a date picker, a progress bar, two text views
 * and the layout holding the data views. inflate builds the tree, bind finds each child by id in a
 * fixed order, and the private constructor stores them all with the FrameLayout root. Instances
 * exist only after every lookup has succeeded.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.BraladorProgressBar;

public final class SetBirthdayDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout sbdDataLayout;

  @NonNull
  public final DatePicker sbdDatePicker;

  @NonNull
  public final BraladorProgressBar sbdProgressBar;

  @NonNull
  public final TextView sbdSetDateBtn;

  @NonNull
  public final TextView sbdTitle;

  private SetBirthdayDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout sbdDataLayout, @NonNull DatePicker sbdDatePicker,
      @NonNull BraladorProgressBar sbdProgressBar, @NonNull TextView sbdSetDateBtn,
      @NonNull TextView sbdTitle) {
    this.rootView = rootView;
    this.sbdDataLayout = sbdDataLayout;
    this.sbdDatePicker = sbdDatePicker;
    this.sbdProgressBar = sbdProgressBar;
    this.sbdSetDateBtn = sbdSetDateBtn;
    this.sbdTitle = sbdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetBirthdayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetBirthdayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens in the next step, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.set_birthday_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetBirthdayDialogLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both
      // sbdDatePicker and sbdTitle absent, the error names sbdDatePicker because it is checked
      // second and sbdTitle last.
      id = R.id.sbdDataLayout;
      LinearLayout sbdDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbdDataLayout == null) {
        break missingId;
      }

      id = R.id.sbdDatePicker;
      DatePicker sbdDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (sbdDatePicker == null) {
        break missingId;
      }

      id = R.id.sbdProgressBar;
      // The assignment casts to BraladorProgressBar, so a view of any other class under this id
      // throws ClassCastException instead of the missing-view error.
      BraladorProgressBar sbdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sbdProgressBar == null) {
        break missingId;
      }

      id = R.id.sbdSetDateBtn;
      TextView sbdSetDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (sbdSetDateBtn == null) {
        break missingId;
      }

      id = R.id.sbdTitle;
      TextView sbdTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbdTitle == null) {
        break missingId;
      }

      // The FrameLayout cast of the root is checked only here, after all five lookups.
      return new SetBirthdayDialogLayoutBinding((FrameLayout) rootView, sbdDataLayout,
          sbdDatePicker, sbdProgressBar, sbdSetDateBtn, sbdTitle);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
