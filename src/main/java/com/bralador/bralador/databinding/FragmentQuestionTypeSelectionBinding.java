/*
 * Binds the selection-type question layout: an included progress layout, a RecyclerView and a
 * title inside a constraint-layout root. inflate builds the layout and bind looks up the three
 * children in a fixed order, wrapping the progress include in its own binding object. If any child
 * is missing, bind throws a NullPointerException naming the first absent id; otherwise the
 * holder's fields are final.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentQuestionTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included progress layout; its inner views are reached through this object.
   */
  @NonNull
  public final MainProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvSurvey;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private FragmentQuestionTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainProgressBarBinding progressBar, @NonNull RecyclerView rvSurvey,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvSurvey = rvSurvey;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_question_type_selection, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionTypeSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Wrapped before rv_survey is looked up, so anything MainProgressBarBinding.bind throws
      // surfaces first.
      MainProgressBarBinding binding_progressBar = MainProgressBarBinding.bind(progressBar);

      id = R.id.rv_survey;
      RecyclerView rvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rvSurvey == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentQuestionTypeSelectionBinding((ConstraintLayout) rootView,
          binding_progressBar, rvSurvey, title);
    }
    // id holds the first missing id in the order progressBar, rv_survey, title; for example, a
    // missing rv_survey is named here and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
