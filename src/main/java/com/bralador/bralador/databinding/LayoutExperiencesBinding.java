/*
 * Wraps a LinearLayout section with an inner LinearLayout for items and a title TextView. inflate
 * builds the tree and delegates to bind. bind exposes the root as both getRoot and
 * experienceContainer, and finds the other two views by id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class LayoutExperiencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout experienceContainer;

  @NonNull
  public final LinearLayout experienceItemsContainer;

  @NonNull
  public final TextView tvExperienceTitle;

  private LayoutExperiencesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout experienceContainer, @NonNull LinearLayout experienceItemsContainer,
      @NonNull TextView tvExperienceTitle) {
    this.rootView = rootView;
    this.experienceContainer = experienceContainer;
    this.experienceItemsContainer = experienceItemsContainer;
    this.tvExperienceTitle = tvExperienceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. Attaching comes afterwards, so bind always receives this
    // layout's root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_experiences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExperiencesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a non-LinearLayout root fails with ClassCastException even if
      // both children exist. The cast needs no id because it cannot break out.
      LinearLayout experienceContainer = (LinearLayout) rootView;

      // With both children missing, the error names experienceItemsContainer, since it is checked
      // first.
      id = R.id.experienceItemsContainer;
      LinearLayout experienceItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (experienceItemsContainer == null) {
        break missingId;
      }

      id = R.id.tvExperienceTitle;
      TextView tvExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceTitle == null) {
        break missingId;
      }

      return new LayoutExperiencesBinding((LinearLayout) rootView, experienceContainer,
          experienceItemsContainer, tvExperienceTitle);
    }
    // Only a break gets here, and every break follows an id assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
