/*
 * Binds the fragment_welcome_step1 layout, a ConstraintLayout holding start and end guidelines, an
 * image container with two images, and title and subtitle text, to typed final fields. Both
 * inflate overloads inflate the layout unattached and pass its root to bind, which looks up the
 * seven children in declaration order and throws on the first one not found. Unlike the step 2 to
 * 4 bindings, this one also requires img_container and iv_on_boarding_background, so a layout
 * lacking them fails here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentWelcomeStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final ImageView ivOnBoarding;

  @NonNull
  public final ImageView ivOnBoardingBackground;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, so a constructed binding always holds all seven views.
   */
  private FragmentWelcomeStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull FrameLayout imgContainer, @NonNull ImageView ivOnBoarding,
      @NonNull ImageView ivOnBoardingBackground, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgContainer = imgContainer;
    this.ivOnBoarding = ivOnBoarding;
    this.ivOnBoardingBackground = ivOnBoardingBackground;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so root is the layout's own root; adding to parent by hand keeps
    // that, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_welcome_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeStep1Binding bind(@NonNull View rootView) {
    // The current ID is kept so the first missing view can be named in the exception.
    int id;
    // For example, if iv_on_boarding is absent, the first three lookups succeed, id is left at
    // R.id.iv_on_boarding, and the break skips the remaining two lookups and the constructor.
    missingId: {
      id = R.id.guide_end;
      // findChildViewById searches the root's descendants and returns null on no match, which the
      // check below turns into a break.
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.img_container;
      FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.iv_on_boarding;
      ImageView ivOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (ivOnBoarding == null) {
        break missingId;
      }

      id = R.id.iv_on_boarding_background;
      ImageView ivOnBoardingBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivOnBoardingBackground == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentWelcomeStep1Binding((ConstraintLayout) rootView, guideEnd, guideStart,
          imgContainer, ivOnBoarding, ivOnBoardingBackground, tvSubTitle, tvTitle);
    }
    // Reached only through a break; getResourceName gives the full name of the absent ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
