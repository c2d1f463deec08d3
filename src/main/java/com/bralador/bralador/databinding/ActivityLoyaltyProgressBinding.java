/*
 * Binds the loyalty-progress layout: an app bar, a scroll container, a list, a video area, a
 * continue button and progress and error views. Two children are included sub-layouts. bind wraps
 * each of them in its own binding class rather than storing the raw view. inflate turns the
 * resource into a tree and always hands the root to bind. bind returns a fully filled holder or
 * throws on the first missing ID.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.ProgressAnimationView;

public final class ActivityLoyaltyProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abhAppBarToolbar;

  @NonNull
  public final TextView alpErrorText;

  /**
   * A nested binding, not a View; its inner views are reached through this object.
   */
  @NonNull
  public final MainProgressBarBinding alpProgressBar;

  @NonNull
  public final NestedScrollView alpScrollContainer;

  @NonNull
  public final TextView alpTvPlaceHolder;

  @NonNull
  public final AppCompatButton btAlpContinue;

  /**
   * Also a nested binding, built from the view found under the container ID.
   */
  @NonNull
  public final ToolbarSecondaryScreenBinding containerToolbarSecondaryScreen;

  @NonNull
  public final TextView loyaltyHelperDescription;

  @NonNull
  public final RecyclerView loyaltyProgressRecyclerView;

  @NonNull
  public final FrameLayout loyaltyProgressVideoLayout;

  @NonNull
  public final ImageView loyaltyVideoAuthorImage;

  @NonNull
  public final ProgressAnimationView progressViewAlp;

  @NonNull
  public final TextView tvAlpTitle;

  /**
   * Private; every argument, including both nested bindings, has passed bind's checks.
   */
  private ActivityLoyaltyProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abhAppBarToolbar, @NonNull TextView alpErrorText,
      @NonNull MainProgressBarBinding alpProgressBar, @NonNull NestedScrollView alpScrollContainer,
      @NonNull TextView alpTvPlaceHolder, @NonNull AppCompatButton btAlpContinue,
      @NonNull ToolbarSecondaryScreenBinding containerToolbarSecondaryScreen,
      @NonNull TextView loyaltyHelperDescription, @NonNull RecyclerView loyaltyProgressRecyclerView,
      @NonNull FrameLayout loyaltyProgressVideoLayout, @NonNull ImageView loyaltyVideoAuthorImage,
      @NonNull ProgressAnimationView progressViewAlp, @NonNull TextView tvAlpTitle) {
    this.rootView = rootView;
    this.abhAppBarToolbar = abhAppBarToolbar;
    this.alpErrorText = alpErrorText;
    this.alpProgressBar = alpProgressBar;
    this.alpScrollContainer = alpScrollContainer;
    this.alpTvPlaceHolder = alpTvPlaceHolder;
    this.btAlpContinue = btAlpContinue;
    this.containerToolbarSecondaryScreen = containerToolbarSecondaryScreen;
    this.loyaltyHelperDescription = loyaltyHelperDescription;
    this.loyaltyProgressRecyclerView = loyaltyProgressRecyclerView;
    this.loyaltyProgressVideoLayout = loyaltyProgressVideoLayout;
    this.loyaltyVideoAuthorImage = loyaltyVideoAuthorImage;
    this.progressViewAlp = progressViewAlp;
    this.tvAlpTitle = tvAlpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. attachToParent true adds the
    // root with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loyalty_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each one. A break therefore leaves id
    // naming the first absent view, and nothing after it is looked up.
    missingId: {
      id = R.id.abh_app_bar_toolbar;
      AppBarLayout abhAppBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abhAppBarToolbar == null) {
        break missingId;
      }

      id = R.id.alpErrorText;
      TextView alpErrorText = ViewBindings.findChildViewById(rootView, id);
      if (alpErrorText == null) {
        break missingId;
      }

      id = R.id.alpProgressBar;
      // The included layout's root is first found as a plain View, then wrapped by the nested
      // binding's bind below.
      View alpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (alpProgressBar == null) {
        break missingId;
      }
      // The wrapping happens only after the null check, so bind here always receives a found view.
      MainProgressBarBinding binding_alpProgressBar = MainProgressBarBinding.bind(alpProgressBar);

      id = R.id.alpScrollContainer;
      NestedScrollView alpScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (alpScrollContainer == null) {
        break missingId;
      }

      id = R.id.alp_tv_place_holder;
      TextView alpTvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (alpTvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.bt_alp_continue;
      AppCompatButton btAlpContinue = ViewBindings.findChildViewById(rootView, id);
      if (btAlpContinue == null) {
        break missingId;
      }

      id = R.id.container_toolbar_secondary_screen;
      // Same pattern as the progress bar: locate the include by ID, check for null, then wrap it.
      View containerToolbarSecondaryScreen = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbarSecondaryScreen == null) {
        break missingId;
      }
      ToolbarSecondaryScreenBinding binding_containerToolbarSecondaryScreen = ToolbarSecondaryScreenBinding.bind(containerToolbarSecondaryScreen);

      id = R.id.loyaltyHelperDescription;
      TextView loyaltyHelperDescription = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHelperDescription == null) {
        break missingId;
      }

      id = R.id.loyaltyProgressRecyclerView;
      RecyclerView loyaltyProgressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgressRecyclerView == null) {
        break missingId;
      }

      id = R.id.loyaltyProgressVideoLayout;
      FrameLayout loyaltyProgressVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgressVideoLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyVideoAuthorImage;
      ImageView loyaltyVideoAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyVideoAuthorImage == null) {
        break missingId;
      }

      id = R.id.progress_view_alp;
      ProgressAnimationView progressViewAlp = ViewBindings.findChildViewById(rootView, id);
      if (progressViewAlp == null) {
        break missingId;
      }

      id = R.id.tv_alp_title;
      TextView tvAlpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so another root type throws
      // ClassCastException. The two nested bindings are passed in place of their raw views.
      return new ActivityLoyaltyProgressBinding((ConstraintLayout) rootView, abhAppBarToolbar,
          alpErrorText, binding_alpProgressBar, alpScrollContainer, alpTvPlaceHolder, btAlpContinue,
          binding_containerToolbarSecondaryScreen, loyaltyHelperDescription,
          loyaltyProgressRecyclerView, loyaltyProgressVideoLayout, loyaltyVideoAuthorImage,
          progressViewAlp, tvAlpTitle);
    }
    // Only a break reaches here, so id is the ID of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
