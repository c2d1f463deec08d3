/*
 * Binds the survey fragment layout to typed fields. inflate builds the tree from
 * R.layout.survey_fragment, and bind finds five child views by id before the private constructor
 * stores them: the action and close buttons, the header, the image and the subtitle. Callers then
 * reach each view through a public final field and the ConstraintLayout root through getRoot. No
 * view state is kept beyond these references.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class SurveyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the view with this id must be one for bind to succeed.
   */
  @NonNull
  public final AppCompatButton surveyActionButton;

  @NonNull
  public final ImageButton surveyCloseBtn;

  @NonNull
  public final TextView surveyHeaderTextView;

  @NonNull
  public final ImageView surveyImage;

  @NonNull
  public final TextView surveySubtitle;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private SurveyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton surveyActionButton, @NonNull ImageButton surveyCloseBtn,
      @NonNull TextView surveyHeaderTextView, @NonNull ImageView surveyImage,
      @NonNull TextView surveySubtitle) {
    this.rootView = rootView;
    this.surveyActionButton = surveyActionButton;
    this.surveyCloseBtn = surveyCloseBtn;
    this.surveyHeaderTextView = surveyHeaderTextView;
    this.surveyImage = surveyImage;
    this.surveySubtitle = surveySubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root even when parent is given;
    // parent then only supplies layout params, and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.survey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    // Lookups run in field order, and the first missing view breaks out; for example, with both
    // surveyImage and surveySubtitle absent, only surveyImage is named.
    missingId: {
      id = R.id.surveyActionButton;
      AppCompatButton surveyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyActionButton == null) {
        break missingId;
      }

      id = R.id.surveyCloseBtn;
      ImageButton surveyCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (surveyCloseBtn == null) {
        break missingId;
      }

      id = R.id.surveyHeaderTextView;
      TextView surveyHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyHeaderTextView == null) {
        break missingId;
      }

      id = R.id.surveyImage;
      ImageView surveyImage = ViewBindings.findChildViewById(rootView, id);
      if (surveyImage == null) {
        break missingId;
      }

      id = R.id.surveySubtitle;
      TextView surveySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (surveySubtitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new SurveyFragmentBinding((ConstraintLayout) rootView, surveyActionButton,
          surveyCloseBtn, surveyHeaderTextView, surveyImage, surveySubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
