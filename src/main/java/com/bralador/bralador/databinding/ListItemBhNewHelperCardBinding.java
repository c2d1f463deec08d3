/*
 * Binds a card list item: a CardView root holding four text views (name, tag, introduction and
 * can-help-with) and a profile image. inflate builds the tree from the layout resource and passes
 * the root to bind. bind finds the five children by id in turn, then reuses the root itself as
 * cardView before constructing the binding. Any missing child stops bind with a
 * NullPointerException giving the resource name of that id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemBhNewHelperCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object is stored again as cardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bhhfHelperCanHelpWith;

  @NonNull
  public final TextView bhhfHelperIntroduction;

  @NonNull
  public final TextView bhhfHelperName;

  @NonNull
  public final ImageView bhhfHelperProfileImg;

  @NonNull
  public final TextView bhhfHelperTag;

  @NonNull
  public final CardView cardView;

  private ListItemBhNewHelperCardBinding(@NonNull CardView rootView,
      @NonNull TextView bhhfHelperCanHelpWith, @NonNull TextView bhhfHelperIntroduction,
      @NonNull TextView bhhfHelperName, @NonNull ImageView bhhfHelperProfileImg,
      @NonNull TextView bhhfHelperTag, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.bhhfHelperCanHelpWith = bhhfHelperCanHelpWith;
    this.bhhfHelperIntroduction = bhhfHelperIntroduction;
    this.bhhfHelperName = bhhfHelperName;
    this.bhhfHelperProfileImg = bhhfHelperProfileImg;
    this.bhhfHelperTag = bhhfHelperTag;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBhNewHelperCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params while inflating detached; attaching is a separate
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ListItemBhNewHelperCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bh_new_helper_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBhNewHelperCardBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // Order is can_help_with, introduction, name, profile_img, then tag, and only the first absent
    // view is reported; if name and tag are both missing, the error names bhhf_helper_name.
    missingId: {
      id = R.id.bhhf_helper_can_help_with;
      TextView bhhfHelperCanHelpWith = ViewBindings.findChildViewById(rootView, id);
      if (bhhfHelperCanHelpWith == null) {
        break missingId;
      }

      id = R.id.bhhf_helper_introduction;
      TextView bhhfHelperIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (bhhfHelperIntroduction == null) {
        break missingId;
      }

      id = R.id.bhhf_helper_name;
      TextView bhhfHelperName = ViewBindings.findChildViewById(rootView, id);
      if (bhhfHelperName == null) {
        break missingId;
      }

      id = R.id.bhhf_helper_profile_img;
      ImageView bhhfHelperProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (bhhfHelperProfileImg == null) {
        break missingId;
      }

      id = R.id.bhhf_helper_tag;
      TextView bhhfHelperTag = ViewBindings.findChildViewById(rootView, id);
      if (bhhfHelperTag == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root is taken by
      // a cast; as this runs after all lookups, a missing child is reported before a wrong root
      // type.
      CardView cardView = (CardView) rootView;

      return new ListItemBhNewHelperCardBinding((CardView) rootView, bhhfHelperCanHelpWith,
          bhhfHelperIntroduction, bhhfHelperName, bhhfHelperProfileImg, bhhfHelperTag, cardView);
    }
    // Reached only by a break, so id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
