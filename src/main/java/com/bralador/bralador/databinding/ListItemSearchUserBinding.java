/*
 * Wraps the list_item_search_user layout, with typed fields for two click areas, an add-user icon,
 * a SpanTextView subtitle, a title and an OnlineUserIndicatorView. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up each child in field order and fails on
 * the first missing one. The root itself serves as both rootView and rootItem.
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

public final class ListItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RelativeLayout, so the view with this id in the layout must be that class.
   */
  @NonNull
  public final RelativeLayout addFriendClickArea;

  @NonNull
  public final ImageView ivAddUser;

  @NonNull
  public final LinearLayout profileClickArea;

  /**
   * rootItem and rootView are the same LinearLayout; bind casts the root once for each rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout rootItem;

  /**
   * Unlike tvTitle, the subtitle is typed as the custom SpanTextView, so the layout must declare
   * it as that class.
   */
  @NonNull
  public final SpanTextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final OnlineUserIndicatorView userOnlineIndicator;

  private ListItemSearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addFriendClickArea, @NonNull ImageView ivAddUser,
      @NonNull LinearLayout profileClickArea, @NonNull LinearLayout rootItem,
      @NonNull SpanTextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull OnlineUserIndicatorView userOnlineIndicator) {
    this.rootView = rootView;
    this.addFriendClickArea = addFriendClickArea;
    this.ivAddUser = ivAddUser;
    this.profileClickArea = profileClickArea;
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
  public static ListItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater does not attach; a non-null parent is used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.list_item_search_user, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, since addView is called on it with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchUserBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Six lookups run in field order: addFriendClickArea, ivAddUser, profileClickArea, tvSubTitle,
    // tvTitle, userOnlineIndicator. A null at any step breaks out with id set to that view. If
    // both ivAddUser and tvTitle were missing, only ivAddUser would be reported.
    missingId: {
      id = R.id.addFriendClickArea;
      RelativeLayout addFriendClickArea = ViewBindings.findChildViewById(rootView, id);
      if (addFriendClickArea == null) {
        break missingId;
      }

      id = R.id.ivAddUser;
      ImageView ivAddUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAddUser == null) {
        break missingId;
      }

      id = R.id.profileClickArea;
      LinearLayout profileClickArea = ViewBindings.findChildViewById(rootView, id);
      if (profileClickArea == null) {
        break missingId;
      }

      // The root is cast directly; a root of another type throws ClassCastException after the
      // first three lookups have passed.
      LinearLayout rootItem = (LinearLayout) rootView;

      id = R.id.tvSubTitle;
      SpanTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every lookup found its view, so no field of the binding is null.
      return new ListItemSearchUserBinding((LinearLayout) rootView, addFriendClickArea, ivAddUser,
          profileClickArea, rootItem, tvSubTitle, tvTitle, userOnlineIndicator);
    }
    // getResourceName gives the readable name of the id that broke the block, which is then put
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
