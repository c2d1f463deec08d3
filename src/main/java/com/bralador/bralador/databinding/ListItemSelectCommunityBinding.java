/*
 * Wraps the list_item_select_community layout, with typed fields for a chevron icon, a community
 * image, the CardView around it and a name text. inflate creates the view tree and sends its root
 * to bind. bind checks each of the four children in field order and throws NullPointerException
 * naming the first one absent.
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

public final class ListItemSelectCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lisclChevron;

  @NonNull
  public final ImageView lisclCommunityImage;

  /**
   * Looked up separately from lisclCommunityImage. Both must exist, and each lookup goes from the
   * root, not from this card.
   */
  @NonNull
  public final CardView lisclCommunityImageCard;

  @NonNull
  public final TextView lisclCommunityName;

  private ListItemSelectCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lisclChevron, @NonNull ImageView lisclCommunityImage,
      @NonNull CardView lisclCommunityImageCard, @NonNull TextView lisclCommunityName) {
    this.rootView = rootView;
    this.lisclChevron = lisclChevron;
    this.lisclCommunityImage = lisclCommunityImage;
    this.lisclCommunityImageCard = lisclCommunityImageCard;
    this.lisclCommunityName = lisclCommunityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The parent, when supplied, is used only for layout
    // parameters, and attaching is left to the following lines.
    View root = inflater.inflate(R.layout.list_item_select_community, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here. The
      // one-argument inflate always passes null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectCommunityBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookup order is lisclChevron, lisclCommunityImage, lisclCommunityImageCard,
    // lisclCommunityName, and the first null ends the search. If, say, the card and the name were
    // both missing, only lisclCommunityImageCard would be reported.
    missingId: {
      id = R.id.lisclChevron;
      ImageView lisclChevron = ViewBindings.findChildViewById(rootView, id);
      if (lisclChevron == null) {
        break missingId;
      }

      id = R.id.lisclCommunityImage;
      ImageView lisclCommunityImage = ViewBindings.findChildViewById(rootView, id);
      if (lisclCommunityImage == null) {
        break missingId;
      }

      id = R.id.lisclCommunityImageCard;
      CardView lisclCommunityImageCard = ViewBindings.findChildViewById(rootView, id);
      if (lisclCommunityImageCard == null) {
        break missingId;
      }

      id = R.id.lisclCommunityName;
      TextView lisclCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (lisclCommunityName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even though all
      // four children were found.
      return new ListItemSelectCommunityBinding((LinearLayout) rootView, lisclChevron,
          lisclCommunityImage, lisclCommunityImageCard, lisclCommunityName);
    }
    // id holds the view whose lookup failed; its resource name makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
