/*
 * Binds the instant chat fragment layout, exposing the buddy and helper header views, swap
 * buttons, search progress, lock overlays and an included first-time helper. inflate leads to
 * bind, which finds each child by id, takes the root itself as cicfConversationHeaderContainer,
 * and passes the included helper subtree to
 * ConversationsInstantChatFirstTimeHelperLayoutBinding.bind. That part is therefore exposed as a
 * nested binding rather than a plain View. A missing view anywhere, including inside the included
 * subtree, stops construction with a NullPointerException naming it, so a returned instance has
 * every field set.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ConversatiosInstantChatFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cicfBuddyHeaderContainer;

  @NonNull
  public final ImageView cicfBuddySwapButton;

  /**
   * Same view as rootView; bind fills this field by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout cicfConversationHeaderContainer;

  @NonNull
  public final ConstraintLayout cicfHelperHeaderContainer;

  @NonNull
  public final ImageView cicfHelperSwapButton;

  @NonNull
  public final FrameLayout cicfInstantBuddyCancelSearchLayout;

  @NonNull
  public final ImageView cicfInstantBuddyImage;

  @NonNull
  public final ProgressBar cicfInstantBuddySearchProgressBar;

  @NonNull
  public final TextView cicfInstantBuddyText;

  @NonNull
  public final ImageView cicfInstantHelperImage;

  @NonNull
  public final View cicfInstantHelperIndicator;

  @NonNull
  public final TextView cicfInstantHelperText;

  @NonNull
  public final TextView cicfInstantHelperWaiting;

  @NonNull
  public final FrameLayout cicfLockBuddyLayout;

  @NonNull
  public final FrameLayout cicfLockHelperLayout;

  /**
   * A nested binding rather than a View, so callers reach the helper's children as
   * conversationHelperContainer.cicfFirstTimeHelperGotItButton and so on, and the included root
   * through conversationHelperContainer.getRoot().
   */
  @NonNull
  public final ConversationsInstantChatFirstTimeHelperLayoutBinding conversationHelperContainer;

  private ConversatiosInstantChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cicfBuddyHeaderContainer, @NonNull ImageView cicfBuddySwapButton,
      @NonNull FrameLayout cicfConversationHeaderContainer,
      @NonNull ConstraintLayout cicfHelperHeaderContainer, @NonNull ImageView cicfHelperSwapButton,
      @NonNull FrameLayout cicfInstantBuddyCancelSearchLayout,
      @NonNull ImageView cicfInstantBuddyImage,
      @NonNull ProgressBar cicfInstantBuddySearchProgressBar, @NonNull TextView cicfInstantBuddyText,
      @NonNull ImageView cicfInstantHelperImage, @NonNull View cicfInstantHelperIndicator,
      @NonNull TextView cicfInstantHelperText, @NonNull TextView cicfInstantHelperWaiting,
      @NonNull FrameLayout cicfLockBuddyLayout, @NonNull FrameLayout cicfLockHelperLayout,
      @NonNull ConversationsInstantChatFirstTimeHelperLayoutBinding conversationHelperContainer) {
    this.rootView = rootView;
    this.cicfBuddyHeaderContainer = cicfBuddyHeaderContainer;
    this.cicfBuddySwapButton = cicfBuddySwapButton;
    this.cicfConversationHeaderContainer = cicfConversationHeaderContainer;
    this.cicfHelperHeaderContainer = cicfHelperHeaderContainer;
    this.cicfHelperSwapButton = cicfHelperSwapButton;
    this.cicfInstantBuddyCancelSearchLayout = cicfInstantBuddyCancelSearchLayout;
    this.cicfInstantBuddyImage = cicfInstantBuddyImage;
    this.cicfInstantBuddySearchProgressBar = cicfInstantBuddySearchProgressBar;
    this.cicfInstantBuddyText = cicfInstantBuddyText;
    this.cicfInstantHelperImage = cicfInstantHelperImage;
    this.cicfInstantHelperIndicator = cicfInstantHelperIndicator;
    this.cicfInstantHelperText = cicfInstantHelperText;
    this.cicfInstantHelperWaiting = cicfInstantHelperWaiting;
    this.cicfLockBuddyLayout = cicfLockBuddyLayout;
    this.cicfLockHelperLayout = cicfLockHelperLayout;
    this.conversationHelperContainer = conversationHelperContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversatiosInstantChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller attaches getRoot() itself, for example by returning
    // it from a fragment's view-creation callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversatiosInstantChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams at this step; attaching happens after inflating, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.conversatios_instant_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order; id tracks the current lookup, so a failure reports the
   * first missing view. Example: if cicfBuddyHeaderContainer and cicfBuddySwapButton are found but
   * cicfHelperHeaderContainer is absent, id equals R.id.cicfHelperHeaderContainer when the block
   * exits.
   */
  @NonNull
  public static ConversatiosInstantChatFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported by resource name.
    int id;
    missingId: {
      id = R.id.cicfBuddyHeaderContainer;
      ConstraintLayout cicfBuddyHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cicfBuddyHeaderContainer == null) {
        break missingId;
      }

      id = R.id.cicfBuddySwapButton;
      ImageView cicfBuddySwapButton = ViewBindings.findChildViewById(rootView, id);
      if (cicfBuddySwapButton == null) {
        break missingId;
      }

      // Taken by cast in the middle of the sequence, with no change to id; a root that is not a
      // FrameLayout throws ClassCastException here, after the first two lookups have succeeded.
      FrameLayout cicfConversationHeaderContainer = (FrameLayout) rootView;

      id = R.id.cicfHelperHeaderContainer;
      ConstraintLayout cicfHelperHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cicfHelperHeaderContainer == null) {
        break missingId;
      }

      id = R.id.cicfHelperSwapButton;
      ImageView cicfHelperSwapButton = ViewBindings.findChildViewById(rootView, id);
      if (cicfHelperSwapButton == null) {
        break missingId;
      }

      id = R.id.cicfInstantBuddyCancelSearchLayout;
      FrameLayout cicfInstantBuddyCancelSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (cicfInstantBuddyCancelSearchLayout == null) {
        break missingId;
      }

      id = R.id.cicfInstantBuddyImage;
      ImageView cicfInstantBuddyImage = ViewBindings.findChildViewById(rootView, id);
      if (cicfInstantBuddyImage == null) {
        break missingId;
      }

      id = R.id.cicfInstantBuddySearchProgressBar;
      ProgressBar cicfInstantBuddySearchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cicfInstantBuddySearchProgressBar == null) {
        break missingId;
      }

      id = R.id.cicfInstantBuddyText;
      TextView cicfInstantBuddyText = ViewBindings.findChildViewById(rootView, id);
      if (cicfInstantBuddyText == null) {
        break missingId;
      }

      id = R.id.cicfInstantHelperImage;
      ImageView cicfInstantHelperImage = ViewBindings.findChildViewById(rootView, id);
      if (cicfInstantHelperImage == null) {
        break missingId;
      }

      id = R.id.cicfInstantHelperIndicator;
      View cicfInstantHelperIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cicfInstantHelperIndicator == null) {
        break missingId;
      }

      id = R.id.cicfInstantHelperText;
      TextView cicfInstantHelperText = ViewBindings.findChildViewById(rootView, id);
      if (cicfInstantHelperText == null) {
        break missingId;
      }

      id = R.id.cicfInstantHelperWaiting;
      TextView cicfInstantHelperWaiting = ViewBindings.findChildViewById(rootView, id);
      if (cicfInstantHelperWaiting == null) {
        break missingId;
      }

      id = R.id.cicfLockBuddyLayout;
      FrameLayout cicfLockBuddyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cicfLockBuddyLayout == null) {
        break missingId;
      }

      id = R.id.cicfLockHelperLayout;
      FrameLayout cicfLockHelperLayout = ViewBindings.findChildViewById(rootView, id);
      if (cicfLockHelperLayout == null) {
        break missingId;
      }

      // Only this id is in snake_case; the field name is its camelCase form.
      id = R.id.conversation_helper_container;
      View conversationHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (conversationHelperContainer == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included subtree; if one of its children is
      // missing, it throws from there with that child's id and never reaches the break in this
      // method. The included root must also be a ConstraintLayout, or the cast inside the nested
      // bind fails.
      ConversationsInstantChatFirstTimeHelperLayoutBinding binding_conversationHelperContainer = ConversationsInstantChatFirstTimeHelperLayoutBinding.bind(conversationHelperContainer);

      // The root is cast again for the rootView argument, so rootView and
      // cicfConversationHeaderContainer end up as the same object.
      return new ConversatiosInstantChatFragmentBinding((FrameLayout) rootView,
          cicfBuddyHeaderContainer, cicfBuddySwapButton, cicfConversationHeaderContainer,
          cicfHelperHeaderContainer, cicfHelperSwapButton, cicfInstantBuddyCancelSearchLayout,
          cicfInstantBuddyImage, cicfInstantBuddySearchProgressBar, cicfInstantBuddyText,
          cicfInstantHelperImage, cicfInstantHelperIndicator, cicfInstantHelperText,
          cicfInstantHelperWaiting, cicfLockBuddyLayout, cicfLockHelperLayout,
          binding_conversationHelperContainer);
    }
    // Reached only through a break above; a failure inside the nested helper bind throws its own
    // error before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
