/*
 * Wraps the survey screen layout so callers reach its bottom bar, fragment container and toolbar
 * through typed fields instead of repeated lookups. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up each required child by ID, binds the two included layouts
 * through their own binding classes, and builds the instance. A missing child ends in a
 * NullPointerException naming its resource.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurveyBottomBarBinding bottomBar;

  @NonNull
  public final FragmentContainerView surveyNavHostFragment;

  @NonNull
  public final ToolbarMainScreenBinding toolBarSurvey;

  private ActivitySurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurveyBottomBarBinding bottomBar, @NonNull FragmentContainerView surveyNavHostFragment,
      @NonNull ToolbarMainScreenBinding toolBarSurvey) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.surveyNavHostFragment = surveyNavHostFragment;
    this.toolBarSurvey = toolBarSurvey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is left to
    // the next step. If attachToParent is true and the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out while id still holds the ID just tried.
    // For example, if bottom_bar is absent, the exception names it and the later two IDs are never
    // searched.
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      SurveyBottomBarBinding bindingBottomBar = SurveyBottomBarBinding.bind(bottomBar);

      id = R.id.survey_nav_host_fragment;
      FragmentContainerView surveyNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (surveyNavHostFragment == null) {
        break missingId;
      }

      id = R.id.tool_bar_survey;
      View toolBarSurvey = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSurvey == null) {
        break missingId;
      }
      ToolbarMainScreenBinding bindingToolBarSurvey = ToolbarMainScreenBinding.bind(toolBarSurvey);

      return new ActivitySurveyBinding((ConstraintLayout) rootView, bindingBottomBar,
          surveyNavHostFragment, bindingToolBarSurvey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
