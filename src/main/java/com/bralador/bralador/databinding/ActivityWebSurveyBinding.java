/*
 * Binds the web survey screen: an included toolbar layout and a FragmentContainerView, held under
 * a ConstraintLayout root. inflate inflates without attaching, optionally adds the root to the
 * parent, then calls bind. bind resolves the toolbar first and the container second, and throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class ActivityWebSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same included toolbar binding type the survey screen uses, bound here from the
   * view with ID tool_bar_web_survey.
   */
  @NonNull
  public final ToolbarMainScreenBinding toolBarWebSurvey;

  @NonNull
  public final FragmentContainerView webViewEvaluationSurveyContainer;

  private ActivityWebSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarMainScreenBinding toolBarWebSurvey,
      @NonNull FragmentContainerView webViewEvaluationSurveyContainer) {
    this.rootView = rootView;
    this.toolBarWebSurvey = toolBarWebSurvey;
    this.webViewEvaluationSurveyContainer = webViewEvaluationSurveyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebSurveyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is searched first, so when both views are missing the exception names
      // tool_bar_web_survey.
      id = R.id.tool_bar_web_survey;
      View toolBarWebSurvey = ViewBindings.findChildViewById(rootView, id);
      if (toolBarWebSurvey == null) {
        break missingId;
      }
      // The toolbar binding is created before the container lookup. If the container is missing,
      // this nested binding is simply discarded when the exception is thrown.
      ToolbarMainScreenBinding bindingToolBarWebSurvey = ToolbarMainScreenBinding.bind(toolBarWebSurvey);

      id = R.id.web_view_evaluation_survey_container;
      FragmentContainerView webViewEvaluationSurveyContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewEvaluationSurveyContainer == null) {
        break missingId;
      }

      return new ActivityWebSurveyBinding((ConstraintLayout) rootView, bindingToolBarWebSurvey,
          webViewEvaluationSurveyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
