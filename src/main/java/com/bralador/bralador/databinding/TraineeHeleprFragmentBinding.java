/*
 * Gives typed access to the trainee_helepr_fragment views: a ConstraintLayout root holding an
 * AppBarLayout, a NestedScrollView, a FrameLayout, an ImageView, several TextViews, an
 * AppCompatButton and two included layouts. inflate creates the tree and passes its root to bind,
 * which finds each child by id in declaration order. The progress bar and toolbar views are handed
 * to MainProgressBarBinding.bind and ToolbarMainScreenBinding.bind, so callers get nested bindings
 * for them. The first child not found aborts binding with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bralador.bralador.R;

public final class TraineeHeleprFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton flcEnrollBtn;

  @NonNull
  public final FrameLayout flcFlVideoContainer;

  @NonNull
  public final ImageView flcImage;

  @NonNull
  public final TextView flcMessage;

  @NonNull
  public final TextView flcNotRightNowBtn;

  /**
   * Holds the nested binding that MainProgressBarBinding.bind returned for the view with id
   * flcProgressBar, not the view itself.
   */
  @NonNull
  public final MainProgressBarBinding flcProgressBar;

  @NonNull
  public final TextView flcTitle;

  @NonNull
  public final TextView flcTvPlaceHolder;

  /**
   * Nested binding for the lcs_toolbar view; its Toolbar is reachable as
   * lcsToolbar.mainScreenToolbar or lcsToolbar.getRoot().
   */
  @NonNull
  public final ToolbarMainScreenBinding lcsToolbar;

  @NonNull
  public final NestedScrollView svFlcContainer;

  @NonNull
  public final AppBarLayout thfAppBarToolbar;

  private TraineeHeleprFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton flcEnrollBtn, @NonNull FrameLayout flcFlVideoContainer,
      @NonNull ImageView flcImage, @NonNull TextView flcMessage,
      @NonNull TextView flcNotRightNowBtn, @NonNull MainProgressBarBinding flcProgressBar,
      @NonNull TextView flcTitle, @NonNull TextView flcTvPlaceHolder,
      @NonNull ToolbarMainScreenBinding lcsToolbar, @NonNull NestedScrollView svFlcContainer,
      @NonNull AppBarLayout thfAppBarToolbar) {
    this.rootView = rootView;
    this.flcEnrollBtn = flcEnrollBtn;
    this.flcFlVideoContainer = flcFlVideoContainer;
    this.flcImage = flcImage;
    this.flcMessage = flcMessage;
    this.flcNotRightNowBtn = flcNotRightNowBtn;
    this.flcProgressBar = flcProgressBar;
    this.flcTitle = flcTitle;
    this.flcTvPlaceHolder = flcTvPlaceHolder;
    this.lcsToolbar = lcsToolbar;
    this.svFlcContainer = svFlcContainer;
    this.thfAppBarToolbar = thfAppBarToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeHeleprFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeHeleprFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout root, which bind casts; parent may be null
    // only while attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.trainee_helepr_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeHeleprFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and not changed by a nested bind, so a break leaves it at the
    // missing child: e.g. if everything up to flcNotRightNowBtn exists but flcProgressBar does
    // not, the message names flcProgressBar.
    missingId: {
      id = R.id.flcEnrollBtn;
      AppCompatButton flcEnrollBtn = ViewBindings.findChildViewById(rootView, id);
      if (flcEnrollBtn == null) {
        break missingId;
      }

      id = R.id.flc_fl_video_container;
      FrameLayout flcFlVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flcFlVideoContainer == null) {
        break missingId;
      }

      id = R.id.flcImage;
      ImageView flcImage = ViewBindings.findChildViewById(rootView, id);
      if (flcImage == null) {
        break missingId;
      }

      id = R.id.flcMessage;
      TextView flcMessage = ViewBindings.findChildViewById(rootView, id);
      if (flcMessage == null) {
        break missingId;
      }

      id = R.id.flcNotRightNowBtn;
      TextView flcNotRightNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (flcNotRightNowBtn == null) {
        break missingId;
      }

      id = R.id.flcProgressBar;
      // Found as a plain View and then passed to MainProgressBarBinding.bind; anything that call
      // throws propagates out of this method uncaught.
      View flcProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flcProgressBar == null) {
        break missingId;
      }
      MainProgressBarBinding binding_flcProgressBar = MainProgressBarBinding.bind(flcProgressBar);

      id = R.id.flcTitle;
      TextView flcTitle = ViewBindings.findChildViewById(rootView, id);
      if (flcTitle == null) {
        break missingId;
      }

      id = R.id.flc_tv_place_holder;
      TextView flcTvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (flcTvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.lcs_toolbar;
      // ToolbarMainScreenBinding.bind casts this view to Toolbar, so the view with id lcs_toolbar
      // must be a Toolbar or binding fails with ClassCastException.
      View lcsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lcsToolbar == null) {
        break missingId;
      }
      ToolbarMainScreenBinding binding_lcsToolbar = ToolbarMainScreenBinding.bind(lcsToolbar);

      id = R.id.sv_flc_container;
      NestedScrollView svFlcContainer = ViewBindings.findChildViewById(rootView, id);
      if (svFlcContainer == null) {
        break missingId;
      }

      id = R.id.thf_app_bar_toolbar;
      AppBarLayout thfAppBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (thfAppBarToolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast requires a ConstraintLayout.
      return new TraineeHeleprFragmentBinding((ConstraintLayout) rootView, flcEnrollBtn,
          flcFlVideoContainer, flcImage, flcMessage, flcNotRightNowBtn, binding_flcProgressBar,
          flcTitle, flcTvPlaceHolder, binding_lcsToolbar, svFlcContainer, thfAppBarToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
