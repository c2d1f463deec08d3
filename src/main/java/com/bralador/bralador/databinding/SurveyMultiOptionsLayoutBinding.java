/*
 * Gives typed access to the survey_multi_options_layout views: a ConstraintLayout root with a
 * RecyclerView and an AppCompatButton. inflate builds the tree and hands its root to bind, which
 * looks up the list and then the button by id. It returns an immutable holder, or throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class SurveyMultiOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sdlListRv;

  /**
   * The root ConstraintLayout under a second name; bind casts rootView for it.
   */
  @NonNull
  public final ConstraintLayout sdlOptionsContainer;

  @NonNull
  public final AppCompatButton sdlOptionsNextBtn;

  private SurveyMultiOptionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sdlListRv, @NonNull ConstraintLayout sdlOptionsContainer,
      @NonNull AppCompatButton sdlOptionsNextBtn) {
    this.rootView = rootView;
    this.sdlListRv = sdlListRv;
    this.sdlOptionsContainer = sdlOptionsContainer;
    this.sdlOptionsNextBtn = sdlOptionsNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyMultiOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyMultiOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root rather than parent; parent only lends
    // layout params here, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.survey_multi_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyMultiOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sdlListRv;
      RecyclerView sdlListRv = ViewBindings.findChildViewById(rootView, id);
      if (sdlListRv == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root of the wrong type throws
      // ClassCastException only after sdlListRv was found; with sdlListRv missing, the
      // NullPointerException comes first.
      ConstraintLayout sdlOptionsContainer = (ConstraintLayout) rootView;

      id = R.id.sdlOptionsNextBtn;
      AppCompatButton sdlOptionsNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdlOptionsNextBtn == null) {
        break missingId;
      }

      return new SurveyMultiOptionsLayoutBinding((ConstraintLayout) rootView, sdlListRv,
          sdlOptionsContainer, sdlOptionsNextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
