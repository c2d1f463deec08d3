/*
 * Holds typed references to the views of the message layout, so callers read fields instead of
 * looking each view up by id. The inflate overloads build the view tree from the layout resource
 * and hand its root to bind. bind finds every required child by id, wraps the nested media preview
 * in its own binding and passes everything to the private constructor. Each field is final and
 * points into the one tree returned by getRoot, so a binding never moves to another tree.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.LinkPreview;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;
import com.bralador.bralador.ui.views.reactions.ReactionsView;
import com.bralador.bralador.ui.views.replies.ReplyCountView;
import com.bralador.bralador.ui.views.replies.ReplyMessageView;

public final class LayoutMessageBinding implements ViewBinding {
  /**
   * Root of the tree; the same LinearLayout object is also exposed as messageLayoutIncludedParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final LinkPreview linkPreview;

  /**
   * Kept as a nested binding rather than a raw view, so the preview's own children are reached
   * through the fields of mediaPreview.
   */
  @NonNull
  public final MediaPreviewLayoutBinding mediaPreview;

  @NonNull
  public final SpanTextView message;

  @NonNull
  public final TextView messageIndex;

  @NonNull
  public final LinearLayout messageLayoutIncludedParent;

  @NonNull
  public final ReactionsView reactions;

  @NonNull
  public final TextView replyButton;

  @NonNull
  public final ReplyCountView replyCountView;

  @NonNull
  public final ReplyMessageView replyToView;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private LayoutMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView createdAt,
      @NonNull LinearLayout dateContainer, @NonNull LinkPreview linkPreview,
      @NonNull MediaPreviewLayoutBinding mediaPreview, @NonNull SpanTextView message,
      @NonNull TextView messageIndex, @NonNull LinearLayout messageLayoutIncludedParent,
      @NonNull ReactionsView reactions, @NonNull TextView replyButton,
      @NonNull ReplyCountView replyCountView, @NonNull ReplyMessageView replyToView) {
    this.rootView = rootView;
    this.createdAt = createdAt;
    this.dateContainer = dateContainer;
    this.linkPreview = linkPreview;
    this.mediaPreview = mediaPreview;
    this.message = message;
    this.messageIndex = messageIndex;
    this.messageLayoutIncludedParent = messageLayoutIncludedParent;
    this.reactions = reactions;
    this.replyButton = replyButton;
    this.replyCountView = replyCountView;
    this.replyToView = replyToView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root while false keeps it
   * detached; when attachToParent is true the root is then added with addView, which dereferences
   * parent.
   */
  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order: createdAt, dateContainer, linkPreview, mediaPreview,
   * message, messageIndex, reactions, replyButton, replyCountView, replyToView. The first lookup
   * that returns null ends the block with id still holding that view's id, so only that view is
   * reported; if message and reactions are both absent, the exception names message.
   */
  @NonNull
  public static LayoutMessageBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.createdAt;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.linkPreview;
      LinkPreview linkPreview = ViewBindings.findChildViewById(rootView, id);
      if (linkPreview == null) {
        break missingId;
      }

      id = R.id.mediaPreview;
      // Fetched as a plain View because the included layout is bound by its own binding class;
      // that binding is built before message is checked, so an error inside it comes ahead of any
      // later missing id.
      View mediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreview == null) {
        break missingId;
      }
      MediaPreviewLayoutBinding binding_mediaPreview = MediaPreviewLayoutBinding.bind(mediaPreview);

      id = R.id.message;
      SpanTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageIndex;
      TextView messageIndex = ViewBindings.findChildViewById(rootView, id);
      if (messageIndex == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the children of rootView, so the root itself
      // cannot be found by id and is cast directly; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout messageLayoutIncludedParent = (LinearLayout) rootView;

      id = R.id.reactions;
      ReactionsView reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.replyButton;
      TextView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.replyCountView;
      ReplyCountView replyCountView = ViewBindings.findChildViewById(rootView, id);
      if (replyCountView == null) {
        break missingId;
      }

      id = R.id.replyToView;
      ReplyMessageView replyToView = ViewBindings.findChildViewById(rootView, id);
      if (replyToView == null) {
        break missingId;
      }

      return new LayoutMessageBinding((LinearLayout) rootView, createdAt, dateContainer, linkPreview,
          binding_mediaPreview, message, messageIndex, messageLayoutIncludedParent, reactions,
          replyButton, replyCountView, replyToView);
    }
    // Reached only through a break, so id holds the failing lookup's id, turned here into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
