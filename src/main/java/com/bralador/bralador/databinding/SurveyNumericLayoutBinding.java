/*
 * Gives typed access to the survey_numeric_layout views: a ConstraintLayout root holding a
 * TextView, a TextInputEditText and an AppCompatButton. inflate creates the tree and passes its
 * root to bind, which resolves the three children by id in the order they are declared and builds
 * an immutable holder. If a child is not found, bind throws a NullPointerException naming the
 * first such id. The root is also exposed as sldNumericAndTextQuestionsLayout.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralador.bralador.R;

public final class SurveyNumericLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sdlEditTextErrorMessage;

  @NonNull
  public final TextInputEditText sdlNumericEditText;

  @NonNull
  public final AppCompatButton sdlNumericSaveBtn;

  /**
   * Same object as rootView, not a child view.
   */
  @NonNull
  public final ConstraintLayout sldNumericAndTextQuestionsLayout;

  private SurveyNumericLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sdlEditTextErrorMessage, @NonNull TextInputEditText sdlNumericEditText,
      @NonNull AppCompatButton sdlNumericSaveBtn,
      @NonNull ConstraintLayout sldNumericAndTextQuestionsLayout) {
    this.rootView = rootView;
    this.sdlEditTextErrorMessage = sdlEditTextErrorMessage;
    this.sdlNumericEditText = sdlNumericEditText;
    this.sdlNumericSaveBtn = sdlNumericSaveBtn;
    this.sldNumericAndTextQuestionsLayout = sldNumericAndTextQuestionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyNumericLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyNumericLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind expects; the view
    // is added to parent afterwards only on request, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.survey_numeric_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyNumericLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a break carries the missing id out: e.g. error
    // text and edit text found but no save button leaves id at R.id.sdlNumericSaveBtn for the
    // message.
    missingId: {
      id = R.id.sdlEditTextErrorMessage;
      TextView sdlEditTextErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (sdlEditTextErrorMessage == null) {
        break missingId;
      }

      id = R.id.sdlNumericEditText;
      TextInputEditText sdlNumericEditText = ViewBindings.findChildViewById(rootView, id);
      if (sdlNumericEditText == null) {
        break missingId;
      }

      id = R.id.sdlNumericSaveBtn;
      AppCompatButton sdlNumericSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdlNumericSaveBtn == null) {
        break missingId;
      }

      ConstraintLayout sldNumericAndTextQuestionsLayout = (ConstraintLayout) rootView;

      return new SurveyNumericLayoutBinding((ConstraintLayout) rootView, sdlEditTextErrorMessage,
          sdlNumericEditText, sdlNumericSaveBtn, sldNumericAndTextQuestionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
