/*
 * Binds the my_all_mentored_sessions_fragment layout to a typed object holding its RecyclerView
 * and an included toolbar. inflate builds the view tree and passes the root to bind, which finds
 * the list first and then the toolbar view, wrapping the latter in a
 * ToolbarSecondaryScreenBinding. If either lookup fails, binding stops and a NullPointerException
 * naming the missing id is thrown.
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

public final class MyAllZenneNiaFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mamsfRecyclerView;

  /**
   * Holds the nested binding returned for the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarSecondaryScreenBinding mamsfToolbar;

  private MyAllZenneNiaFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mamsfRecyclerView,
      @NonNull ToolbarSecondaryScreenBinding mamsfToolbar) {
    this.rootView = rootView;
    this.mamsfRecyclerView = mamsfRecyclerView;
    this.mamsfToolbar = mamsfToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAllZenneNiaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAllZenneNiaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is my_all_mentored_sessions_fragment; attachToRoot false makes the
    // call return that layout's root rather than parent.
    View root = inflater.inflate(R.layout.my_all_mentored_sessions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAllZenneNiaFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.mamsfRecyclerView;
      RecyclerView mamsfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mamsfRecyclerView == null) {
        break missingId;
      }

      id = R.id.mamsfToolbar;
      View mamsfToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mamsfToolbar == null) {
        break missingId;
      }
      // The found view becomes the root of a nested binding; this call runs only after the null
      // check above, so it never receives null.
      ToolbarSecondaryScreenBinding binding_mamsfToolbar = ToolbarSecondaryScreenBinding.bind(mamsfToolbar);

      return new MyAllZenneNiaFragmentBinding((ConstraintLayout) rootView,
          mamsfRecyclerView, binding_mamsfToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
