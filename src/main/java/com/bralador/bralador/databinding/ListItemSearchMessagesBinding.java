/*
 * Wraps the list_item_search_messages layout with typed fields for the arrow, timestamp text,
 * subtitle, title and an OnlineUserIndicatorView. inflate produces the view tree and delegates to
 * bind. bind resolves every required child beneath the root and throws if any is absent. It also
 * exposes the root LinearLayout as rootItem.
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

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;

public final class ListItemSearchMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView lastMessageCreatedAt;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns it from the root rather than
   * searching children.
   */
  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * A custom view type, so the lookup in bind needs the layout to declare exactly this class under
   * userOnlineIndicator.
   */
  @NonNull
  public final OnlineUserIndicatorView userOnlineIndicator;

  private ListItemSearchMessagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView lastMessageCreatedAt, @NonNull LinearLayout rootItem,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull OnlineUserIndicatorView userOnlineIndicator) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.lastMessageCreatedAt = lastMessageCreatedAt;
    this.rootItem = rootItem;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.userOnlineIndicator = userOnlineIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and is told not to attach. That way the
    // root returned is always the inflated item itself, ready for bind.
    View root = inflater.inflate(R.layout.list_item_search_messages, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The single-argument inflate
      // avoids this by sending null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchMessagesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Five lookups run in order: ivArrow, lastMessageCreatedAt, tvSubTitle, tvTitle,
    // userOnlineIndicator. The first null breaks out with id still naming it. For example, a
    // layout lacking only userOnlineIndicator passes four checks and then throws for that id.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lastMessageCreatedAt;
      TextView lastMessageCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageCreatedAt == null) {
        break missingId;
      }

      // The root cast runs between lookups. A root that is not a LinearLayout throws
      // ClassCastException before tvSubTitle is searched.
      LinearLayout rootItem = (LinearLayout) rootView;

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userOnlineIndicator;
      OnlineUserIndicatorView userOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineIndicator == null) {
        break missingId;
      }

      // All locals are non-null at this point, matching the @NonNull fields.
      return new ListItemSearchMessagesBinding((LinearLayout) rootView, ivArrow, lastMessageCreatedAt,
          rootItem, tvSubTitle, tvTitle, userOnlineIndicator);
    }
    // Builds the message from the resource name of the id that failed, turning the int into
    // something readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
