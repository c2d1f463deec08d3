/*
 * Binds the activity_one_step_flow layout, whose only required child is a FragmentContainerView.
 * bind checks for that container and either wraps it together with the ConstraintLayout root or
 * throws, naming its id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityOneStepFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView aosFragmentContainer;

  private ActivityOneStepFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView aosFragmentContainer) {
    this.rootView = rootView;
    this.aosFragmentContainer = aosFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneStepFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneStepFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the layout root is returned. addView below attaches it only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_one_step_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneStepFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // With a single lookup, the only id the throw below can ever report is aos_fragment_container.
    missingId: {
      id = R.id.aos_fragment_container;
      FragmentContainerView aosFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (aosFragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivityOneStepFlowBinding((ConstraintLayout) rootView, aosFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
