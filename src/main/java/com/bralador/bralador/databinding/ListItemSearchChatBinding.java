/*
 * Wraps the list_item_search_chat layout: two icons, three text views and the root LinearLayout.
 * The inflate overloads create the view tree and pass it to bind. bind checks each required child
 * in field order and fails fast on the first one absent. The root is exposed both through getRoot
 * and as the rootItem field.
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

public final class ListItemSearchChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final TextView lastMessageCreatedAt;

  /**
   * rootItem is the same object as rootView. bind takes it from the root itself rather than from a
   * child lookup, so it can never be missing.
   */
  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ListItemSearchChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivGroup, @NonNull TextView lastMessageCreatedAt,
      @NonNull LinearLayout rootItem, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivGroup = ivGroup;
    this.lastMessageCreatedAt = lastMessageCreatedAt;
    this.rootItem = rootItem;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still shapes the layout
    // parameters. Attachment, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.list_item_search_chat, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView. Callers
      // that attach must pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchChatBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The lookups run in the order ivArrow, ivGroup, lastMessageCreatedAt, tvSubTitle, tvTitle.
    // When several views are missing, the error names whichever comes first in that order.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.lastMessageCreatedAt;
      TextView lastMessageCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageCreatedAt == null) {
        break missingId;
      }

      // No lookup is needed for rootItem; it is the root cast to LinearLayout. If the layout's
      // root were another type, ClassCastException would come before the remaining lookups.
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

      // Only reached when all five lookups succeeded, so every field of the new binding is
      // non-null.
      return new ListItemSearchChatBinding((LinearLayout) rootView, ivArrow, ivGroup,
          lastMessageCreatedAt, rootItem, tvSubTitle, tvTitle);
    }
    // id still holds the lookup that broke out of the block. Its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
