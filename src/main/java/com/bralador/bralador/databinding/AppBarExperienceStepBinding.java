/*
 * Binds the app_bar_experience_step layout, whose root is an AppBarLayout, to an object holding a
 * background ImageView, a CollapsingToolbarLayout and a Toolbar. inflate builds the tree and hands
 * it to bind, which looks up the three children in order and fails with the name of the first one
 * missing.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bralador.bralador.R;

public final class AppBarExperienceStepBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView abeBackgroundIv;

  @NonNull
  public final CollapsingToolbarLayout abeCollapsingToolbar;

  @NonNull
  public final Toolbar abeToolbar;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final AppBarLayout mainAppbar;

  private AppBarExperienceStepBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView abeBackgroundIv,
      @NonNull CollapsingToolbarLayout abeCollapsingToolbar, @NonNull Toolbar abeToolbar,
      @NonNull AppBarLayout mainAppbar) {
    this.rootView = rootView;
    this.abeBackgroundIv = abeBackgroundIv;
    this.abeCollapsingToolbar = abeCollapsingToolbar;
    this.abeToolbar = abeToolbar;
    this.mainAppbar = mainAppbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarExperienceStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarExperienceStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so attachToParent true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.app_bar_experience_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarExperienceStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abeBackgroundIv;
      ImageView abeBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (abeBackgroundIv == null) {
        break missingId;
      }

      id = R.id.abeCollapsingToolbar;
      CollapsingToolbarLayout abeCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abeCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.abeToolbar;
      Toolbar abeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abeToolbar == null) {
        break missingId;
      }

      // The root itself stands for mainAppbar, so no lookup or missing-id check applies to it; a
      // root of another type throws ClassCastException here.
      AppBarLayout mainAppbar = (AppBarLayout) rootView;

      return new AppBarExperienceStepBinding((AppBarLayout) rootView, abeBackgroundIv,
          abeCollapsingToolbar, abeToolbar, mainAppbar);
    }
    // id still holds the failed lookup's id, e.g. R.id.abeToolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
