/*
 * Binds the select_country_info_fragment_layout resource. inflate builds the view tree, bind
 * checks an overlay frame, a list and an included toolbar by id, and the private constructor keeps
 * them in final fields. The toolbar is held as its own ToolbarSecondaryScreenBinding, so its inner
 * views are reached through that nested object rather than through fields here.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class SelectCountryInfoFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout scfOverlayProgressView;

  @NonNull
  public final RecyclerView scfRecyclerView;

  @NonNull
  public final ToolbarSecondaryScreenBinding scfToolbar;

  private SelectCountryInfoFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout scfOverlayProgressView, @NonNull RecyclerView scfRecyclerView,
      @NonNull ToolbarSecondaryScreenBinding scfToolbar) {
    this.rootView = rootView;
    this.scfOverlayProgressView = scfOverlayProgressView;
    this.scfRecyclerView = scfRecyclerView;
    this.scfToolbar = scfToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_country_info_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryInfoFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.scfOverlayProgressView;
      // The assignment casts the found view to FrameLayout, so a view of another class under this
      // id throws ClassCastException, not the missing-view error.
      FrameLayout scfOverlayProgressView = ViewBindings.findChildViewById(rootView, id);
      if (scfOverlayProgressView == null) {
        break missingId;
      }

      id = R.id.scfRecyclerView;
      RecyclerView scfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scfRecyclerView == null) {
        break missingId;
      }

      id = R.id.scfToolbar;
      // Fetched as a plain View because only its presence is checked here; its type and children
      // are handled by the nested bind below.
      View scfToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scfToolbar == null) {
        break missingId;
      }
      // Whatever the nested bind throws leaves this method as is, so the missing-id message below
      // only ever names one of the three ids checked in this method.
      ToolbarSecondaryScreenBinding binding_scfToolbar = ToolbarSecondaryScreenBinding.bind(scfToolbar);

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after every
      // lookup has passed.
      return new SelectCountryInfoFragmentLayoutBinding((ConstraintLayout) rootView,
          scfOverlayProgressView, scfRecyclerView, binding_scfToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
