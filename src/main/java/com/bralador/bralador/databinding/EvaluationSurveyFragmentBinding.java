/*
 * Gives typed access to a survey screen built from a ConstraintLayout root. The root holds a
 * percentage indicator, a scroll container, a questions layout, a border view and several included
 * sub-layouts. Each included sub-layout is first found as a plain View and then wrapped by its own
 * binding's bind. That covers the four question-type containers, the progress bar include and the
 * top section include. bind works through the children in a fixed order and stops at the first
 * missing id, so a returned instance has every field set. Nested binds run inside that same pass,
 * so a missing view deep inside an include also stops construction.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bralador.bralador.R;

public final class EvaluationSurveyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, so the include's own children are reached
   * through this field's members.
   */
  @NonNull
  public final SurveyEndsSuccessLayoutBinding containerSurveyEndsSuccess;

  @NonNull
  public final SurveyFreeTextLayoutBinding containerSurveyFreeText;

  @NonNull
  public final SurveyMultiOptionsLayoutBinding containerSurveyMultiOptions;

  @NonNull
  public final SurveyNumericLayoutBinding containerSurveyNumeric;

  @NonNull
  public final LinearProgressIndicator pbPercentage;

  /**
   * Nested binding for the included progress bar layout; its root is the view found under
   * sdlProgressBar.
   */
  @NonNull
  public final MainProgressBarBinding sdlProgressBar;

  @NonNull
  public final NestedScrollView sdlQuestionsContainerScroll;

  @NonNull
  public final ConstraintLayout sldQuestionsLayout;

  @NonNull
  public final HumanaSurveyTopSectionBinding sldTopSectionLayout;

  /**
   * Refers to the root view itself, so it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout surveyDialogRootLayout;

  @NonNull
  public final View viewBorder;

  private EvaluationSurveyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurveyEndsSuccessLayoutBinding containerSurveyEndsSuccess,
      @NonNull SurveyFreeTextLayoutBinding containerSurveyFreeText,
      @NonNull SurveyMultiOptionsLayoutBinding containerSurveyMultiOptions,
      @NonNull SurveyNumericLayoutBinding containerSurveyNumeric,
      @NonNull LinearProgressIndicator pbPercentage, @NonNull MainProgressBarBinding sdlProgressBar,
      @NonNull NestedScrollView sdlQuestionsContainerScroll,
      @NonNull ConstraintLayout sldQuestionsLayout,
      @NonNull HumanaSurveyTopSectionBinding sldTopSectionLayout,
      @NonNull ConstraintLayout surveyDialogRootLayout, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.containerSurveyEndsSuccess = containerSurveyEndsSuccess;
    this.containerSurveyFreeText = containerSurveyFreeText;
    this.containerSurveyMultiOptions = containerSurveyMultiOptions;
    this.containerSurveyNumeric = containerSurveyNumeric;
    this.pbPercentage = pbPercentage;
    this.sdlProgressBar = sdlProgressBar;
    this.sdlQuestionsContainerScroll = sdlQuestionsContainerScroll;
    this.sldQuestionsLayout = sldQuestionsLayout;
    this.sldTopSectionLayout = sldTopSectionLayout;
    this.surveyDialogRootLayout = surveyDialogRootLayout;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationSurveyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationSurveyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only shapes the root's
    // layout params until addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.evaluation_survey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationSurveyFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.container_survey_ends_success;
      // The include is looked up as a plain View because only its own binding knows its inner
      // types.
      View containerSurveyEndsSuccess = ViewBindings.findChildViewById(rootView, id);
      if (containerSurveyEndsSuccess == null) {
        break missingId;
      }
      // The nested bind checks the include's children and throws its own missing-view exception if
      // one is absent; that exception leaves this method directly and skips the message at the
      // end.
      SurveyEndsSuccessLayoutBinding binding_containerSurveyEndsSuccess = SurveyEndsSuccessLayoutBinding.bind(containerSurveyEndsSuccess);

      id = R.id.container_survey_free_text;
      View containerSurveyFreeText = ViewBindings.findChildViewById(rootView, id);
      if (containerSurveyFreeText == null) {
        break missingId;
      }
      SurveyFreeTextLayoutBinding binding_containerSurveyFreeText = SurveyFreeTextLayoutBinding.bind(containerSurveyFreeText);

      id = R.id.container_survey_multi_options;
      View containerSurveyMultiOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerSurveyMultiOptions == null) {
        break missingId;
      }
      SurveyMultiOptionsLayoutBinding binding_containerSurveyMultiOptions = SurveyMultiOptionsLayoutBinding.bind(containerSurveyMultiOptions);

      id = R.id.container_survey_numeric;
      View containerSurveyNumeric = ViewBindings.findChildViewById(rootView, id);
      if (containerSurveyNumeric == null) {
        break missingId;
      }
      SurveyNumericLayoutBinding binding_containerSurveyNumeric = SurveyNumericLayoutBinding.bind(containerSurveyNumeric);

      id = R.id.pb_percentage;
      LinearProgressIndicator pbPercentage = ViewBindings.findChildViewById(rootView, id);
      if (pbPercentage == null) {
        break missingId;
      }

      id = R.id.sdlProgressBar;
      View sdlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sdlProgressBar == null) {
        break missingId;
      }
      // Only the include's root was checked above; this call validates the progress bar layout's
      // inner views.
      MainProgressBarBinding binding_sdlProgressBar = MainProgressBarBinding.bind(sdlProgressBar);

      id = R.id.sdlQuestionsContainerScroll;
      NestedScrollView sdlQuestionsContainerScroll = ViewBindings.findChildViewById(rootView, id);
      if (sdlQuestionsContainerScroll == null) {
        break missingId;
      }

      id = R.id.sldQuestionsLayout;
      ConstraintLayout sldQuestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sldQuestionsLayout == null) {
        break missingId;
      }

      id = R.id.sldTopSectionLayout;
      View sldTopSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sldTopSectionLayout == null) {
        break missingId;
      }
      // Runs after the questions layout is found, so a missing scroll container or questions
      // layout is reported before anything inside the top section is checked.
      HumanaSurveyTopSectionBinding binding_sldTopSectionLayout = HumanaSurveyTopSectionBinding.bind(sldTopSectionLayout);

      // The root itself is used here without a lookup, so no id is set and this step cannot break
      // out.
      ConstraintLayout surveyDialogRootLayout = (ConstraintLayout) rootView;

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Reaching here means every lookup and every nested bind succeeded; the cast requires the
      // inflated root to be a ConstraintLayout.
      return new EvaluationSurveyFragmentBinding((ConstraintLayout) rootView,
          binding_containerSurveyEndsSuccess, binding_containerSurveyFreeText,
          binding_containerSurveyMultiOptions, binding_containerSurveyNumeric, pbPercentage,
          binding_sdlProgressBar, sdlQuestionsContainerScroll, sldQuestionsLayout,
          binding_sldTopSectionLayout, surveyDialogRootLayout, viewBorder);
    }
    // id holds the last id assigned before the break. For example, if view_border is missing, the
    // message names view_border, because the root cast before it never changed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
