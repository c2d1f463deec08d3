/*
 * Binds the list_item_profile_experience layout to an object holding its LinearLayout root, an
 * inner experienceItem container, two images and two text views. inflate creates the view tree and
 * always hands off to bind. bind looks up the five children by ID and passes them, with the cast
 * root, to the private constructor. A missing child makes bind throw a NullPointerException that
 * names it, so no partly filled binding is ever returned.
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

public final class ListItemProfileExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout experienceItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ListItemProfileExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout experienceItem, @NonNull ImageView icon, @NonNull ImageView ivArrow,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.experienceItem = experienceItem;
    this.icon = icon;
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
  public static ListItemProfileExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below; with attachToParent
    // true, a null parent throws there.
    View root = inflater.inflate(R.layout.list_item_profile_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileExperienceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order experienceItem, icon, ivArrow, tvSubTitle, tvTitle. When several
      // are missing, only the first in that order is reported.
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

      // The root is cast unchecked, so a layout with a non-LinearLayout root fails here with
      // ClassCastException.
      return new ListItemProfileExperienceBinding((LinearLayout) rootView, experienceItem, icon,
          ivArrow, tvSubTitle, tvTitle);
    }
    // id holds the ID whose lookup failed; its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
