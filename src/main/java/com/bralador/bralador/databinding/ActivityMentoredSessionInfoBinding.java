/*
 * Inflates activity_mentored_session_info, whose root must be a CoordinatorLayout, and exposes
 * fourteen of its views as final fields, one being the root under a second name. bind looks up
 * thirteen ids in a fixed order. It throws with the resource name of the first absent id and
 * otherwise hands all references to the private constructor. The two fragment containers are
 * located but not populated here.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.ExpandableTextView;

public final class ActivityMentoredSessionInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout amsiAppbar;

  @NonNull
  public final ImageView amsiBackgroundIv;

  @NonNull
  public final CollapsingToolbarLayout amsiCollapsingToolbar;

  @NonNull
  public final CoordinatorLayout amsiCoordinatorLayout;

  @NonNull
  public final TextView amsiEnterGroupBtn;

  @NonNull
  public final AppCompatButton amsiMainActionButton;

  @NonNull
  public final NestedScrollView amsiNestedScrollView;

  @NonNull
  public final FragmentContainerView amsiPreviousSessionsContainer;

  @NonNull
  public final FragmentContainerView amsiReviewsContainer;

  @NonNull
  public final ExpandableTextView amsiSubtitle;

  @NonNull
  public final TextView amsiTitle;

  @NonNull
  public final Toolbar amsiToolbar;

  @NonNull
  public final MaterialButton expandCollapseButton;

  @NonNull
  public final TextView expandableText;

  /**
   * Private, so a binding exists only after bind has found all thirteen ids.
   */
  private ActivityMentoredSessionInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout amsiAppbar, @NonNull ImageView amsiBackgroundIv,
      @NonNull CollapsingToolbarLayout amsiCollapsingToolbar,
      @NonNull CoordinatorLayout amsiCoordinatorLayout, @NonNull TextView amsiEnterGroupBtn,
      @NonNull AppCompatButton amsiMainActionButton,
      @NonNull NestedScrollView amsiNestedScrollView,
      @NonNull FragmentContainerView amsiPreviousSessionsContainer,
      @NonNull FragmentContainerView amsiReviewsContainer, @NonNull ExpandableTextView amsiSubtitle,
      @NonNull TextView amsiTitle, @NonNull Toolbar amsiToolbar,
      @NonNull MaterialButton expandCollapseButton, @NonNull TextView expandableText) {
    this.rootView = rootView;
    this.amsiAppbar = amsiAppbar;
    this.amsiBackgroundIv = amsiBackgroundIv;
    this.amsiCollapsingToolbar = amsiCollapsingToolbar;
    this.amsiCoordinatorLayout = amsiCoordinatorLayout;
    this.amsiEnterGroupBtn = amsiEnterGroupBtn;
    this.amsiMainActionButton = amsiMainActionButton;
    this.amsiNestedScrollView = amsiNestedScrollView;
    this.amsiPreviousSessionsContainer = amsiPreviousSessionsContainer;
    this.amsiReviewsContainer = amsiReviewsContainer;
    this.amsiSubtitle = amsiSubtitle;
    this.amsiTitle = amsiTitle;
    this.amsiToolbar = amsiToolbar;
    this.expandCollapseButton = expandCollapseButton;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMentoredSessionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMentoredSessionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. Adding is decided by attachToParent below.
    View root = inflater.inflate(R.layout.activity_mentored_session_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id in lookup order is reported by full resource name, e.g.
   * "com.bralador.bralador:id/amsiAppbar". If an id occurs more than once below rootView, the first
   * match in depth-first child order is taken.
   */
  @NonNull
  public static ActivityMentoredSessionInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Any break skips the return and goes straight to building the error message from id.
    missingId: {
      id = R.id.amsiAppbar;
      AppBarLayout amsiAppbar = ViewBindings.findChildViewById(rootView, id);
      if (amsiAppbar == null) {
        break missingId;
      }

      id = R.id.amsiBackgroundIv;
      ImageView amsiBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (amsiBackgroundIv == null) {
        break missingId;
      }

      id = R.id.amsiCollapsingToolbar;
      CollapsingToolbarLayout amsiCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (amsiCollapsingToolbar == null) {
        break missingId;
      }

      // findChildViewById never returns rootView itself, so the root is cast instead of looked up.
      // A non-CoordinatorLayout root throws ClassCastException here, before amsiEnterGroupBtn and
      // the later ids are checked.
      CoordinatorLayout amsiCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.amsiEnterGroupBtn;
      TextView amsiEnterGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (amsiEnterGroupBtn == null) {
        break missingId;
      }

      id = R.id.amsiMainActionButton;
      AppCompatButton amsiMainActionButton = ViewBindings.findChildViewById(rootView, id);
      if (amsiMainActionButton == null) {
        break missingId;
      }

      id = R.id.amsiNestedScrollView;
      NestedScrollView amsiNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (amsiNestedScrollView == null) {
        break missingId;
      }

      id = R.id.amsiPreviousSessionsContainer;
      FragmentContainerView amsiPreviousSessionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (amsiPreviousSessionsContainer == null) {
        break missingId;
      }

      id = R.id.amsiReviewsContainer;
      FragmentContainerView amsiReviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (amsiReviewsContainer == null) {
        break missingId;
      }

      id = R.id.amsiSubtitle;
      ExpandableTextView amsiSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (amsiSubtitle == null) {
        break missingId;
      }

      id = R.id.amsiTitle;
      TextView amsiTitle = ViewBindings.findChildViewById(rootView, id);
      if (amsiTitle == null) {
        break missingId;
      }

      id = R.id.amsiToolbar;
      Toolbar amsiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (amsiToolbar == null) {
        break missingId;
      }

      id = R.id.expand_collapse_button;
      // The search stops at the first child subtree holding this id, following child order.
      MaterialButton expandCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseButton == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      // The last lookup. If it succeeds, all thirteen ids were present.
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      // Repeats a cast that already succeeded for amsiCoordinatorLayout, so it cannot fail at this
      // point.
      return new ActivityMentoredSessionInfoBinding((CoordinatorLayout) rootView, amsiAppbar,
          amsiBackgroundIv, amsiCollapsingToolbar, amsiCoordinatorLayout, amsiEnterGroupBtn,
          amsiMainActionButton, amsiNestedScrollView, amsiPreviousSessionsContainer,
          amsiReviewsContainer, amsiSubtitle, amsiTitle, amsiToolbar, expandCollapseButton,
          expandableText);
    }
    // If every id up to amsiToolbar was found but expand_collapse_button was not, id is
    // R.id.expand_collapse_button here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
