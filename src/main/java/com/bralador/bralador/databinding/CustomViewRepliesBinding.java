/*
 * Binds a layout with a RelativeLayout root to typed fields for a chevron, three reply images, a
 * nested container and a count label, so callers need no lookups of their own. Both inflate
 * overloads end in bind, which finds each child by ID and then calls the private constructor. bind
 * can also be called directly on a view inflated elsewhere. The root must be a RelativeLayout and
 * all six children must exist below it, or bind throws before any binding is built.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class CustomViewRepliesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that was passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView ivReply1;

  @NonNull
  public final ImageView ivReply2;

  @NonNull
  public final ImageView ivReply3;

  @NonNull
  public final RelativeLayout repliesContainer;

  @NonNull
  public final TextView replyCount;

  private CustomViewRepliesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chevron,
      @NonNull ImageView ivReply1, @NonNull ImageView ivReply2, @NonNull ImageView ivReply3,
      @NonNull RelativeLayout repliesContainer, @NonNull TextView replyCount) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.ivReply1 = ivReply1;
    this.ivReply2 = ivReply2;
    this.ivReply3 = ivReply3;
    this.repliesContainer = repliesContainer;
    this.replyCount = replyCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns this layout's own root rather than parent,
    // and bind is given the right view; parent only supplies layout params. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewRepliesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its ID.
    int id;
    // If both ivReply2 and replyCount are absent, id still holds ivReply2's ID at the break, so
    // the message names ivReply2 and replyCount is never looked up.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.ivReply1;
      ImageView ivReply1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReply1 == null) {
        break missingId;
      }

      id = R.id.ivReply2;
      ImageView ivReply2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReply2 == null) {
        break missingId;
      }

      id = R.id.ivReply3;
      ImageView ivReply3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReply3 == null) {
        break missingId;
      }

      id = R.id.repliesContainer;
      RelativeLayout repliesContainer = ViewBindings.findChildViewById(rootView, id);
      if (repliesContainer == null) {
        break missingId;
      }

      id = R.id.replyCount;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new CustomViewRepliesBinding((RelativeLayout) rootView, chevron, ivReply1, ivReply2,
          ivReply3, repliesContainer, replyCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
