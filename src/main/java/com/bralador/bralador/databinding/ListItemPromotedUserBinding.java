/*
 * Binds the list_item_promoted_user layout under a LinearLayout root. inflate creates the tree and
 * calls bind. bind finds the add-user click area, its image, a SpanTextView subtitle, a title and
 * the online indicator by ID. The root is also handed out as rootItem, so it is reachable both
 * through getRoot and as a field. bind throws on the first child it cannot find, so a returned
 * binding has every reference set.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;

public final class ListItemPromotedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout; the lookup assigns to this type, so the view with this ID must be
   * one, or binding fails with a cast error.
   */
  @NonNull
  public final RelativeLayout addUserClickArea;

  @NonNull
  public final ImageView ivAddUser;

  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final SpanTextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final OnlineUserIndicatorView userOnlineIndicator;

  private ListItemPromotedUserBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addUserClickArea, @NonNull ImageView ivAddUser,
      @NonNull LinearLayout rootItem, @NonNull SpanTextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull OnlineUserIndicatorView userOnlineIndicator) {
    this.rootView = rootView;
    this.addUserClickArea = addUserClickArea;
    this.ivAddUser = ivAddUser;
    this.rootItem = rootItem;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.userOnlineIndicator = userOnlineIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromotedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromotedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, which throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.list_item_promoted_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromotedUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // id is written before every lookup, so after a break it still holds the ID that failed.
      // With several missing, the earliest in this sequence wins.
      id = R.id.addUserClickArea;
      RelativeLayout addUserClickArea = ViewBindings.findChildViewById(rootView, id);
      if (addUserClickArea == null) {
        break missingId;
      }

      id = R.id.ivAddUser;
      ImageView ivAddUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAddUser == null) {
        break missingId;
      }

      // rootItem is the root itself, obtained by cast, not by ID, so it cannot trigger the
      // missing-view error.
      LinearLayout rootItem = (LinearLayout) rootView;

      id = R.id.tvSubtitle;
      // The subtitle is a SpanTextView rather than a plain TextView; the layout must use that
      // class under this ID.
      SpanTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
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

      // The same root object is passed as both rootView and rootItem.
      return new ListItemPromotedUserBinding((LinearLayout) rootView, addUserClickArea, ivAddUser,
          rootItem, tvSubtitle, tvTitle, userOnlineIndicator);
    }
    // Reached only by break; resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
