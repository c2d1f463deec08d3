/*
 * Wraps one group sharing row, a ConstraintLayout containing a name TextView, an ImageView, a
 * CardView, a progress bar and a constraint Group, as typed final fields. inflate builds the row
 * and delegates to bind, which searches for each of the five children by ID. If one is missing,
 * bind throws NullPointerException with the first missing child's resource name. Any binding
 * returned therefore refers to views found in the same tree.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.BraladorProgressBar;

public final class ListItemGroupSharingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to every view
   * it references in the layout.
   */
  @NonNull
  public final Group ligsDataItemsGroup;

  @NonNull
  public final TextView ligsGroupName;

  @NonNull
  public final ImageView ligsImage;

  @NonNull
  public final CardView ligsImageWrapper;

  @NonNull
  public final BraladorProgressBar ligsProgressBar;

  private ListItemGroupSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group ligsDataItemsGroup, @NonNull TextView ligsGroupName,
      @NonNull ImageView ligsImage, @NonNull CardView ligsImageWrapper,
      @NonNull BraladorProgressBar ligsProgressBar) {
    this.rootView = rootView;
    this.ligsDataItemsGroup = ligsDataItemsGroup;
    this.ligsGroupName = ligsGroupName;
    this.ligsImage = ligsImage;
    this.ligsImageWrapper = ligsImageWrapper;
    this.ligsProgressBar = ligsProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params while attaching stays manual.
    // As a result, attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_group_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupSharingBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup sets id and breaks out, so views after it in this order are never
    // searched.
    missingId: {
      Group ligsDataItemsGroup = ViewBindings.findChildViewById(rootView, R.id.ligsDataItemsGroup);
      if (ligsDataItemsGroup == null) {
        id = R.id.ligsDataItemsGroup;
        break missingId;
      }

      TextView ligsGroupName = ViewBindings.findChildViewById(rootView, R.id.ligsGroupName);
      if (ligsGroupName == null) {
        id = R.id.ligsGroupName;
        break missingId;
      }

      ImageView ligsImage = ViewBindings.findChildViewById(rootView, R.id.ligsImage);
      if (ligsImage == null) {
        id = R.id.ligsImage;
        break missingId;
      }

      CardView ligsImageWrapper = ViewBindings.findChildViewById(rootView, R.id.ligsImageWrapper);
      if (ligsImageWrapper == null) {
        id = R.id.ligsImageWrapper;
        break missingId;
      }

      BraladorProgressBar ligsProgressBar = ViewBindings.findChildViewById(rootView, R.id.ligsProgressBar);
      if (ligsProgressBar == null) {
        id = R.id.ligsProgressBar;
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrong root type with all children
      // present throws ClassCastException here.
      return new ListItemGroupSharingBinding((ConstraintLayout) rootView, ligsDataItemsGroup,
          ligsGroupName, ligsImage, ligsImageWrapper, ligsProgressBar);
    }
    // The message ends with a name such as <package>:id/ligsProgressBar, the form getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
