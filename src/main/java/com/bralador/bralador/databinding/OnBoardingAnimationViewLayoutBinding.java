/*
 * Binds the on_boarding_animation_view_layout layout, exposing a Lottie animation view, a linear
 * layout, a continue button and six text views, all under a ConstraintLayout root. The inflate
 * methods build the tree without attaching it, add it to the parent if asked and pass it to bind.
 * bind checks nine IDs in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that carries its resource name. Only after all nine are found does it cast
 * the root and construct the binding.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bralador.bralador.R;

public final class OnBoardingAnimationViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this reference to the Lottie view; starting, stopping or loading an
   * animation is left to the caller.
   */
  @NonNull
  public final LottieAnimationView laSurveyAnim;

  @NonNull
  public final LinearLayout llSurveyAnim;

  @NonNull
  public final AppCompatButton obavlContinueBtn;

  @NonNull
  public final TextView tvCodeOfConductFirst;

  @NonNull
  public final TextView tvCodeOfConductSecond;

  @NonNull
  public final TextView tvSurveyFirst;

  @NonNull
  public final TextView tvSurveySecond;

  @NonNull
  public final TextView tvSurveyThird;

  @NonNull
  public final TextView tvTitleAnim;

  /**
   * The constructor stores references only; every lookup and check has already been done by bind
   * before it is called.
   */
  private OnBoardingAnimationViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView laSurveyAnim, @NonNull LinearLayout llSurveyAnim,
      @NonNull AppCompatButton obavlContinueBtn, @NonNull TextView tvCodeOfConductFirst,
      @NonNull TextView tvCodeOfConductSecond, @NonNull TextView tvSurveyFirst,
      @NonNull TextView tvSurveySecond, @NonNull TextView tvSurveyThird,
      @NonNull TextView tvTitleAnim) {
    this.rootView = rootView;
    this.laSurveyAnim = laSurveyAnim;
    this.llSurveyAnim = llSurveyAnim;
    this.obavlContinueBtn = obavlContinueBtn;
    this.tvCodeOfConductFirst = tvCodeOfConductFirst;
    this.tvCodeOfConductSecond = tvCodeOfConductSecond;
    this.tvSurveyFirst = tvSurveyFirst;
    this.tvSurveySecond = tvSurveySecond;
    this.tvSurveyThird = tvSurveyThird;
    this.tvTitleAnim = tvTitleAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingAnimationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingAnimationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the parent's layout params apply to the
    // root either way.
    View root = inflater.inflate(R.layout.on_boarding_animation_view_layout, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingAnimationViewLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // As an example, if the layout lacks tv_survey_second, the six lookups before it succeed, the
    // seventh breaks with id equal to R.id.tv_survey_second, and tv_survey_third and tvTitleAnim
    // are never checked.
    missingId: {
      id = R.id.la_survey_anim;
      // findChildViewById returns a generic type, so its result is assigned without a written
      // cast. If a view with this ID exists but has another type, the assignment throws
      // ClassCastException instead of reaching the missing-ID branch.
      LottieAnimationView laSurveyAnim = ViewBindings.findChildViewById(rootView, id);
      if (laSurveyAnim == null) {
        break missingId;
      }

      id = R.id.ll_survey_anim;
      LinearLayout llSurveyAnim = ViewBindings.findChildViewById(rootView, id);
      if (llSurveyAnim == null) {
        break missingId;
      }

      id = R.id.obavlContinueBtn;
      AppCompatButton obavlContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (obavlContinueBtn == null) {
        break missingId;
      }

      id = R.id.tvCodeOfConductFirst;
      TextView tvCodeOfConductFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeOfConductFirst == null) {
        break missingId;
      }

      id = R.id.tvCodeOfConductSecond;
      TextView tvCodeOfConductSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeOfConductSecond == null) {
        break missingId;
      }

      id = R.id.tv_survey_first;
      TextView tvSurveyFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyFirst == null) {
        break missingId;
      }

      id = R.id.tv_survey_second;
      TextView tvSurveySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveySecond == null) {
        break missingId;
      }

      id = R.id.tv_survey_third;
      TextView tvSurveyThird = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyThird == null) {
        break missingId;
      }

      id = R.id.tvTitleAnim;
      TextView tvTitleAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAnim == null) {
        break missingId;
      }

      // This point is reached only when all nine lookups returned non-null, which is what lets
      // every field be marked @NonNull.
      return new OnBoardingAnimationViewLayoutBinding((ConstraintLayout) rootView, laSurveyAnim,
          llSurveyAnim, obavlContinueBtn, tvCodeOfConductFirst, tvCodeOfConductSecond,
          tvSurveyFirst, tvSurveySecond, tvSurveyThird, tvTitleAnim);
    }
    // The numeric ID left over from the failed lookup is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
