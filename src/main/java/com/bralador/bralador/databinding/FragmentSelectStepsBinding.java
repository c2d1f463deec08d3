/*
 * Binds the select-steps screen. It is a ConstraintLayout root with a toolbar, a back image, a
 * toolbar title, a skip text, a recycler view, a progress bar and a done button inside an action
 * container. bind checks eight ids one after another and builds the binding only when all are
 * present. The inflate overloads create the tree and hand its root to bind, and callers then use
 * the public final fields directly.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.BraladorProgressBar;

public final class FragmentSelectStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton agDoneBtn;

  @NonNull
  public final LinearLayout fssActionContainer;

  @NonNull
  public final ImageView fssBackBtn;

  @NonNull
  public final BraladorProgressBar fssProgressBar;

  @NonNull
  public final RecyclerView fssRecyclerView;

  @NonNull
  public final TextView fssSkipTv;

  /**
   * This is the androidx.appcompat Toolbar. If the layout declares another toolbar class under
   * this id, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Toolbar fssToolbar;

  @NonNull
  public final TextView fssToolbarTitleTv;

  private FragmentSelectStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton agDoneBtn, @NonNull LinearLayout fssActionContainer,
      @NonNull ImageView fssBackBtn, @NonNull BraladorProgressBar fssProgressBar,
      @NonNull RecyclerView fssRecyclerView, @NonNull TextView fssSkipTv,
      @NonNull Toolbar fssToolbar, @NonNull TextView fssToolbarTitleTv) {
    this.rootView = rootView;
    this.agDoneBtn = agDoneBtn;
    this.fssActionContainer = fssActionContainer;
    this.fssBackBtn = fssBackBtn;
    this.fssProgressBar = fssProgressBar;
    this.fssRecyclerView = fssRecyclerView;
    this.fssSkipTv = fssSkipTv;
    this.fssToolbar = fssToolbar;
    this.fssToolbarTitleTv = fssToolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root, such as width and height, are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the inflated root itself. With attach set
    // to true it would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_select_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStepsBinding bind(@NonNull View rootView) {
    int id;
    // Each search sets id first. For example, if fssRecyclerView is absent, the break leaves id
    // equal to R.id.fssRecyclerView, and the four views already found are dropped.
    missingId: {
      id = R.id.agDoneBtn;
      AppCompatButton agDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (agDoneBtn == null) {
        break missingId;
      }

      id = R.id.fssActionContainer;
      LinearLayout fssActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (fssActionContainer == null) {
        break missingId;
      }

      id = R.id.fssBackBtn;
      ImageView fssBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (fssBackBtn == null) {
        break missingId;
      }

      id = R.id.fssProgressBar;
      // The view under fssProgressBar must be a BraladorProgressBar or subclass; a plain
      // ProgressBar would fail this assignment with a ClassCastException.
      BraladorProgressBar fssProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fssProgressBar == null) {
        break missingId;
      }

      id = R.id.fssRecyclerView;
      RecyclerView fssRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fssRecyclerView == null) {
        break missingId;
      }

      id = R.id.fssSkipTv;
      TextView fssSkipTv = ViewBindings.findChildViewById(rootView, id);
      if (fssSkipTv == null) {
        break missingId;
      }

      id = R.id.fssToolbar;
      Toolbar fssToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fssToolbar == null) {
        break missingId;
      }

      id = R.id.fssToolbarTitleTv;
      TextView fssToolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fssToolbarTitleTv == null) {
        break missingId;
      }

      // A ClassCastException here, when the root is not a ConstraintLayout, is not turned into the
      // missing-view message.
      return new FragmentSelectStepsBinding((ConstraintLayout) rootView, agDoneBtn,
          fssActionContainer, fssBackBtn, fssProgressBar, fssRecyclerView, fssSkipTv, fssToolbar,
          fssToolbarTitleTv);
    }
    // Reached only through a break, so id is never left unassigned when the name is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
