/*
 * Holds typed references to a CardView and a TextView inside a ConstraintLayout root, taken from
 * the list_item_my_mentored_sessions_header_home layout. Both inflate overloads end in bind. bind
 * finds the two children by id in order and returns a binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first missing one.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemMyZenneNiaHeaderHomeBinding implements ViewBinding {
  /**
   * The value getRoot returns. The cast in bind fixes its type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView limmshhGroupImageCard;

  @NonNull
  public final TextView limmshhJoinGroup;

  /**
   * Reached only from bind, after both child lookups have returned non-null.
   */
  private ListItemMyZenneNiaHeaderHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView limmshhGroupImageCard, @NonNull TextView limmshhJoinGroup) {
    this.rootView = rootView;
    this.limmshhGroupImageCard = limmshhGroupImageCard;
    this.limmshhJoinGroup = limmshhJoinGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyZenneNiaHeaderHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyZenneNiaHeaderHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attaching happens
    // afterwards through addView, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.list_item_my_mentored_sessions_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyZenneNiaHeaderHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The card is searched for first. If it is absent, id stays R.id.limmshhGroupImageCard and the
    // text view is never looked up. If the card is present but limmshhJoinGroup is not, id becomes
    // R.id.limmshhJoinGroup before the break.
    missingId: {
      id = R.id.limmshhGroupImageCard;
      CardView limmshhGroupImageCard = ViewBindings.findChildViewById(rootView, id);
      if (limmshhGroupImageCard == null) {
        break missingId;
      }

      id = R.id.limmshhJoinGroup;
      TextView limmshhJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (limmshhJoinGroup == null) {
        break missingId;
      }

      // Reached only with both children found. A root of another ViewGroup type fails this cast
      // with ClassCastException.
      return new ListItemMyZenneNiaHeaderHomeBinding((ConstraintLayout) rootView,
          limmshhGroupImageCard, limmshhJoinGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
