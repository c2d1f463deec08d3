/*
 * Binds the activity_feedbacks layout to typed fields: a ConstraintLayout root holding an error
 * TextView, an included toolbar wrapped in its own binding, and a RecyclerView. inflate produces
 * the tree and passes its root to bind. bind resolves the three children in order, binds the
 * toolbar include as soon as it is found, and constructs the instance only when all succeed.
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

public final class ActivityFeedbacksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afErrorText;

  /**
   * A nested binding rather than a View; the toolbar's inner views are read through its fields.
   */
  @NonNull
  public final ToolbarSecondaryScreenBinding containerToolbarSecondaryScreen;

  @NonNull
  public final RecyclerView feedbacksRecyclerView;

  private ActivityFeedbacksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afErrorText,
      @NonNull ToolbarSecondaryScreenBinding containerToolbarSecondaryScreen,
      @NonNull RecyclerView feedbacksRecyclerView) {
    this.rootView = rootView;
    this.afErrorText = afErrorText;
    this.containerToolbarSecondaryScreen = containerToolbarSecondaryScreen;
    this.feedbacksRecyclerView = feedbacksRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_feedbacks, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbacksBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.afErrorText;
      TextView afErrorText = ViewBindings.findChildViewById(rootView, id);
      if (afErrorText == null) {
        break missingId;
      }

      id = R.id.container_toolbar_secondary_screen;
      // Found as a plain View because the nested binding class, which receives it next, decides
      // the include root's type.
      View containerToolbarSecondaryScreen = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbarSecondaryScreen == null) {
        break missingId;
      }
      // Runs before feedbacksRecyclerView is looked up, so a problem inside the toolbar include
      // surfaces first. It comes from the nested bind, not from this method's error path.
      ToolbarSecondaryScreenBinding binding_containerToolbarSecondaryScreen = ToolbarSecondaryScreenBinding.bind(containerToolbarSecondaryScreen);

      id = R.id.feedbacksRecyclerView;
      RecyclerView feedbacksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbacksRecyclerView == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; otherwise ClassCastException.
      return new ActivityFeedbacksBinding((ConstraintLayout) rootView, afErrorText,
          binding_containerToolbarSecondaryScreen, feedbacksRecyclerView);
    }
    // Reports only ids checked in this method; an absent view inside the include is reported by
    // the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
