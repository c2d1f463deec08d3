/*
 * Gives typed access to the survey_free_text_layout views: a ConstraintLayout root with a
 * TextInputEditText and an AppCompatButton. inflate creates the tree and passes its root to bind,
 * which resolves the edit text and then the button by id. It throws a NullPointerException naming
 * the first one missing. The root is kept twice, as rootView and as sldNFreeTextQuestionsLayout.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralador.bralador.R;

public final class SurveyFreeTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText sdlFreeEditText;

  @NonNull
  public final AppCompatButton sdlFreeTextSaveBtn;

  /**
   * Points at the root view itself, not at a child.
   */
  @NonNull
  public final ConstraintLayout sldNFreeTextQuestionsLayout;

  private SurveyFreeTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText sdlFreeEditText, @NonNull AppCompatButton sdlFreeTextSaveBtn,
      @NonNull ConstraintLayout sldNFreeTextQuestionsLayout) {
    this.rootView = rootView;
    this.sdlFreeEditText = sdlFreeEditText;
    this.sdlFreeTextSaveBtn = sdlFreeTextSaveBtn;
    this.sldNFreeTextQuestionsLayout = sldNFreeTextQuestionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyFreeTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyFreeTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ConstraintLayout itself while still taking layout
    // params from parent; attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_free_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyFreeTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.sdlFreeEditText;
      TextInputEditText sdlFreeEditText = ViewBindings.findChildViewById(rootView, id);
      if (sdlFreeEditText == null) {
        break missingId;
      }

      id = R.id.sdlFreeTextSaveBtn;
      AppCompatButton sdlFreeTextSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdlFreeTextSaveBtn == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      ConstraintLayout sldNFreeTextQuestionsLayout = (ConstraintLayout) rootView;

      return new SurveyFreeTextLayoutBinding((ConstraintLayout) rootView, sdlFreeEditText,
          sdlFreeTextSaveBtn, sldNFreeTextQuestionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
