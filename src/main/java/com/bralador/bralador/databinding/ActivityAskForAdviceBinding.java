/*
 * Holds typed, non-null references to the ask-for-advice screen's views. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child by id and throws
 * a NullPointerException naming the first one it cannot find. The root ConstraintLayout is both
 * getRoot's result and the asfaContainer field.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityAskForAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView aafaInputFragment;

  @NonNull
  public final FragmentContainerView afaaFragmentsContainer;

  @NonNull
  public final ProgressBar afaaProgressBar;

  @NonNull
  public final ConstraintLayout asfaContainer;

  private ActivityAskForAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView aafaInputFragment,
      @NonNull FragmentContainerView afaaFragmentsContainer,
      @NonNull ProgressBar afaaProgressBar, @NonNull ConstraintLayout asfaContainer) {
    this.rootView = rootView;
    this.aafaInputFragment = aafaInputFragment;
    this.afaaFragmentsContainer = afaaFragmentsContainer;
    this.afaaProgressBar = afaaProgressBar;
    this.asfaContainer = asfaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskForAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskForAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit its type. Attaching happens below, so bind
    // always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ask_for_advice, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskForAdviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, and a null result breaks out of this block, so id still holds
    // the failed id. For example, a missing progress bar leaves R.id.afaaProgressBar for the
    // message.
    missingId: {
      id = R.id.aafaInputFragment;
      FragmentContainerView aafaInputFragment = ViewBindings.findChildViewById(rootView, id);
      if (aafaInputFragment == null) {
        break missingId;
      }

      id = R.id.afaaFragmentsContainer;
      FragmentContainerView afaaFragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (afaaFragmentsContainer == null) {
        break missingId;
      }

      id = R.id.afaaProgressBar;
      ProgressBar afaaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (afaaProgressBar == null) {
        break missingId;
      }

      // asfaContainer is the root itself. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout asfaContainer = (ConstraintLayout) rootView;

      return new ActivityAskForAdviceBinding((ConstraintLayout) rootView, aafaInputFragment,
          afaaFragmentsContainer, afaaProgressBar, asfaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
