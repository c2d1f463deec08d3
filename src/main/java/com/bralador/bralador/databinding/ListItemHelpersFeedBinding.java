/*
 * Wraps one helpers feed card whose root is a CardView, exposing sixteen views as typed final
 * fields: containers, a separator, text views, a user image and an action button frame. inflate
 * builds the card from its layout and passes the root to bind, and bind can also wrap an existing
 * tree. bind resolves fifteen of the fields by ID in declaration order and throws
 * NullPointerException naming the first one missing. The sixteenth, lihfImageCard, is not searched
 * for: it is the root itself cast to CardView.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * The private constructor leaves bind as the only factory, so every field of an instance refers to
 * a view that was present in the tree.
 */
public final class ListItemHelpersFeedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout lihfActionButton;

  @NonNull
  public final ConstraintLayout lihfContentLayout;

  /**
   * Declared as plain View, so callers get only View methods. The lookup accepts whatever widget
   * class carries this ID.
   */
  @NonNull
  public final View lihfContextSeparator;

  @NonNull
  public final TextView lihfContextTv;

  @NonNull
  public final TextView lihfDateFormatTv;

  @NonNull
  public final TextView lihfDescriptionTv;

  @NonNull
  public final TextView lihfGroupNameTv;

  @NonNull
  public final TextView lihfHelpedTv;

  /**
   * Same object as rootView and getRoot(): bind stores the cast root here, not a descendant, so
   * changes made through this field affect the whole card.
   */
  @NonNull
  public final CardView lihfImageCard;

  @NonNull
  public final TextView lihfReactionBeenThere;

  @NonNull
  public final TextView lihfReactionHeart;

  @NonNull
  public final ConstraintLayout lihfReactionsContainer;

  @NonNull
  public final TextView lihfTitleTv;

  @NonNull
  public final LinearLayout lihfUserDataContainer;

  @NonNull
  public final ImageView lihfUserImage;

  @NonNull
  public final TextView lihfUserNameTv;

  private ListItemHelpersFeedBinding(@NonNull CardView rootView,
      @NonNull FrameLayout lihfActionButton, @NonNull ConstraintLayout lihfContentLayout,
      @NonNull View lihfContextSeparator, @NonNull TextView lihfContextTv,
      @NonNull TextView lihfDateFormatTv, @NonNull TextView lihfDescriptionTv,
      @NonNull TextView lihfGroupNameTv, @NonNull TextView lihfHelpedTv,
      @NonNull CardView lihfImageCard, @NonNull TextView lihfReactionBeenThere,
      @NonNull TextView lihfReactionHeart, @NonNull ConstraintLayout lihfReactionsContainer,
      @NonNull TextView lihfTitleTv, @NonNull LinearLayout lihfUserDataContainer,
      @NonNull ImageView lihfUserImage, @NonNull TextView lihfUserNameTv) {
    this.rootView = rootView;
    this.lihfActionButton = lihfActionButton;
    this.lihfContentLayout = lihfContentLayout;
    this.lihfContextSeparator = lihfContextSeparator;
    this.lihfContextTv = lihfContextTv;
    this.lihfDateFormatTv = lihfDateFormatTv;
    this.lihfDescriptionTv = lihfDescriptionTv;
    this.lihfGroupNameTv = lihfGroupNameTv;
    this.lihfHelpedTv = lihfHelpedTv;
    this.lihfImageCard = lihfImageCard;
    this.lihfReactionBeenThere = lihfReactionBeenThere;
    this.lihfReactionHeart = lihfReactionHeart;
    this.lihfReactionsContainer = lihfReactionsContainer;
    this.lihfTitleTv = lihfTitleTv;
    this.lihfUserDataContainer = lihfUserDataContainer;
    this.lihfUserImage = lihfUserImage;
    this.lihfUserNameTv = lihfUserNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHelpersFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's XML layout
    // attributes are not applied until it gets a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHelpersFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for layout params, and attaching happens on the next line.
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_item_helpers_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHelpersFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup stores its ID and breaks to the throw after this block, skipping the
    // return. Later lookups do not run, so fixing one missing ID may expose the next.
    missingId: {
      FrameLayout lihfActionButton = ViewBindings.findChildViewById(rootView, R.id.lihfActionButton);
      if (lihfActionButton == null) {
        id = R.id.lihfActionButton;
        break missingId;
      }

      ConstraintLayout lihfContentLayout = ViewBindings.findChildViewById(rootView, R.id.lihfContentLayout);
      if (lihfContentLayout == null) {
        id = R.id.lihfContentLayout;
        break missingId;
      }

      // For typed fields, the generic result of findChildViewById is cast on assignment, so a view
      // with the right ID but the wrong class throws ClassCastException rather than the missing-ID
      // error. This View-typed lookup accepts any class.
      View lihfContextSeparator = ViewBindings.findChildViewById(rootView, R.id.lihfContextSeparator);
      if (lihfContextSeparator == null) {
        id = R.id.lihfContextSeparator;
        break missingId;
      }

      TextView lihfContextTv = ViewBindings.findChildViewById(rootView, R.id.lihfContextTv);
      if (lihfContextTv == null) {
        id = R.id.lihfContextTv;
        break missingId;
      }

      TextView lihfDateFormatTv = ViewBindings.findChildViewById(rootView, R.id.lihfDateFormatTv);
      if (lihfDateFormatTv == null) {
        id = R.id.lihfDateFormatTv;
        break missingId;
      }

      TextView lihfDescriptionTv = ViewBindings.findChildViewById(rootView, R.id.lihfDescriptionTv);
      if (lihfDescriptionTv == null) {
        id = R.id.lihfDescriptionTv;
        break missingId;
      }

      TextView lihfGroupNameTv = ViewBindings.findChildViewById(rootView, R.id.lihfGroupNameTv);
      if (lihfGroupNameTv == null) {
        id = R.id.lihfGroupNameTv;
        break missingId;
      }

      TextView lihfHelpedTv = ViewBindings.findChildViewById(rootView, R.id.lihfHelpedTv);
      if (lihfHelpedTv == null) {
        id = R.id.lihfHelpedTv;
        break missingId;
      }

      // This cast sits between lookups. A non-CardView root fails here with ClassCastException
      // only after the first eight children were found, while a missing child among those eight
      // still yields the missing-ID error first.
      CardView lihfImageCard = (CardView) rootView;

      TextView lihfReactionBeenThere = ViewBindings.findChildViewById(rootView, R.id.lihfReactionBeenThere);
      if (lihfReactionBeenThere == null) {
        id = R.id.lihfReactionBeenThere;
        break missingId;
      }

      TextView lihfReactionHeart = ViewBindings.findChildViewById(rootView, R.id.lihfReactionHeart);
      if (lihfReactionHeart == null) {
        id = R.id.lihfReactionHeart;
        break missingId;
      }

      ConstraintLayout lihfReactionsContainer = ViewBindings.findChildViewById(rootView, R.id.lihfReactionsContainer);
      if (lihfReactionsContainer == null) {
        id = R.id.lihfReactionsContainer;
        break missingId;
      }

      TextView lihfTitleTv = ViewBindings.findChildViewById(rootView, R.id.lihfTitleTv);
      if (lihfTitleTv == null) {
        id = R.id.lihfTitleTv;
        break missingId;
      }

      LinearLayout lihfUserDataContainer = ViewBindings.findChildViewById(rootView, R.id.lihfUserDataContainer);
      if (lihfUserDataContainer == null) {
        id = R.id.lihfUserDataContainer;
        break missingId;
      }

      ImageView lihfUserImage = ViewBindings.findChildViewById(rootView, R.id.lihfUserImage);
      if (lihfUserImage == null) {
        id = R.id.lihfUserImage;
        break missingId;
      }

      TextView lihfUserNameTv = ViewBindings.findChildViewById(rootView, R.id.lihfUserNameTv);
      if (lihfUserNameTv == null) {
        id = R.id.lihfUserNameTv;
        break missingId;
      }

      // The same CardView reference is passed as both rootView and lihfImageCard.
      return new ListItemHelpersFeedBinding((CardView) rootView, lihfActionButton,
          lihfContentLayout, lihfContextSeparator, lihfContextTv, lihfDateFormatTv,
          lihfDescriptionTv, lihfGroupNameTv, lihfHelpedTv, lihfImageCard, lihfReactionBeenThere,
          lihfReactionHeart, lihfReactionsContainer, lihfTitleTv, lihfUserDataContainer,
          lihfUserImage, lihfUserNameTv);
    }
    // This line is reached only by a break, so id is always set here. The message ends with a name
    // such as <package>:id/lihfUserNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
