/*
 * Binds the restricted-input question layout: an included progress layout, a numeric text input,
 * an error-message text, a title, and the root constraint layout. inflate builds the layout and
 * passes its root to bind, which checks the children in a fixed order before building the holder.
 * The progress include is wrapped in its own binding object, and the root appears both as
 * getRoot() and as sldNumericAndTextQuestionsLayout. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralador.bralador.R;

public final class FragmentQuestionTypeRestrictedInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included progress layout; its own views are reached through this object.
   */
  @NonNull
  public final MainProgressBarBinding progressBar;

  @NonNull
  public final TextView sdlEditTextErrorMessage;

  @NonNull
  public final TextInputEditText sdlNumericEditText;

  /**
   * The same object as rootView, since bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout sldNumericAndTextQuestionsLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind builds instances, and only once every lookup has returned non-null.
   */
  private FragmentQuestionTypeRestrictedInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainProgressBarBinding progressBar,
      @NonNull TextView sdlEditTextErrorMessage, @NonNull TextInputEditText sdlNumericEditText,
      @NonNull ConstraintLayout sldNumericAndTextQuestionsLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.sdlEditTextErrorMessage = sdlEditTextErrorMessage;
    this.sdlNumericEditText = sdlNumericEditText;
    this.sldNumericAndTextQuestionsLayout = sldNumericAndTextQuestionsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionTypeRestrictedInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionTypeRestrictedInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters; the addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.fragment_question_type_restricted_input, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionTypeRestrictedInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Wrapped before the next lookup, so a failure in MainProgressBarBinding.bind happens before
      // sdlEditTextErrorMessage is checked.
      MainProgressBarBinding binding_progressBar = MainProgressBarBinding.bind(progressBar);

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

      // No lookup happens here, so id keeps R.id.sdlNumericEditText and this step never reaches
      // the throw; a non-ConstraintLayout root throws ClassCastException instead.
      ConstraintLayout sldNumericAndTextQuestionsLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView was already cast successfully above, so this cast cannot fail here.
      return new FragmentQuestionTypeRestrictedInputBinding((ConstraintLayout) rootView,
          binding_progressBar, sdlEditTextErrorMessage, sdlNumericEditText,
          sldNumericAndTextQuestionsLayout, title);
    }
    // Example: if progressBar and sdlEditTextErrorMessage are found but sdlNumericEditText is not,
    // id holds R.id.sdlNumericEditText and the message names it, while title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
