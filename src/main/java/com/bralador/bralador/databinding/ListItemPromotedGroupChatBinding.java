/*
 * Binds the list_item_promoted_group_chat layout, whose root is a SquareFrameLayout. inflate
 * builds the tree and calls bind. bind collects the chat image, gradient, members container, two
 * text views and the title layout by ID. The root is exposed both via getRoot and as the public
 * rootItem field. If any looked-up child is missing, bind throws a NullPointerException naming it.
 * Callers therefore get a binding with all eight references non-null, or nothing.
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
import com.bralador.bralador.ui.views.CustomChatMembersContainer;
import com.bralador.bralador.ui.views.SquareFrameLayout;

public final class ListItemPromotedGroupChatBinding implements ViewBinding {
  /**
   * Root view typed as SquareFrameLayout, so getRoot returns that type without a cast at the call
   * site.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final CustomChatMembersContainer membersContainer;

  @NonNull
  public final SquareFrameLayout rootItem;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  private ListItemPromotedGroupChatBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView chatImage, @NonNull ImageView gradient,
      @NonNull CustomChatMembersContainer membersContainer, @NonNull SquareFrameLayout rootItem,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.gradient = gradient;
    this.membersContainer = membersContainer;
    this.rootItem = rootItem;
    this.subtitle = subtitle;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromotedGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromotedGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters to the inflation. Attaching is done by addView below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_promoted_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromotedGroupChatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so the value left in id after a break identifies
      // the absent view. Only the first missing view in declaration order is reported.
      id = R.id.chatImage;
      ImageView chatImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.membersContainer;
      CustomChatMembersContainer membersContainer = ViewBindings.findChildViewById(rootView, id);
      if (membersContainer == null) {
        break missingId;
      }

      // rootItem is the root itself, cast rather than looked up by ID, so it can never be the
      // missing view. A root of another type throws ClassCastException here, partway through
      // binding.
      SquareFrameLayout rootItem = (SquareFrameLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView and rootItem receive the same object.
      return new ListItemPromotedGroupChatBinding((SquareFrameLayout) rootView, chatImage, gradient,
          membersContainer, rootItem, subtitle, title, titleLayout);
    }
    // Reached only through break; the failing id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
