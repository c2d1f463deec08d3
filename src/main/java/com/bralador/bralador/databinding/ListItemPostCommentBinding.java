/*
 * Binds the post-comment list item: user views, a title, expandable comment text, two reaction
 * text views, a reactions container and view, and a badge, all under a LinearLayout root.
 * Inflation always ends in bind, which checks the twelve required children in order and throws
 * with the resource name of the first one missing. The badge is the only child handed to another
 * binding rather than stored as a plain view, so it is exposed as a LoyaltyBadgeLayoutBinding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.ExpandableTextView;
import com.bralador.bralador.ui.views.reactions.ReactionsView;

public final class ListItemPostCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton expandCollapseButton;

  @NonNull
  public final TextView expandableText;

  /**
   * Typed as a binding rather than a view. The badge view that bind finds is wrapped by
   * LoyaltyBadgeLayoutBinding.bind before it is stored here.
   */
  @NonNull
  public final LoyaltyBadgeLayoutBinding lipcBadge;

  @NonNull
  public final ExpandableTextView lipcComment;

  @NonNull
  public final TextView lipcReactionHeart;

  @NonNull
  public final TextView lipcReactionHelpful;

  @NonNull
  public final LinearLayout lipcReactionsContainer;

  @NonNull
  public final ReactionsView lipcReactionsView;

  @NonNull
  public final TextView lipcTitle;

  @NonNull
  public final LinearLayout lipcUserContainer;

  @NonNull
  public final ImageView lipcUserImage;

  @NonNull
  public final TextView lipcUserName;

  private ListItemPostCommentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton expandCollapseButton, @NonNull TextView expandableText,
      @NonNull LoyaltyBadgeLayoutBinding lipcBadge, @NonNull ExpandableTextView lipcComment,
      @NonNull TextView lipcReactionHeart, @NonNull TextView lipcReactionHelpful,
      @NonNull LinearLayout lipcReactionsContainer, @NonNull ReactionsView lipcReactionsView,
      @NonNull TextView lipcTitle, @NonNull LinearLayout lipcUserContainer,
      @NonNull ImageView lipcUserImage, @NonNull TextView lipcUserName) {
    this.rootView = rootView;
    this.expandCollapseButton = expandCollapseButton;
    this.expandableText = expandableText;
    this.lipcBadge = lipcBadge;
    this.lipcComment = lipcComment;
    this.lipcReactionHeart = lipcReactionHeart;
    this.lipcReactionHelpful = lipcReactionHelpful;
    this.lipcReactionsContainer = lipcReactionsContainer;
    this.lipcReactionsView = lipcReactionsView;
    this.lipcTitle = lipcTitle;
    this.lipcUserContainer = lipcUserContainer;
    this.lipcUserImage = lipcUserImage;
    this.lipcUserName = lipcUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Attaching is left to the
    // next step so that bind receives this item's root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPostCommentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The order of these checks decides which id the error names. For example, if both
      // lipcComment and lipcUserName are missing, the lipcComment check runs first and breaks out,
      // so only lipcComment is reported.
      id = R.id.expand_collapse_button;
      MaterialButton expandCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseButton == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.lipcBadge;
      // Looked up as a plain View because only its presence is checked at this point. The typed
      // wrapper comes from the nested bind call that follows.
      View lipcBadge = ViewBindings.findChildViewById(rootView, id);
      if (lipcBadge == null) {
        break missingId;
      }
      // The nested binding is built as soon as the badge is found, before the remaining lookups
      // run. If a later view is missing, this binding is dropped when the exception is thrown. Any
      // exception raised by this call propagates straight out of bind.
      LoyaltyBadgeLayoutBinding binding_lipcBadge = LoyaltyBadgeLayoutBinding.bind(lipcBadge);

      id = R.id.lipcComment;
      ExpandableTextView lipcComment = ViewBindings.findChildViewById(rootView, id);
      if (lipcComment == null) {
        break missingId;
      }

      id = R.id.lipcReactionHeart;
      TextView lipcReactionHeart = ViewBindings.findChildViewById(rootView, id);
      if (lipcReactionHeart == null) {
        break missingId;
      }

      id = R.id.lipcReactionHelpful;
      TextView lipcReactionHelpful = ViewBindings.findChildViewById(rootView, id);
      if (lipcReactionHelpful == null) {
        break missingId;
      }

      id = R.id.lipcReactionsContainer;
      LinearLayout lipcReactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lipcReactionsContainer == null) {
        break missingId;
      }

      id = R.id.lipcReactionsView;
      ReactionsView lipcReactionsView = ViewBindings.findChildViewById(rootView, id);
      if (lipcReactionsView == null) {
        break missingId;
      }

      id = R.id.lipcTitle;
      TextView lipcTitle = ViewBindings.findChildViewById(rootView, id);
      if (lipcTitle == null) {
        break missingId;
      }

      id = R.id.lipcUserContainer;
      LinearLayout lipcUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (lipcUserContainer == null) {
        break missingId;
      }

      id = R.id.lipcUserImage;
      ImageView lipcUserImage = ViewBindings.findChildViewById(rootView, id);
      if (lipcUserImage == null) {
        break missingId;
      }

      id = R.id.lipcUserName;
      TextView lipcUserName = ViewBindings.findChildViewById(rootView, id);
      if (lipcUserName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast requires a LinearLayout root
      // and throws ClassCastException otherwise.
      return new ListItemPostCommentBinding((LinearLayout) rootView, expandCollapseButton,
          expandableText, binding_lipcBadge, lipcComment, lipcReactionHeart, lipcReactionHelpful,
          lipcReactionsContainer, lipcReactionsView, lipcTitle, lipcUserContainer, lipcUserImage,
          lipcUserName);
    }
    // getResourceName maps the failed id to a name such as package:id/lipcTitle, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
