/*
 * Binds the fragment_web_evaluation_survey layout, whose root is a ConstraintLayout holding a
 * WebView, to typed final fields. Both inflate overloads inflate the layout unattached and end in
 * bind, which casts the root and fails if the WebView child is not found.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentWebEvaluationSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind stores the one cast root view in both fields.
   */
  @NonNull
  public final ConstraintLayout sdlPostSurveyLayout;

  @NonNull
  public final WebView webView;

  private FragmentWebEvaluationSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sdlPostSurveyLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.sdlPostSurveyLayout = sdlPostSurveyLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebEvaluationSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebEvaluationSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the add is done by hand so root is the layout's own root, not
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_evaluation_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebEvaluationSurveyBinding bind(@NonNull View rootView) {
    ConstraintLayout sdlPostSurveyLayout = (ConstraintLayout) rootView;

    // findChildViewById searches the root's descendants and returns null on no match; with only
    // one required child, a plain if replaces the labelled block used in larger bindings.
    WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.webView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentWebEvaluationSurveyBinding((ConstraintLayout) rootView, sdlPostSurveyLayout,
        webView);
  }
}
