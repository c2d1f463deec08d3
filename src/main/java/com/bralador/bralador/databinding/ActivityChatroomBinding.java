/*
 * Binds the chat room screen's layout to typed fields. The inflate methods build the view tree
 * from R.layout.activity_chatroom and hand its root to bind. bind looks up each required child by
 * id and passes them to the private constructor only if every one is found. Callers then read
 * views from the public final fields instead of searching the tree themselves. A failed lookup
 * stops bind at that view and raises a NullPointerException naming the missing id, so a partly
 * filled binding is never returned.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.NewMessageButton;

/**
 * Instances come only from inflate or bind, since the constructor is private, and every public
 * field is non-null once an instance is returned.
 */
public final class ActivityChatroomBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; bind stores the same object in
   * rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout BookSessionPlaceholder;

  @NonNull
  public final CardView acAnimationCard;

  @NonNull
  public final ConstraintLayout acAnimationContainer;

  @NonNull
  public final TextView acAnimationTitle;

  @NonNull
  public final LottieAnimationView acAnimationView;

  @NonNull
  public final ImageView acReactionClose;

  @NonNull
  public final TextView acTitle;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View acTooltipArrow;

  @NonNull
  public final ConstraintLayout acTooltipContainer;

  @NonNull
  public final TextView acTooltipMessage;

  @NonNull
  public final ConstraintLayout acTooltipNavContainer;

  @NonNull
  public final ImageView acTooltipNavIv;

  @NonNull
  public final TextView acTooltipNavMessage;

  @NonNull
  public final CardView acTooltipNavTextsCard;

  @NonNull
  public final TextView acTooltipNavTitle;

  @NonNull
  public final CardView acTooltipTextsCard;

  @NonNull
  public final TextView acTooltipTitle;

  @NonNull
  public final FrameLayout chatBox;

  @NonNull
  public final RecyclerView icebreakersRv;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NewMessageButton newMessageButton;

  @NonNull
  public final FrameLayout replyBox;

  /**
   * Not found by an id lookup: bind fills it by casting the root view itself, so it is always the
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout tagsList;

  /**
   * Stores views that bind has already checked. Several parameters share a type, such as
   * acAnimationTitle and acTitle, which are both TextView. Swapping two of those arguments in
   * bind's call would still compile and silently bind the wrong views.
   */
  private ActivityChatroomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout BookSessionPlaceholder, @NonNull CardView acAnimationCard,
      @NonNull ConstraintLayout acAnimationContainer, @NonNull TextView acAnimationTitle,
      @NonNull LottieAnimationView acAnimationView, @NonNull ImageView acReactionClose,
      @NonNull TextView acTitle, @NonNull View acTooltipArrow,
      @NonNull ConstraintLayout acTooltipContainer, @NonNull TextView acTooltipMessage,
      @NonNull ConstraintLayout acTooltipNavContainer, @NonNull ImageView acTooltipNavIv,
      @NonNull TextView acTooltipNavMessage, @NonNull CardView acTooltipNavTextsCard,
      @NonNull TextView acTooltipNavTitle, @NonNull CardView acTooltipTextsCard,
      @NonNull TextView acTooltipTitle, @NonNull FrameLayout chatBox,
      @NonNull RecyclerView icebreakersRv, @NonNull RecyclerView list,
      @NonNull NewMessageButton newMessageButton, @NonNull FrameLayout replyBox,
      @NonNull RelativeLayout rootLayout, @NonNull FrameLayout tagsList) {
    this.rootView = rootView;
    this.BookSessionPlaceholder = BookSessionPlaceholder;
    this.acAnimationCard = acAnimationCard;
    this.acAnimationContainer = acAnimationContainer;
    this.acAnimationTitle = acAnimationTitle;
    this.acAnimationView = acAnimationView;
    this.acReactionClose = acReactionClose;
    this.acTitle = acTitle;
    this.acTooltipArrow = acTooltipArrow;
    this.acTooltipContainer = acTooltipContainer;
    this.acTooltipMessage = acTooltipMessage;
    this.acTooltipNavContainer = acTooltipNavContainer;
    this.acTooltipNavIv = acTooltipNavIv;
    this.acTooltipNavMessage = acTooltipNavMessage;
    this.acTooltipNavTextsCard = acTooltipNavTextsCard;
    this.acTooltipNavTitle = acTooltipNavTitle;
    this.acTooltipTextsCard = acTooltipTextsCard;
    this.acTooltipTitle = acTooltipTitle;
    this.chatBox = chatBox;
    this.icebreakersRv = icebreakersRv;
    this.list = list;
    this.newMessageButton = newMessageButton;
    this.replyBox = replyBox;
    this.rootLayout = rootLayout;
    this.tagsList = tagsList;
  }

  /**
   * Returns the RelativeLayout passed to bind, so getRoot() and rootLayout are the same reference.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, even when attachToParent is true. The parent is still
   * passed so the root's layout params are built for that parent's type, and the addView below
   * does the attaching. With attachToParent true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when attachToParent is true the returned object wraps a
    // root already in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout. The root must be a RelativeLayout, or the casts
   * below throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityChatroomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labelled block runs the lookups top to bottom, and each step sets id before searching.
    // After a break, id still holds the one that failed, and the lookups after it never run. For
    // example, if acTitle and list are both absent, the message names acTitle and list is never
    // searched.
    missingId: {
      id = R.id.BookSessionPlaceholder;
      FrameLayout BookSessionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (BookSessionPlaceholder == null) {
        break missingId;
      }

      id = R.id.acAnimationCard;
      CardView acAnimationCard = ViewBindings.findChildViewById(rootView, id);
      if (acAnimationCard == null) {
        break missingId;
      }

      id = R.id.acAnimationContainer;
      ConstraintLayout acAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (acAnimationContainer == null) {
        break missingId;
      }

      id = R.id.acAnimationTitle;
      TextView acAnimationTitle = ViewBindings.findChildViewById(rootView, id);
      if (acAnimationTitle == null) {
        break missingId;
      }

      id = R.id.acAnimationView;
      LottieAnimationView acAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (acAnimationView == null) {
        break missingId;
      }

      id = R.id.acReactionClose;
      ImageView acReactionClose = ViewBindings.findChildViewById(rootView, id);
      if (acReactionClose == null) {
        break missingId;
      }

      id = R.id.acTitle;
      TextView acTitle = ViewBindings.findChildViewById(rootView, id);
      if (acTitle == null) {
        break missingId;
      }

      id = R.id.acTooltipArrow;
      View acTooltipArrow = ViewBindings.findChildViewById(rootView, id);
      if (acTooltipArrow == null) {
        break missingId;
      }

      id = R.id.acTooltipContainer;
      ConstraintLayout acTooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (acTooltipContainer == null) {
        break missingId;
      }

      id = R.id.acTooltipMessage;
      TextView acTooltipMessage = ViewBindings.findChildViewById(rootView, id);
      if (acTooltipMessage == null) {
        break missingId;
      }

      id = R.id.acTooltipNavContainer;
      ConstraintLayout acTooltipNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (acTooltipNavContainer == null) {
        break missingId;
      }

      id = R.id.acTooltipNavIv;
      ImageView acTooltipNavIv = ViewBindings.findChildViewById(rootView, id);
      if (acTooltipNavIv == null) {
        break missingId;
      }

      id = R.id.acTooltipNavMessage;
      TextView acTooltipNavMessage = ViewBindings.findChildViewById(rootView, id);
      if (acTooltipNavMessage == null) {
        break missingId;
      }

      id = R.id.acTooltipNavTextsCard;
      CardView acTooltipNavTextsCard = ViewBindings.findChildViewById(rootView, id);
      if (acTooltipNavTextsCard == null) {
        break missingId;
      }

      id = R.id.acTooltipNavTitle;
      TextView acTooltipNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (acTooltipNavTitle == null) {
        break missingId;
      }

      id = R.id.acTooltipTextsCard;
      CardView acTooltipTextsCard = ViewBindings.findChildViewById(rootView, id);
      if (acTooltipTextsCard == null) {
        break missingId;
      }

      id = R.id.acTooltipTitle;
      TextView acTooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (acTooltipTitle == null) {
        break missingId;
      }

      id = R.id.chatBox;
      FrameLayout chatBox = ViewBindings.findChildViewById(rootView, id);
      if (chatBox == null) {
        break missingId;
      }

      id = R.id.icebreakersRv;
      RecyclerView icebreakersRv = ViewBindings.findChildViewById(rootView, id);
      if (icebreakersRv == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.newMessageButton;
      NewMessageButton newMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (newMessageButton == null) {
        break missingId;
      }

      id = R.id.replyBox;
      FrameLayout replyBox = ViewBindings.findChildViewById(rootView, id);
      if (replyBox == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself fills this field, so this step never breaks
      // out of the block.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tagsList;
      FrameLayout tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameter order exactly.
      return new ActivityChatroomBinding((RelativeLayout) rootView, BookSessionPlaceholder,
          acAnimationCard, acAnimationContainer, acAnimationTitle, acAnimationView, acReactionClose,
          acTitle, acTooltipArrow, acTooltipContainer, acTooltipMessage, acTooltipNavContainer,
          acTooltipNavIv, acTooltipNavMessage, acTooltipNavTextsCard, acTooltipNavTitle,
          acTooltipTextsCard, acTooltipTitle, chatBox, icebreakersRv, list, newMessageButton,
          replyBox, rootLayout, tagsList);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so the
    // message names the view, for example ending in id/chatBox.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block; the text reads
    // "Missing required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
