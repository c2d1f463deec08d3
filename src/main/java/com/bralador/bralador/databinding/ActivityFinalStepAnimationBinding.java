/*
 * Binds the activity_final_step_animation layout, exposing its ConstraintLayout root and one
 * OnBoardingAnimationView. inflate builds the tree, and bind looks up that single view, throwing
 * with its resource name when it is absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.OnBoardingAnimationView;

public final class ActivityFinalStepAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; its type is the custom view class, so the layout element must be
   * that class or a subclass.
   */
  @NonNull
  public final OnBoardingAnimationView finalAnimation;

  private ActivityFinalStepAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnBoardingAnimationView finalAnimation) {
    this.rootView = rootView;
    this.finalAnimation = finalAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalStepAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalStepAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_final_step_animation, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalStepAnimationBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.final_animation;
      // With a single lookup, the error path can only report final_animation.
      OnBoardingAnimationView finalAnimation = ViewBindings.findChildViewById(rootView, id);
      if (finalAnimation == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ActivityFinalStepAnimationBinding((ConstraintLayout) rootView, finalAnimation);
    }
    // getResourceName gives the full name of final_animation's id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
