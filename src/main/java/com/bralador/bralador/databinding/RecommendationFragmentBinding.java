/*
 * Binds the recommendation fragment layout, whose ConstraintLayout root must contain a
 * RecyclerView with id rv_poll. inflate builds the tree from R.layout.recommendation_fragment, and
 * bind looks up that one child. The fragment then reaches the list through rvPoll and the root
 * through getRoot.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class RecommendationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPoll;

  private RecommendationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPoll) {
    this.rootView = rootView;
    this.rvPoll = rvPoll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own view, and addView attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.recommendation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_poll;
      RecyclerView rvPoll = ViewBindings.findChildViewById(rootView, id);
      if (rvPoll == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; if rv_poll is missing, control skips this line and
      // the exception names com.bralador.bralador:id/rv_poll.
      return new RecommendationFragmentBinding((ConstraintLayout) rootView, rvPoll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
