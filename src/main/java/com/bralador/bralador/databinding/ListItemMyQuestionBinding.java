/*
 * Binds the list_item_my_question layout: a ConstraintLayout root with a title, a date, reply and
 * reaction counts, a reaction container and separator, and three reaction images. inflate always
 * passes through bind. bind runs nine child lookups in field order with a cast of the root placed
 * among them, and builds the binding only if all of them succeed. Any absent child raises
 * NullPointerException with that child's resource name, so the ten public fields are never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * Every field is final and set only by the private constructor that bind calls, so the binding
 * cannot be repointed at other views.
 */
public final class ListItemMyQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView limgDate;

  @NonNull
  public final TextView limgReactionCount;

  /**
   * The view with this id must be a LinearLayout or a subclass, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout limgReactionsContainer;

  @NonNull
  public final TextView limgReactionsSeparator;

  @NonNull
  public final TextView limgRepliesCount;

  /**
   * Refers to the same object as rootView; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout limqContainer;

  @NonNull
  public final ImageView limqReactionBeenThere;

  @NonNull
  public final ImageView limqReactionHeart;

  @NonNull
  public final ImageView limqReactionHelpful;

  @NonNull
  public final TextView limqTitleTv;

  /**
   * Arguments follow the field order, which is also the order in which bind resolves them.
   */
  private ListItemMyQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView limgDate,
      @NonNull TextView limgReactionCount, @NonNull LinearLayout limgReactionsContainer,
      @NonNull TextView limgReactionsSeparator, @NonNull TextView limgRepliesCount,
      @NonNull ConstraintLayout limqContainer, @NonNull ImageView limqReactionBeenThere,
      @NonNull ImageView limqReactionHeart, @NonNull ImageView limqReactionHelpful,
      @NonNull TextView limqTitleTv) {
    this.rootView = rootView;
    this.limgDate = limgDate;
    this.limgReactionCount = limgReactionCount;
    this.limgReactionsContainer = limgReactionsContainer;
    this.limgReactionsSeparator = limgReactionsSeparator;
    this.limgRepliesCount = limgRepliesCount;
    this.limqContainer = limqContainer;
    this.limqReactionBeenThere = limqReactionBeenThere;
    this.limqReactionHeart = limqReactionHeart;
    this.limqReactionHelpful = limqReactionHelpful;
    this.limqTitleTv = limqTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_my_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups stop at the first absent view, so a layout missing several ids reports only the
    // earliest in field order.
    missingId: {
      id = R.id.limgDate;
      TextView limgDate = ViewBindings.findChildViewById(rootView, id);
      if (limgDate == null) {
        break missingId;
      }

      id = R.id.limgReactionCount;
      TextView limgReactionCount = ViewBindings.findChildViewById(rootView, id);
      if (limgReactionCount == null) {
        break missingId;
      }

      id = R.id.limgReactionsContainer;
      LinearLayout limgReactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (limgReactionsContainer == null) {
        break missingId;
      }

      id = R.id.limgReactionsSeparator;
      TextView limgReactionsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (limgReactionsSeparator == null) {
        break missingId;
      }

      id = R.id.limgRepliesCount;
      TextView limgRepliesCount = ViewBindings.findChildViewById(rootView, id);
      if (limgRepliesCount == null) {
        break missingId;
      }

      // The container is the root, cast in field order between the lookups. A non-ConstraintLayout
      // root therefore throws ClassCastException only after the five lookups before it have
      // succeeded.
      ConstraintLayout limqContainer = (ConstraintLayout) rootView;

      id = R.id.limqReactionBeenThere;
      ImageView limqReactionBeenThere = ViewBindings.findChildViewById(rootView, id);
      if (limqReactionBeenThere == null) {
        break missingId;
      }

      id = R.id.limqReactionHeart;
      ImageView limqReactionHeart = ViewBindings.findChildViewById(rootView, id);
      if (limqReactionHeart == null) {
        break missingId;
      }

      id = R.id.limqReactionHelpful;
      ImageView limqReactionHelpful = ViewBindings.findChildViewById(rootView, id);
      if (limqReactionHelpful == null) {
        break missingId;
      }

      id = R.id.limqTitleTv;
      TextView limqTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (limqTitleTv == null) {
        break missingId;
      }

      // The root is passed both as rootView and as limqContainer, so the two fields share one
      // reference.
      return new ListItemMyQuestionBinding((ConstraintLayout) rootView, limgDate, limgReactionCount,
          limgReactionsContainer, limgReactionsSeparator, limgRepliesCount, limqContainer,
          limqReactionBeenThere, limqReactionHeart, limqReactionHelpful, limqTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names one id, e.g. "com.bralador.bralador:id/limgDate" if that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
