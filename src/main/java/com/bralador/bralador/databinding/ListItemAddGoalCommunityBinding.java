/*
 * Binds a list item layout whose LinearLayout root holds a chevron image, an image inside a card,
 * and a name text view. inflate builds the tree from the layout resource and passes the root to
 * bind. bind looks up the four children by id in a fixed order and hands them with the root to the
 * private constructor. A child that cannot be found stops bind with a NullPointerException naming
 * its id, so a binding is never made with a view missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemAddGoalCommunityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liaglChevron;

  @NonNull
  public final ImageView liaglCommunityImage;

  @NonNull
  public final CardView liaglCommunityImageCard;

  @NonNull
  public final TextView liaglCommunityName;

  private ListItemAddGoalCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liaglChevron, @NonNull ImageView liaglCommunityImage,
      @NonNull CardView liaglCommunityImageCard, @NonNull TextView liaglCommunityName) {
    this.rootView = rootView;
    this.liaglChevron = liaglChevron;
    this.liaglCommunityImage = liaglCommunityImage;
    this.liaglCommunityImageCard = liaglCommunityImageCard;
    this.liaglCommunityName = liaglCommunityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddGoalCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params while inflating detached; when attachToParent is true,
   * the root is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static ListItemAddGoalCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_add_goal_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddGoalCommunityBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // Order is chevron, community image, image card, then name, and only the first absent view is
    // reported; if the image card and name are both missing, the error names
    // liaglCommunityImageCard.
    missingId: {
      id = R.id.liaglChevron;
      ImageView liaglChevron = ViewBindings.findChildViewById(rootView, id);
      if (liaglChevron == null) {
        break missingId;
      }

      id = R.id.liaglCommunityImage;
      ImageView liaglCommunityImage = ViewBindings.findChildViewById(rootView, id);
      if (liaglCommunityImage == null) {
        break missingId;
      }

      id = R.id.liaglCommunityImageCard;
      CardView liaglCommunityImageCard = ViewBindings.findChildViewById(rootView, id);
      if (liaglCommunityImageCard == null) {
        break missingId;
      }

      id = R.id.liaglCommunityName;
      TextView liaglCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (liaglCommunityName == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ListItemAddGoalCommunityBinding((LinearLayout) rootView, liaglChevron,
          liaglCommunityImage, liaglCommunityImageCard, liaglCommunityName);
    }
    // Only a break reaches here, so id holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
