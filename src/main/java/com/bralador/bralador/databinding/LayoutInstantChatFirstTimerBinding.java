/*
 * Wraps the inflated layout_instant_chat_first_timer layout with typed references to its
 * ConstraintLayout root and six child views: three texts, a notify text, a Space and an image.
 * Inflation always goes through bind. bind runs the six lookups in field order and stops at the
 * first that returns null, so a returned binding has no null fields.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * Instances are made only by bind, through the private constructor, and the final fields never
 * change after that.
 */
public final class LayoutInstantChatFirstTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fichFirstTimerBtn;

  @NonNull
  public final TextView fichFirstTimerMessage;

  @NonNull
  public final TextView fichFirstTimerTitle;

  /**
   * This field is the androidx.legacy Space rather than the platform Space, so the view with this
   * id in the layout must be of that class.
   */
  @NonNull
  public final Space fichNoTitleSpace;

  @NonNull
  public final TextView fichNotify;

  @NonNull
  public final ImageView imageView2;

  private LayoutInstantChatFirstTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fichFirstTimerBtn, @NonNull TextView fichFirstTimerMessage,
      @NonNull TextView fichFirstTimerTitle, @NonNull Space fichNoTitleSpace,
      @NonNull TextView fichNotify, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.fichFirstTimerBtn = fichFirstTimerBtn;
    this.fichFirstTimerMessage = fichFirstTimerMessage;
    this.fichFirstTimerTitle = fichFirstTimerTitle;
    this.fichNoTitleSpace = fichNoTitleSpace;
    this.fichNotify = fichNotify;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstantChatFirstTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstantChatFirstTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent is used only for layout params. Attaching is left to
    // the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_instant_chat_first_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstantChatFirstTimerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fichFirstTimerBtn;
      TextView fichFirstTimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (fichFirstTimerBtn == null) {
        break missingId;
      }

      id = R.id.fichFirstTimerMessage;
      TextView fichFirstTimerMessage = ViewBindings.findChildViewById(rootView, id);
      if (fichFirstTimerMessage == null) {
        break missingId;
      }

      id = R.id.fichFirstTimerTitle;
      TextView fichFirstTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (fichFirstTimerTitle == null) {
        break missingId;
      }

      id = R.id.fichNoTitleSpace;
      // findChildViewById returns the found view cast to the declared type, so a view with this id
      // of another class throws ClassCastException here instead of the missing-view error.
      Space fichNoTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (fichNoTitleSpace == null) {
        break missingId;
      }

      id = R.id.fichNotify;
      TextView fichNotify = ViewBindings.findChildViewById(rootView, id);
      if (fichNotify == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException at this point.
      return new LayoutInstantChatFirstTimerBinding((ConstraintLayout) rootView, fichFirstTimerBtn,
          fichFirstTimerMessage, fichFirstTimerTitle, fichNoTitleSpace, fichNotify, imageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name, e.g. "com.bralador.bralador:id/fichNotify" when that
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
