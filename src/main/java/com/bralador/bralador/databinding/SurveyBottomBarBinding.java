/*
 * Binds the survey_bottom_bar resource. inflate builds the ConstraintLayout tree, bind finds a
 * next button, a Material progress indicator and a border view by id, and the private constructor
 * stores them. Every field is set once there, so a returned instance holds no null field.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bralador.bralador.R;

public final class SurveyBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final LinearProgressIndicator pbPercentage;

  @NonNull
  public final View viewBorder;

  private SurveyBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btNext,
      @NonNull LinearProgressIndicator pbPercentage, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.pbPercentage = pbPercentage;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout parameters; the root is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyBottomBarBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are snake_case while fields are camelCase, so failure messages show resource names
      // such as bt_next.
      id = R.id.bt_next;
      AppCompatButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.pb_percentage;
      // The assignment casts to Material's LinearProgressIndicator; a view of another class under
      // this id throws ClassCastException.
      LinearProgressIndicator pbPercentage = ViewBindings.findChildViewById(rootView, id);
      if (pbPercentage == null) {
        break missingId;
      }

      id = R.id.view_border;
      // Typed as plain View, so any view class is accepted here.
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The root cast runs only after all three children were found.
      return new SurveyBottomBarBinding((ConstraintLayout) rootView, btNext, pbPercentage,
          viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
