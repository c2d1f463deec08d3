/*
 * Binds the suggested_connections_full_screen_layout resource. inflate builds the tree, bind finds
 * six children by id, and the private constructor keeps them with the ConstraintLayout root. The
 * children are a next button, error text, a progress bar, a list, and a toolbar with its own title
 * text view, each stored in a final field. Lookups run in field order and the first missing one
 * ends bind with an exception, so a returned instance never holds a null field.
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

public final class SuggestedConnectionsFullScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scfsBtnNext;

  @NonNull
  public final TextView scfsErrorText;

  @NonNull
  public final BraladorProgressBar scfsProgressBar;

  @NonNull
  public final RecyclerView scfsRecyclerView;

  @NonNull
  public final Toolbar scfsToolbar;

  @NonNull
  public final TextView scfsToolbarTitleTv;

  private SuggestedConnectionsFullScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scfsBtnNext, @NonNull TextView scfsErrorText,
      @NonNull BraladorProgressBar scfsProgressBar, @NonNull RecyclerView scfsRecyclerView,
      @NonNull Toolbar scfsToolbar, @NonNull TextView scfsToolbarTitleTv) {
    this.rootView = rootView;
    this.scfsBtnNext = scfsBtnNext;
    this.scfsErrorText = scfsErrorText;
    this.scfsProgressBar = scfsProgressBar;
    this.scfsRecyclerView = scfsRecyclerView;
    this.scfsToolbar = scfsToolbar;
    this.scfsToolbarTitleTv = scfsToolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout parameters; use the
   * three-argument form when they matter.
   */
  @NonNull
  public static SuggestedConnectionsFullScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedConnectionsFullScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the root is attached in the next step when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.suggested_connections_full_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedConnectionsFullScreenLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.scfsBtnNext;
      TextView scfsBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (scfsBtnNext == null) {
        break missingId;
      }

      id = R.id.scfsErrorText;
      TextView scfsErrorText = ViewBindings.findChildViewById(rootView, id);
      if (scfsErrorText == null) {
        break missingId;
      }

      id = R.id.scfsProgressBar;
      // The assignment casts to BraladorProgressBar, so a view of another class with this id
      // throws ClassCastException.
      BraladorProgressBar scfsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scfsProgressBar == null) {
        break missingId;
      }

      id = R.id.scfsRecyclerView;
      RecyclerView scfsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scfsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scfsToolbar;
      // This must be the androidx.appcompat Toolbar, not android.widget.Toolbar; the two are
      // unrelated classes, so the platform one throws ClassCastException here.
      Toolbar scfsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scfsToolbar == null) {
        break missingId;
      }

      id = R.id.scfsToolbarTitleTv;
      TextView scfsToolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (scfsToolbarTitleTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs after all six lookups, so a missing child is
      // reported first.
      return new SuggestedConnectionsFullScreenLayoutBinding((ConstraintLayout) rootView,
          scfsBtnNext, scfsErrorText, scfsProgressBar, scfsRecyclerView, scfsToolbar,
          scfsToolbarTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
