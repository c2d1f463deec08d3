/*
 * Wraps the list_item_helpers_feed_intro layout in a holder object, so a caller reaches the card
 * root and its five children as typed fields. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by id and either returns a complete holder or throws an
 * exception naming the first id it could not find. Callers then set the title, message and
 * instruction views through the fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemHelpersFeedIntroBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView object as rootView, because bind takes it by casting the root instead
   * of searching the root's children.
   */
  @NonNull
  public final CardView lihfImageCard;

  @NonNull
  public final ConstraintLayout lihfiContentLayout;

  @NonNull
  public final ImageView lihfiInstructionIv;

  @NonNull
  public final TextView lihfiInstructionTv;

  @NonNull
  public final TextView lihfiMessageTv;

  @NonNull
  public final TextView lihfiTitleTv;

  private ListItemHelpersFeedIntroBinding(@NonNull CardView rootView,
      @NonNull CardView lihfImageCard, @NonNull ConstraintLayout lihfiContentLayout,
      @NonNull ImageView lihfiInstructionIv, @NonNull TextView lihfiInstructionTv,
      @NonNull TextView lihfiMessageTv, @NonNull TextView lihfiTitleTv) {
    this.rootView = rootView;
    this.lihfImageCard = lihfImageCard;
    this.lihfiContentLayout = lihfiContentLayout;
    this.lihfiInstructionIv = lihfiInstructionIv;
    this.lihfiInstructionTv = lihfiInstructionTv;
    this.lihfiMessageTv = lihfiMessageTv;
    this.lihfiTitleTv = lihfiTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHelpersFeedIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card comes back detached and without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHelpersFeedIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the call returns the card and not the parent.
    // The parent still supplies layout params for the card's XML attributes.
    View root = inflater.inflate(R.layout.list_item_helpers_feed_intro, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHelpersFeedIntroBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a CardView, and that failure never
      // reaches the missing-id message below.
      CardView lihfImageCard = (CardView) rootView;

      id = R.id.lihfiContentLayout;
      ConstraintLayout lihfiContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (lihfiContentLayout == null) {
        break missingId;
      }

      id = R.id.lihfiInstructionIv;
      ImageView lihfiInstructionIv = ViewBindings.findChildViewById(rootView, id);
      if (lihfiInstructionIv == null) {
        break missingId;
      }

      id = R.id.lihfiInstructionTv;
      TextView lihfiInstructionTv = ViewBindings.findChildViewById(rootView, id);
      if (lihfiInstructionTv == null) {
        break missingId;
      }

      id = R.id.lihfiMessageTv;
      TextView lihfiMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (lihfiMessageTv == null) {
        break missingId;
      }

      id = R.id.lihfiTitleTv;
      TextView lihfiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lihfiTitleTv == null) {
        break missingId;
      }

      return new ListItemHelpersFeedIntroBinding((CardView) rootView, lihfImageCard,
          lihfiContentLayout, lihfiInstructionIv, lihfiInstructionTv, lihfiMessageTv,
          lihfiTitleTv);
    }
    // Reached only through a break, so id holds the child that was not found. For example, an
    // absent title view leaves R.id.lihfiTitleTv here, and its full resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
