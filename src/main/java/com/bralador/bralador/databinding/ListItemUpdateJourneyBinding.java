/*
 * Gives typed access to the four child views of the list_item_update_journey layout, whose root is
 * a LinearLayout. Either inflate overload creates the view hierarchy and passes it to bind. bind
 * looks up liujChevron, liujCommunityImage, liujCommunityImageCard and liujCommunityName in that
 * order. It either returns a binding holding all four or throws an error naming the first id it
 * could not find.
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

/**
 * Only bind creates instances, so every field is non-null and fixed once an instance exists.
 */
public final class ListItemUpdateJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liujChevron;

  @NonNull
  public final ImageView liujCommunityImage;

  @NonNull
  public final CardView liujCommunityImageCard;

  @NonNull
  public final TextView liujCommunityName;

  private ListItemUpdateJourneyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liujChevron, @NonNull ImageView liujCommunityImage,
      @NonNull CardView liujCommunityImageCard, @NonNull TextView liujCommunityName) {
    this.rootView = rootView;
    this.liujChevron = liujChevron;
    this.liujCommunityImage = liujCommunityImage;
    this.liujCommunityImageCard = liujCommunityImageCard;
    this.liujCommunityName = liujCommunityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUpdateJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUpdateJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_update_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUpdateJourneyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If liujCommunityImage and liujCommunityName were both missing, the checks would stop at
    // liujCommunityImage, and that is the id reported.
    missingId: {
      id = R.id.liujChevron;
      ImageView liujChevron = ViewBindings.findChildViewById(rootView, id);
      if (liujChevron == null) {
        break missingId;
      }

      id = R.id.liujCommunityImage;
      ImageView liujCommunityImage = ViewBindings.findChildViewById(rootView, id);
      if (liujCommunityImage == null) {
        break missingId;
      }

      id = R.id.liujCommunityImageCard;
      CardView liujCommunityImageCard = ViewBindings.findChildViewById(rootView, id);
      if (liujCommunityImageCard == null) {
        break missingId;
      }

      id = R.id.liujCommunityName;
      TextView liujCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (liujCommunityName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a root of
      // another type fails here with a ClassCastException.
      return new ListItemUpdateJourneyBinding((LinearLayout) rootView, liujChevron,
          liujCommunityImage, liujCommunityImageCard, liujCommunityName);
    }
    // The error is an unchecked NullPointerException carrying the full resource name of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
