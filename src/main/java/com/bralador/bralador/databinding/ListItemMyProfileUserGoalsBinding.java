/*
 * Holds typed references to the title and description TextViews of the
 * list_item_my_profile_user_goals layout and to its ConstraintLayout root. The root is exposed
 * twice, once through getRoot and once as liguItemContainer. Both inflate overloads end in bind.
 * bind casts the root, then looks up the two children and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemMyProfileUserGoalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same object as rootView, so a change made through either field affects the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout liguItemContainer;

  @NonNull
  public final TextView liugDescription;

  @NonNull
  public final TextView liugTitle;

  private ListItemMyProfileUserGoalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout liguItemContainer, @NonNull TextView liugDescription,
      @NonNull TextView liugTitle) {
    this.rootView = rootView;
    this.liguItemContainer = liguItemContainer;
    this.liugDescription = liugDescription;
    this.liugTitle = liugTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyProfileUserGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyProfileUserGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView does, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_profile_user_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyProfileUserGoalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by cast rather than by lookup, because the id search covers only the root's
      // descendants. So this view can never be reported missing, while a root that is not a
      // ConstraintLayout throws ClassCastException before any lookup runs.
      ConstraintLayout liguItemContainer = (ConstraintLayout) rootView;

      // Only two lookups can fail here. If liugDescription is absent, id stays
      // R.id.liugDescription and liugTitle is not searched for.
      id = R.id.liugDescription;
      TextView liugDescription = ViewBindings.findChildViewById(rootView, id);
      if (liugDescription == null) {
        break missingId;
      }

      id = R.id.liugTitle;
      TextView liugTitle = ViewBindings.findChildViewById(rootView, id);
      if (liugTitle == null) {
        break missingId;
      }

      // The same cast root fills both the rootView and liguItemContainer arguments.
      return new ListItemMyProfileUserGoalsBinding((ConstraintLayout) rootView, liguItemContainer,
          liugDescription, liugTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
