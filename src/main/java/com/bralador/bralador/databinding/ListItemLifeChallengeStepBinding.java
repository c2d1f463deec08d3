/*
 * Binds the list_item_life_challenge_step layout, whose ConstraintLayout root doubles as the
 * lilctContainer field, to a selection image and a title text. inflate always ends in bind. bind
 * looks up the two children by id and throws NullPointerException naming the first one absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemLifeChallengeStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed under the layout's container name.
   */
  @NonNull
  public final ConstraintLayout lilctContainer;

  @NonNull
  public final ImageView lilctSelected;

  @NonNull
  public final TextView lilctTitleTv;

  private ListItemLifeChallengeStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lilctContainer, @NonNull ImageView lilctSelected,
      @NonNull TextView lilctTitleTv) {
    this.rootView = rootView;
    this.lilctContainer = lilctContainer;
    this.lilctSelected = lilctSelected;
    this.lilctTitleTv = lilctTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLifeChallengeStepBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLifeChallengeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since attaching is done by the addView call
    // below.
    View root = inflater.inflate(R.layout.list_item_life_challenge_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLifeChallengeStepBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The container is the root itself, so it is cast instead of searched among the children. A
      // non-ConstraintLayout root throws ClassCastException here, before any id is recorded.
      ConstraintLayout lilctContainer = (ConstraintLayout) rootView;

      id = R.id.lilctSelected;
      ImageView lilctSelected = ViewBindings.findChildViewById(rootView, id);
      if (lilctSelected == null) {
        break missingId;
      }

      id = R.id.lilctTitleTv;
      TextView lilctTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lilctTitleTv == null) {
        break missingId;
      }

      // rootView and lilctContainer end up as the same reference in the binding.
      return new ListItemLifeChallengeStepBinding((ConstraintLayout) rootView, lilctContainer,
          lilctSelected, lilctTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
