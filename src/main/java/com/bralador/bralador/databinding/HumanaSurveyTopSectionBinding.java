/*
 * Wraps a ConstraintLayout header holding one ImageView and three TextViews. Both inflate
 * overloads hand the inflated root to bind. bind looks up the four children by id and throws
 * rather than return a binding with any view missing.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * Every field is final and set only by the private constructor, so the static methods are the only
 * way to get an instance.
 */
public final class HumanaSurveyTopSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sdlCloseOrBackBtn;

  @NonNull
  public final TextView sdlQuestionCount;

  @NonNull
  public final TextView sdlQuestionText;

  @NonNull
  public final TextView sdlTitle;

  private HumanaSurveyTopSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sdlCloseOrBackBtn, @NonNull TextView sdlQuestionCount,
      @NonNull TextView sdlQuestionText, @NonNull TextView sdlTitle) {
    this.rootView = rootView;
    this.sdlCloseOrBackBtn = sdlCloseOrBackBtn;
    this.sdlQuestionCount = sdlQuestionCount;
    this.sdlQuestionText = sdlQuestionText;
    this.sdlTitle = sdlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HumanaSurveyTopSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HumanaSurveyTopSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that root is always the layout's own root, which bind
    // casts. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.humana_survey_top_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HumanaSurveyTopSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // id. A missing sdlQuestionText is reported even when sdlTitle is also missing, since its
    // lookup comes earlier.
    missingId: {
      id = R.id.sdlCloseOrBackBtn;
      ImageView sdlCloseOrBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdlCloseOrBackBtn == null) {
        break missingId;
      }

      id = R.id.sdlQuestionCount;
      TextView sdlQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (sdlQuestionCount == null) {
        break missingId;
      }

      id = R.id.sdlQuestionText;
      TextView sdlQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (sdlQuestionText == null) {
        break missingId;
      }

      id = R.id.sdlTitle;
      TextView sdlTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdlTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // four children were found.
      return new HumanaSurveyTopSectionBinding((ConstraintLayout) rootView, sdlCloseOrBackBtn,
          sdlQuestionCount, sdlQuestionText, sdlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
