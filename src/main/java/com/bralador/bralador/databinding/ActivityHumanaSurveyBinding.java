/*
 * Binds the activity_humana_survey layout, which holds four survey content containers, a progress
 * bar, a scrolling question area and a top section. Most of these are included sub-layouts with
 * their own binding classes. inflate creates the tree and passes its root to bind, which finds
 * eight children by ID in declaration order and wraps each included one in its binding as soon as
 * it is found. The holder is built only once all are present; the first absent ID is reported in a
 * NullPointerException. The root view is stored twice, as rootView and as surveyDialogRootLayout.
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

import com.bralador.bralador.R;

public final class ActivityHumanaSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps an included container, whose children are reached through this nested binding's own
   * fields. The next three fields follow the same pattern.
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
  public final MainProgressBarBinding sdlProgressBar;

  @NonNull
  public final NestedScrollView sdlQuestionsContainerScroll;

  @NonNull
  public final ConstraintLayout sldQuestionsLayout;

  @NonNull
  public final HumanaSurveyTopSectionBinding sldTopSectionLayout;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout surveyDialogRootLayout;

  private ActivityHumanaSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurveyEndsSuccessLayoutBinding containerSurveyEndsSuccess,
      @NonNull SurveyFreeTextLayoutBinding containerSurveyFreeText,
      @NonNull SurveyMultiOptionsLayoutBinding containerSurveyMultiOptions,
      @NonNull SurveyNumericLayoutBinding containerSurveyNumeric,
      @NonNull MainProgressBarBinding sdlProgressBar,
      @NonNull NestedScrollView sdlQuestionsContainerScroll,
      @NonNull ConstraintLayout sldQuestionsLayout,
      @NonNull HumanaSurveyTopSectionBinding sldTopSectionLayout,
      @NonNull ConstraintLayout surveyDialogRootLayout) {
    this.rootView = rootView;
    this.containerSurveyEndsSuccess = containerSurveyEndsSuccess;
    this.containerSurveyFreeText = containerSurveyFreeText;
    this.containerSurveyMultiOptions = containerSurveyMultiOptions;
    this.containerSurveyNumeric = containerSurveyNumeric;
    this.sdlProgressBar = sdlProgressBar;
    this.sdlQuestionsContainerScroll = sdlQuestionsContainerScroll;
    this.sldQuestionsLayout = sldQuestionsLayout;
    this.sldTopSectionLayout = sldTopSectionLayout;
    this.surveyDialogRootLayout = surveyDialogRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumanaSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanaSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root, which bind requires.
    // The parent still supplies layout params, and attaching happens on the next lines. A true
    // flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_humana_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanaSurveyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break from this labelled block leaves id at the lookup that failed, which is how the
    // message below names it.
    missingId: {
      id = R.id.container_survey_ends_success;
      View containerSurveyEndsSuccess = ViewBindings.findChildViewById(rootView, id);
      if (containerSurveyEndsSuccess == null) {
        break missingId;
      }
      // Binding an included layout calls that class's bind. That call can itself throw for a
      // missing view inside the sub-layout before later IDs here are checked.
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

      id = R.id.sdlProgressBar;
      View sdlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sdlProgressBar == null) {
        break missingId;
      }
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
      HumanaSurveyTopSectionBinding binding_sldTopSectionLayout = HumanaSurveyTopSectionBinding.bind(sldTopSectionLayout);

      // Needs no lookup and no null check, because findChildViewById searches only below rootView
      // and this view is the root itself. The cast fails with ClassCastException if the root is
      // another type.
      ConstraintLayout surveyDialogRootLayout = (ConstraintLayout) rootView;

      // Reached only when all eight lookups succeeded; rootView and surveyDialogRootLayout receive
      // the same object.
      return new ActivityHumanaSurveyBinding((ConstraintLayout) rootView,
          binding_containerSurveyEndsSuccess, binding_containerSurveyFreeText,
          binding_containerSurveyMultiOptions, binding_containerSurveyNumeric, binding_sdlProgressBar,
          sdlQuestionsContainerScroll, sldQuestionsLayout, binding_sldTopSectionLayout,
          surveyDialogRootLayout);
    }
    // For example, if the scroll view is absent, id holds R.id.sdlQuestionsContainerScroll and the
    // message ends with package:id/sdlQuestionsContainerScroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
