/*
 * Binds a dialog layout with a FrameLayout root to typed fields for an inner FrameLayout, a
 * LinearLayout, two TextViews and a BraladorProgressBar. inflate produces the root, and bind finds
 * five children by ID in a fixed order before the private constructor stores them. bind can also
 * be used on a root inflated elsewhere, provided it is a FrameLayout containing all five children.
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

public final class DeleteBirthdayDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by lookup below the root, so it is a different view from rootView even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout bottomSheetConstraintRootLayout;

  @NonNull
  public final LinearLayout dbdDataLayout;

  @NonNull
  public final TextView dbdDeleteLocationBtn;

  @NonNull
  public final BraladorProgressBar dbdProgressBar;

  @NonNull
  public final TextView dbdTitle;

  private DeleteBirthdayDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetConstraintRootLayout, @NonNull LinearLayout dbdDataLayout,
      @NonNull TextView dbdDeleteLocationBtn, @NonNull BraladorProgressBar dbdProgressBar,
      @NonNull TextView dbdTitle) {
    this.rootView = rootView;
    this.bottomSheetConstraintRootLayout = bottomSheetConstraintRootLayout;
    this.dbdDataLayout = dbdDataLayout;
    this.dbdDeleteLocationBtn = dbdDeleteLocationBtn;
    this.dbdProgressBar = dbdProgressBar;
    this.dbdTitle = dbdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteBirthdayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteBirthdayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.delete_birthday_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteBirthdayDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomSheetConstraintRootLayout;
      FrameLayout bottomSheetConstraintRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetConstraintRootLayout == null) {
        break missingId;
      }

      id = R.id.dbdDataLayout;
      LinearLayout dbdDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dbdDataLayout == null) {
        break missingId;
      }

      id = R.id.dbdDeleteLocationBtn;
      TextView dbdDeleteLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (dbdDeleteLocationBtn == null) {
        break missingId;
      }

      // Setting id before the lookup lets a null result report R.id.dbdProgressBar.
      id = R.id.dbdProgressBar;
      // The view under this ID must be a BraladorProgressBar, or the assignment throws
      // ClassCastException rather than the missing-view message.
      BraladorProgressBar dbdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dbdProgressBar == null) {
        break missingId;
      }

      id = R.id.dbdTitle;
      TextView dbdTitle = ViewBindings.findChildViewById(rootView, id);
      if (dbdTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when no child is missing.
      return new DeleteBirthdayDialogLayoutBinding((FrameLayout) rootView,
          bottomSheetConstraintRootLayout, dbdDataLayout, dbdDeleteLocationBtn, dbdProgressBar,
          dbdTitle);
    }
    // For example, if dbdDataLayout and dbdTitle are both missing, the break happens at
    // dbdDataLayout, so only that ID appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
