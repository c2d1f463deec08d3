/*
 * Binds the buddy select-experience layout, a ConstraintLayout with a RecyclerView and two
 * TextViews, to typed fields. inflate creates the tree and calls bind, which finds each child by
 * id and builds the binding only when all three are found.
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

public final class FragmentBuddySelectExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fbseNextBtn;

  @NonNull
  public final RecyclerView fbseRv;

  /**
   * Required like the other children: bind throws if the textView3 id is absent.
   */
  @NonNull
  public final TextView textView3;

  private FragmentBuddySelectExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fbseNextBtn, @NonNull RecyclerView fbseRv, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.fbseNextBtn = fbseNextBtn;
    this.fbseRv = fbseRv;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuddySelectExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuddySelectExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is done below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buddy_select_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuddySelectExperienceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Checks run fbse_next_btn, fbse_rv, textView3; a layout missing only textView3 still performs
    // the first two lookups before it fails.
    missingId: {
      id = R.id.fbse_next_btn;
      TextView fbseNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbseNextBtn == null) {
        break missingId;
      }

      id = R.id.fbse_rv;
      RecyclerView fbseRv = ViewBindings.findChildViewById(rootView, id);
      if (fbseRv == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentBuddySelectExperienceBinding((ConstraintLayout) rootView, fbseNextBtn,
          fbseRv, textView3);
    }
    // id still holds the failing lookup's id, since each assignment comes before its lookup;
    // getResourceName renders it in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
