/*
 * Binds the instant-chat first-time helper layout, giving typed access to its container, image,
 * title, text and got-it button. inflate inflates
 * R.layout.conversations_instant_chat_first_time_helper_layout and hands the root to bind, which
 * checks each child before it builds the instance. ConversatiosInstantChatFragmentBinding in this
 * package also calls bind directly on an included subtree. The container field is the root itself,
 * so rootView and cicfFirstTimeHelperContainer refer to the same view.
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

public final class ConversationsInstantChatFirstTimeHelperLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, since this view has no separate
   * lookup.
   */
  @NonNull
  public final ConstraintLayout cicfFirstTimeHelperContainer;

  @NonNull
  public final TextView cicfFirstTimeHelperGotItButton;

  @NonNull
  public final ImageView cicfFirstTimeHelperImage;

  @NonNull
  public final ConstraintLayout cicfFirstTimeHelperLayout;

  @NonNull
  public final TextView cicfFirstTimeHelperText;

  @NonNull
  public final TextView cicfFirstTimeHelperTitle;

  private ConversationsInstantChatFirstTimeHelperLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cicfFirstTimeHelperContainer,
      @NonNull TextView cicfFirstTimeHelperGotItButton, @NonNull ImageView cicfFirstTimeHelperImage,
      @NonNull ConstraintLayout cicfFirstTimeHelperLayout,
      @NonNull TextView cicfFirstTimeHelperText, @NonNull TextView cicfFirstTimeHelperTitle) {
    this.rootView = rootView;
    this.cicfFirstTimeHelperContainer = cicfFirstTimeHelperContainer;
    this.cicfFirstTimeHelperGotItButton = cicfFirstTimeHelperGotItButton;
    this.cicfFirstTimeHelperImage = cicfFirstTimeHelperImage;
    this.cicfFirstTimeHelperLayout = cicfFirstTimeHelperLayout;
    this.cicfFirstTimeHelperText = cicfFirstTimeHelperText;
    this.cicfFirstTimeHelperTitle = cicfFirstTimeHelperTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationsInstantChatFirstTimeHelperLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationsInstantChatFirstTimeHelperLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching is done below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.conversations_instant_chat_first_time_helper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view whose children carry the helper ids, whether it came from inflate or from an
   * include inside another layout.
   */
  @NonNull
  public static ConversationsInstantChatFirstTimeHelperLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported by resource name.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root's own view is taken by cast; a
      // root that is not a ConstraintLayout throws ClassCastException before any child is checked.
      ConstraintLayout cicfFirstTimeHelperContainer = (ConstraintLayout) rootView;

      id = R.id.cicfFirstTimeHelperGotItButton;
      TextView cicfFirstTimeHelperGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (cicfFirstTimeHelperGotItButton == null) {
        break missingId;
      }

      id = R.id.cicfFirstTimeHelperImage;
      ImageView cicfFirstTimeHelperImage = ViewBindings.findChildViewById(rootView, id);
      if (cicfFirstTimeHelperImage == null) {
        break missingId;
      }

      id = R.id.cicfFirstTimeHelperLayout;
      ConstraintLayout cicfFirstTimeHelperLayout = ViewBindings.findChildViewById(rootView, id);
      if (cicfFirstTimeHelperLayout == null) {
        break missingId;
      }

      id = R.id.cicfFirstTimeHelperText;
      TextView cicfFirstTimeHelperText = ViewBindings.findChildViewById(rootView, id);
      if (cicfFirstTimeHelperText == null) {
        break missingId;
      }

      id = R.id.cicfFirstTimeHelperTitle;
      TextView cicfFirstTimeHelperTitle = ViewBindings.findChildViewById(rootView, id);
      if (cicfFirstTimeHelperTitle == null) {
        break missingId;
      }

      return new ConversationsInstantChatFirstTimeHelperLayoutBinding((ConstraintLayout) rootView,
          cicfFirstTimeHelperContainer, cicfFirstTimeHelperGotItButton, cicfFirstTimeHelperImage,
          cicfFirstTimeHelperLayout, cicfFirstTimeHelperText, cicfFirstTimeHelperTitle);
    }
    // The id still holds the lookup that failed, so the message names the first absent child in
    // the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
