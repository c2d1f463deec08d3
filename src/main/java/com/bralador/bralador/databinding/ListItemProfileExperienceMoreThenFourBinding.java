/*
 * Binds the list_item_profile_experience_more_then_four layout. It matches the plain experience
 * item binding but carries a second image, icon2. Either inflate overload inflates that layout and
 * calls bind. bind finds experienceItem, icon, icon2, ivArrow, tvSubTitle and tvTitle by ID, then
 * builds the binding around the LinearLayout root. Any missing child ends bind with a
 * NullPointerException naming that child, so every field of a returned binding is non-null.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * Holds direct references to the six children plus the private root, all fixed at construction and
 * never reassigned.
 */
public final class ListItemProfileExperienceMoreThenFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout experienceItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ListItemProfileExperienceMoreThenFourBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout experienceItem, @NonNull ImageView icon, @NonNull ImageView icon2,
      @NonNull ImageView ivArrow, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.experienceItem = experienceItem;
    this.icon = icon;
    this.icon2 = icon2;
    this.ivArrow = ivArrow;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileExperienceMoreThenFourBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and without being
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileExperienceMoreThenFourBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is a separate addView. A true attachToParent
    // with a null parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_profile_experience_more_then_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileExperienceMoreThenFourBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // id is set before each search; a break leaves the block with id still pointing at the child
      // that was not found.
      id = R.id.experienceItem;
      LinearLayout experienceItem = ViewBindings.findChildViewById(rootView, id);
      if (experienceItem == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // icon2 is required like the others; a layout without it makes bind fail with its name in
      // the message.
      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      return new ListItemProfileExperienceMoreThenFourBinding((LinearLayout) rootView,
          experienceItem, icon, icon2, ivArrow, tvSubTitle, tvTitle);
    }
    // Reached only by break. Converts the failing id to its package:id/entry resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
