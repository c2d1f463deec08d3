/*
 * Binds the activity_main_nav layout by filling six final fields, one of which is the root itself
 * and one a nested toolbar binding. inflate creates the tree and passes it to bind. bind checks
 * ids in field order and throws on the first absent one. The private constructor runs only once
 * every reference is in hand.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bralador.bralador.R;

public final class ActivityMainNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View amnBottomNavSeparator;

  @NonNull
  public final BottomNavigationView amnBottomNavView;

  @NonNull
  public final FrameLayout amnOverlayLayout;

  @NonNull
  public final ConstraintLayout amnRootLayout;

  @NonNull
  public final ToolbarMainScreenBinding containerToolbarMainScreen;

  @NonNull
  public final CoordinatorLayout mainCoordinatorLayout;

  private ActivityMainNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull View amnBottomNavSeparator, @NonNull BottomNavigationView amnBottomNavView,
      @NonNull FrameLayout amnOverlayLayout, @NonNull ConstraintLayout amnRootLayout,
      @NonNull ToolbarMainScreenBinding containerToolbarMainScreen,
      @NonNull CoordinatorLayout mainCoordinatorLayout) {
    this.rootView = rootView;
    this.amnBottomNavSeparator = amnBottomNavSeparator;
    this.amnBottomNavView = amnBottomNavView;
    this.amnOverlayLayout = amnOverlayLayout;
    this.amnRootLayout = amnRootLayout;
    this.containerToolbarMainScreen = containerToolbarMainScreen;
    this.mainCoordinatorLayout = mainCoordinatorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Adding to it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_nav, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws NullPointerException naming its full resource name, e.g.
   * "com.bralador.bralador:id/amnOverlayLayout".
   */
  @NonNull
  public static ActivityMainNavBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amnBottomNavSeparator;
      View amnBottomNavSeparator = ViewBindings.findChildViewById(rootView, id);
      if (amnBottomNavSeparator == null) {
        break missingId;
      }

      id = R.id.amnBottomNavView;
      BottomNavigationView amnBottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (amnBottomNavView == null) {
        break missingId;
      }

      id = R.id.amnOverlayLayout;
      FrameLayout amnOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (amnOverlayLayout == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because findChildViewById searches only below rootView and
      // would never return the root. A root of another class throws ClassCastException here,
      // before the last two ids are checked.
      ConstraintLayout amnRootLayout = (ConstraintLayout) rootView;

      id = R.id.container_toolbar_main_screen;
      View containerToolbarMainScreen = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbarMainScreen == null) {
        break missingId;
      }
      // The nested toolbar bind runs before mainCoordinatorLayout is checked, so an exception from
      // it comes first.
      ToolbarMainScreenBinding binding_containerToolbarMainScreen = ToolbarMainScreenBinding.bind(containerToolbarMainScreen);

      id = R.id.mainCoordinatorLayout;
      CoordinatorLayout mainCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCoordinatorLayout == null) {
        break missingId;
      }

      // This repeats the earlier cast of rootView, which already succeeded, so it cannot fail
      // here.
      return new ActivityMainNavBinding((ConstraintLayout) rootView, amnBottomNavSeparator,
          amnBottomNavView, amnOverlayLayout, amnRootLayout, binding_containerToolbarMainScreen,
          mainCoordinatorLayout);
    }
    // If only mainCoordinatorLayout is absent, id holds R.id.mainCoordinatorLayout when the block
    // is left, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
