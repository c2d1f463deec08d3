/*
 * Holds typed references to the views of the my_goals_on_boarding_fragment layout: a button, a
 * bottom card, a linear container, a recycler list, a title text, a border line view and an
 * included progress-bar section wrapped in its own MainProgressBarBinding. Callers either inflate
 * the layout through one of the two inflate methods, both of which end in bind, or pass an
 * existing root straight to bind. bind looks up each required child by ID in a fixed order and
 * throws on the first one it does not find. Otherwise it hands all views to the private
 * constructor, so every field of a built instance is set.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * Instances come only from bind, since the constructor is private, and every field points into the
 * one view tree under rootView.
 */
public final class MyGoalsOnBoardingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final CardView cvBottomContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvGoals;

  /**
   * This field is a nested binding rather than a view, and the included layout's own views are
   * reached through its fields.
   */
  @NonNull
  public final MainProgressBarBinding sdlProgressBar;

  @NonNull
  public final TextView tvTitleDescription;

  @NonNull
  public final View viewBorderLine;

  private MyGoalsOnBoardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btNext, @NonNull CardView cvBottomContainer,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvGoals,
      @NonNull MainProgressBarBinding sdlProgressBar, @NonNull TextView tvTitleDescription,
      @NonNull View viewBorderLine) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.cvBottomContainer = cvBottomContainer;
    this.llContainer = llContainer;
    this.rvGoals = rvGoals;
    this.sdlProgressBar = sdlProgressBar;
    this.tvTitleDescription = tvTitleDescription;
    this.viewBorderLine = viewBorderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGoalsOnBoardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGoalsOnBoardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params for the
    // root, while the actual attaching is left to the step below.
    View root = inflater.inflate(R.layout.my_goals_on_boarding_fragment, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGoalsOnBoardingFragmentBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the ID that failed. For example, if bt_next and cv_bottom_container are found
    // but ll_container is not, id equals R.id.ll_container at the break and the message names it.
    // Only the first missing view is reported, and later IDs are not checked.
    missingId: {
      id = R.id.bt_next;
      AppCompatButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.cv_bottom_container;
      CardView cvBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_goals;
      RecyclerView rvGoals = ViewBindings.findChildViewById(rootView, id);
      if (rvGoals == null) {
        break missingId;
      }

      id = R.id.sdlProgressBar;
      View sdlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sdlProgressBar == null) {
        break missingId;
      }
      // The found view is the included layout's root, so wrapping it here lets callers reach its
      // inner views through the nested binding.
      MainProgressBarBinding binding_sdlProgressBar = MainProgressBarBinding.bind(sdlProgressBar);

      id = R.id.tv_title_description;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.view_border_line;
      View viewBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderLine == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails with
      // ClassCastException here, after every lookup has already passed.
      return new MyGoalsOnBoardingFragmentBinding((ConstraintLayout) rootView, btNext,
          cvBottomContainer, llContainer, rvGoals, binding_sdlProgressBar, tvTitleDescription,
          viewBorderLine);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
