/*
 * Binds the content feed layout under a ConstraintLayout root: a toolbar with its title text, a
 * RecyclerView for the feed, an error text and the app's own progress bar. inflate builds the tree
 * and then calls bind. bind resolves the five required children in order and, if one is not found,
 * throws naming the first absent id. The holder is immutable once built and keeps no state beyond
 * these view references.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.BraladorProgressBar;

/**
 * com.bralador.bralador.databinding.FragmentContentFeedBinding
 */
public final class FragmentContentFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView frcErrorText;

  /**
   * A custom view type. The layout must declare BraladorProgressBar at this id, or binding fails when
   * the lookup result is assigned.
   */
  @NonNull
  public final BraladorProgressBar frcProgressBar;

  @NonNull
  public final RecyclerView frcRecyclerView;

  /**
   * This is the androidx appcompat Toolbar, not the framework class, and the view at this id must
   * be that class or a subclass of it.
   */
  @NonNull
  public final Toolbar frcToolbar;

  @NonNull
  public final TextView frcToolbarTitleTv;

  private FragmentContentFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView frcErrorText, @NonNull BraladorProgressBar frcProgressBar,
      @NonNull RecyclerView frcRecyclerView, @NonNull Toolbar frcToolbar,
      @NonNull TextView frcToolbarTitleTv) {
    this.rootView = rootView;
    this.frcErrorText = frcErrorText;
    this.frcProgressBar = frcProgressBar;
    this.frcRecyclerView = frcRecyclerView;
    this.frcToolbar = frcToolbar;
    this.frcToolbarTitleTv = frcToolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, which is
    // the view bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_content_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFeedBinding bind(@NonNull View rootView) {
    int id;
    // Break target: any failed lookup jumps past the return to the throw below, with id still set
    // to the id just tried.
    missingId: {
      id = R.id.frcErrorText;
      TextView frcErrorText = ViewBindings.findChildViewById(rootView, id);
      if (frcErrorText == null) {
        break missingId;
      }

      id = R.id.frcProgressBar;
      BraladorProgressBar frcProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frcProgressBar == null) {
        break missingId;
      }

      id = R.id.frcRecyclerView;
      RecyclerView frcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (frcRecyclerView == null) {
        break missingId;
      }

      id = R.id.frcToolbar;
      Toolbar frcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frcToolbar == null) {
        break missingId;
      }

      id = R.id.frcToolbarTitleTv;
      TextView frcToolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (frcToolbarTitleTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the layout root is of another type.
      return new FragmentContentFeedBinding((ConstraintLayout) rootView, frcErrorText,
          frcProgressBar, frcRecyclerView, frcToolbar, frcToolbarTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
