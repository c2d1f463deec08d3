/*
 * Binds a reply-preview layout with a ConstraintLayout root to typed fields for a close button,
 * text labels, linear containers and a highlighter image. Calls go from inflate to bind to the
 * private constructor, or straight to bind for a view inflated elsewhere. Nine children are found
 * by ID in a fixed order, and that order decides which ID a failure reports.
 * replayMessageContainer is never looked up: it is the root itself, so it and getRoot() return the
 * same object.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class CustomViewReplyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final LinearLayout layoutReplyCount;

  @NonNull
  public final LinearLayout mediaContainer;

  @NonNull
  public final ImageView purpleHighlighter;

  /**
   * Same object as rootView; bind sets it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout replayMessageContainer;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView tvMediaType;

  @NonNull
  public final TextView userName;

  private CustomViewReplyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull LinearLayout contentLinearLayout,
      @NonNull LinearLayout layoutReplyCount, @NonNull LinearLayout mediaContainer,
      @NonNull ImageView purpleHighlighter, @NonNull ConstraintLayout replayMessageContainer,
      @NonNull TextView replyCount, @NonNull TextView replyText, @NonNull TextView tvMediaType,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLinearLayout = contentLinearLayout;
    this.layoutReplyCount = layoutReplyCount;
    this.mediaContainer = mediaContainer;
    this.purpleHighlighter = purpleHighlighter;
    this.replayMessageContainer = replayMessageContainer;
    this.replyCount = replyCount;
    this.replyText = replyText;
    this.tvMediaType = tvMediaType;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewReplyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewReplyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root, which bind needs;
    // attaching happens just below instead. parent must be non-null when attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_reply_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewReplyMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      // The field is layoutReplyCount but the resource ID is layout_replyCount, so renaming one
      // side means updating this lookup to match.
      id = R.id.layout_replyCount;
      LinearLayout layoutReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyCount == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      LinearLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.purpleHighlighter;
      ImageView purpleHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (purpleHighlighter == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps purpleHighlighter's ID and this step can never cause
      // the missing-view exception. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout replayMessageContainer = (ConstraintLayout) rootView;

      id = R.id.replyCount;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.tvMediaType;
      TextView tvMediaType = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaType == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and replayMessageContainer, so the two
      // fields refer to one view.
      return new CustomViewReplyMessageBinding((ConstraintLayout) rootView, closeButton,
          contentLinearLayout, layoutReplyCount, mediaContainer, purpleHighlighter,
          replayMessageContainer, replyCount, replyText, tvMediaType, userName);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null. For
    // example, if the first six lookups succeed, id is R.id.replyText and getResourceName yields
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
