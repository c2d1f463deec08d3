/*
 * Gives typed access to the views of the edit-profile-field confirmation layout: a title, edit and
 * delete text buttons, a data container and a progress bar, all inside a frame root. Instances
 * come from inflate, which inflates the layout and passes it to bind, or from bind called on a
 * view that already exists. bind looks up every child by id and throws if any is absent, so each
 * public field is non-null once an instance exists. getRoot returns the outer frame, which is the
 * view a host should display.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.BraladorProgressBar;

public final class EditProfileFieldConfirmationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetConstraintRootLayout;

  @NonNull
  public final LinearLayout epfcDataLayout;

  @NonNull
  public final TextView epfcDeleteBtn;

  @NonNull
  public final TextView epfcEditBtn;

  @NonNull
  public final BraladorProgressBar epfcProgressBar;

  @NonNull
  public final TextView epfcTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes in only views it has
   * already found.
   */
  private EditProfileFieldConfirmationDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetConstraintRootLayout, @NonNull LinearLayout epfcDataLayout,
      @NonNull TextView epfcDeleteBtn, @NonNull TextView epfcEditBtn,
      @NonNull BraladorProgressBar epfcProgressBar, @NonNull TextView epfcTitle) {
    this.rootView = rootView;
    this.bottomSheetConstraintRootLayout = bottomSheetConstraintRootLayout;
    this.epfcDataLayout = epfcDataLayout;
    this.epfcDeleteBtn = epfcDeleteBtn;
    this.epfcEditBtn = epfcEditBtn;
    this.epfcProgressBar = epfcProgressBar;
    this.epfcTitle = epfcTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileFieldConfirmationDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // so a caller must add its own params when attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileFieldConfirmationDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params that match it; attachToParent is always
    // false here, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.edit_profile_field_confirmation_dialog_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileFieldConfirmationDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomSheetConstraintRootLayout;
      // findChildViewById searches the descendants of rootView, so a match on rootView itself does
      // not count.
      FrameLayout bottomSheetConstraintRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetConstraintRootLayout == null) {
        break missingId;
      }

      id = R.id.epfcDataLayout;
      LinearLayout epfcDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (epfcDataLayout == null) {
        break missingId;
      }

      id = R.id.epfcDeleteBtn;
      TextView epfcDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (epfcDeleteBtn == null) {
        break missingId;
      }

      id = R.id.epfcEditBtn;
      TextView epfcEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (epfcEditBtn == null) {
        break missingId;
      }

      id = R.id.epfcProgressBar;
      BraladorProgressBar epfcProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (epfcProgressBar == null) {
        break missingId;
      }

      id = R.id.epfcTitle;
      TextView epfcTitle = ViewBindings.findChildViewById(rootView, id);
      if (epfcTitle == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded; the cast requires the inflated root to
      // be a FrameLayout, otherwise it throws ClassCastException.
      return new EditProfileFieldConfirmationDialogLayoutBinding((FrameLayout) rootView,
          bottomSheetConstraintRootLayout, epfcDataLayout, epfcDeleteBtn, epfcEditBtn,
          epfcProgressBar, epfcTitle);
    }
    // id still holds the last id tried, which is the missing one. For example, if epfcEditBtn is
    // absent, the break leaves id at R.id.epfcEditBtn and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
