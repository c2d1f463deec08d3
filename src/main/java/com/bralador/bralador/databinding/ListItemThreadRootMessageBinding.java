/*
 * Holds direct references to the child views of the list_item_thread_root_message layout, so
 * callers reach them without repeated lookups. Both inflate overloads create the hierarchy and end
 * in bind. bind looks up every required child by id in a fixed order and builds the instance only
 * when all of them are present; otherwise it throws an error naming the first id it could not
 * find. The media preview area is stored as its own MediaPreviewLayoutBinding rather than as a
 * bare view. All fields are final and set once in the private constructor, so an instance never
 * changes which views it points to.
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
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;
import com.bralador.bralador.ui.views.reactions.ReactionSelectionViewThreadRoot;
import com.bralador.bralador.ui.views.reactions.ReactionsView;
import com.bralador.bralador.ui.views.replies.ReplyCountView;
import com.bralador.bralador.ui.views.replies.ReplyMessageView;

/**
 * The constructor is private, so instances come only from bind, and every public field is
 * therefore non-null for the life of the instance.
 */
public final class ListItemThreadRootMessageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * passed view to LinearLayout, so a layout whose root has another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLineSeparator;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final LinkPreview linkPreview;

  /**
   * Unlike the other fields, this is a nested binding built from the view found under
   * R.id.mediaPreview, so that view's own children are reached through it.
   */
  @NonNull
  public final MediaPreviewLayoutBinding mediaPreview;

  @NonNull
  public final SpanTextView message;

  @NonNull
  public final LinearLayout messageBackground;

  @NonNull
  public final TextView messageIndex;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ReactionsView reactions;

  @NonNull
  public final ReactionSelectionViewThreadRoot reactionsSelectionViewThreadHeader;

  @NonNull
  public final TextView replyButton;

  @NonNull
  public final ReplyCountView replyCountView;

  @NonNull
  public final ReplyMessageView replyToView;

  @NonNull
  public final OnlineUserIndicatorView userOnlineIndicator;

  /**
   * Receives views whose presence bind has already checked, and does no checks of its own.
   */
  private ListItemThreadRootMessageBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLineSeparator, @NonNull TextView createdAt,
      @NonNull LinearLayout dateContainer, @NonNull LinkPreview linkPreview,
      @NonNull MediaPreviewLayoutBinding mediaPreview, @NonNull SpanTextView message,
      @NonNull LinearLayout messageBackground, @NonNull TextView messageIndex,
      @NonNull LinearLayout messageLayout, @NonNull ReactionsView reactions,
      @NonNull ReactionSelectionViewThreadRoot reactionsSelectionViewThreadHeader,
      @NonNull TextView replyButton, @NonNull ReplyCountView replyCountView,
      @NonNull ReplyMessageView replyToView, @NonNull OnlineUserIndicatorView userOnlineIndicator) {
    this.rootView = rootView;
    this.bottomLineSeparator = bottomLineSeparator;
    this.createdAt = createdAt;
    this.dateContainer = dateContainer;
    this.linkPreview = linkPreview;
    this.mediaPreview = mediaPreview;
    this.message = message;
    this.messageBackground = messageBackground;
    this.messageIndex = messageIndex;
    this.messageLayout = messageLayout;
    this.reactions = reactions;
    this.reactionsSelectionViewThreadHeader = reactionsSelectionViewThreadHeader;
    this.replyButton = replyButton;
    this.replyCountView = replyCountView;
    this.replyToView = replyToView;
    this.userOnlineIndicator = userOnlineIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemThreadRootMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThreadRootMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always left false here and done by hand below, so both paths reach the same bind call.
    View root = inflater.inflate(R.layout.list_item_thread_root_message, parent, false);
    // When attachToParent is true the parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThreadRootMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order and stop at the first miss: if both createdAt and message
    // were absent, id would still hold R.id.createdAt, and the error would name only that one.
    missingId: {
      id = R.id.bottomLineSeparator;
      View bottomLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineSeparator == null) {
        break missingId;
      }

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
      // Typed as a plain View because only the nested binding, not the view itself, is stored in
      // the field.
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

      id = R.id.messageBackground;
      LinearLayout messageBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBackground == null) {
        break missingId;
      }

      id = R.id.messageIndex;
      TextView messageIndex = ViewBindings.findChildViewById(rootView, id);
      if (messageIndex == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.reactions;
      ReactionsView reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.reactionsSelectionViewThreadHeader;
      ReactionSelectionViewThreadRoot reactionsSelectionViewThreadHeader = ViewBindings.findChildViewById(rootView, id);
      if (reactionsSelectionViewThreadHeader == null) {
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

      id = R.id.userOnlineIndicator;
      OnlineUserIndicatorView userOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to LinearLayout here, after all
      // children have been found.
      return new ListItemThreadRootMessageBinding((LinearLayout) rootView, bottomLineSeparator,
          createdAt, dateContainer, linkPreview, binding_mediaPreview, message, messageBackground,
          messageIndex, messageLayout, reactions, reactionsSelectionViewThreadHeader, replyButton,
          replyCountView, replyToView, userOnlineIndicator);
    }
    // getResourceName turns the numeric id into the resource's full package:type/entry name, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch surfaces as an unchecked exception at bind time rather than later, when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
