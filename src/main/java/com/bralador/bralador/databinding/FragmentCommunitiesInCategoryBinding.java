/*
 * Binds the communities-in-category layout, a FrameLayout root holding one RecyclerView, and
 * exposes that list as a typed final field. Callers either inflate through this class, which then
 * binds, or bind a tree built elsewhere; bind throws when the list is absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * com.bralador.bralador.databinding.FragmentCommunitiesInCategoryBinding
 */
public final class FragmentCommunitiesInCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fcicAllCommunitiesRv;

  private FragmentCommunitiesInCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fcicAllCommunitiesRv) {
    this.rootView = rootView;
    this.fcicAllCommunitiesRv = fcicAllCommunitiesRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitiesInCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied, so the caller sets layout
    // parameters itself when it adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitiesInCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_communities_in_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitiesInCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fcicAllCommunitiesRv;
      RecyclerView fcicAllCommunitiesRv = ViewBindings.findChildViewById(rootView, id);
      if (fcicAllCommunitiesRv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a FrameLayout.
      return new FragmentCommunitiesInCategoryBinding((FrameLayout) rootView, fcicAllCommunitiesRv);
    }
    // getResourceName turns the id into its full resource name, for example
    // com.bralador.bralador:id/fcicAllCommunitiesRv, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
