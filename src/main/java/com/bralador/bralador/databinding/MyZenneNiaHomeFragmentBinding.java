/*
 * Binds the my_mentored_sessions_home_fragment layout to the typed references of this class: the
 * root ConstraintLayout, a title text, a recycler list and a second text view. inflate creates the
 * tree and defers to bind. bind casts the root, looks up the three children by ID in turn and
 * throws a NullPointerException naming the first missing ID.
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

public final class MyZenneNiaHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mmshfRootView is the same object as rootView, taken from the root in bind rather than found by
   * ID.
   */
  @NonNull
  public final ConstraintLayout mmshfRootView;

  @NonNull
  public final TextView mmshfTitle;

  @NonNull
  public final RecyclerView mmshffRecyclerView;

  @NonNull
  public final TextView mmshffSeeAllTv;

  private MyZenneNiaHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mmshfRootView, @NonNull TextView mmshfTitle,
      @NonNull RecyclerView mmshffRecyclerView, @NonNull TextView mmshffSeeAllTv) {
    this.rootView = rootView;
    this.mmshfRootView = mmshfRootView;
    this.mmshfTitle = mmshfTitle;
    this.mmshffRecyclerView = mmshffRecyclerView;
    this.mmshffSeeAllTv = mmshffSeeAllTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyZenneNiaHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyZenneNiaHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is my_mentored_sessions_home_fragment, and bind checks the IDs of that
    // layout.
    View root = inflater.inflate(R.layout.my_mentored_sessions_home_fragment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyZenneNiaHomeFragmentBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast is the block's first step, so a root of the wrong type throws ClassCastException
      // before id is ever assigned. id is read only after a break, and every break follows an
      // assignment.
      ConstraintLayout mmshfRootView = (ConstraintLayout) rootView;

      id = R.id.mmshfTitle;
      TextView mmshfTitle = ViewBindings.findChildViewById(rootView, id);
      if (mmshfTitle == null) {
        break missingId;
      }

      // The recycler is checked only after the title is found; a missing title stops the search
      // here.
      id = R.id.mmshffRecyclerView;
      RecyclerView mmshffRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mmshffRecyclerView == null) {
        break missingId;
      }

      id = R.id.mmshffSeeAllTv;
      TextView mmshffSeeAllTv = ViewBindings.findChildViewById(rootView, id);
      if (mmshffSeeAllTv == null) {
        break missingId;
      }

      // rootView and mmshfRootView receive the same cast root.
      return new MyZenneNiaHomeFragmentBinding((ConstraintLayout) rootView, mmshfRootView,
          mmshfTitle, mmshffRecyclerView, mmshffSeeAllTv);
    }
    // The resource name of the first absent ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
