/*
 * Wraps the list_item_ice_breaker layout in a holder whose ConstraintLayout root and single text
 * view are typed fields. inflate creates the views and passes them to bind, which either returns
 * the holder or throws an exception naming the absent text view.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemIceBreakerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ibTextView;

  private ListItemIceBreakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ibTextView) {
    this.rootView = rootView;
    this.ibTextView = ibTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIceBreakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIceBreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the ConstraintLayout root is returned. Attaching happens only
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_ice_breaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIceBreakerBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      // The only lookup, so any failure message always names R.id.ib_text_view.
      id = R.id.ib_text_view;
      TextView ibTextView = ViewBindings.findChildViewById(rootView, id);
      if (ibTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemIceBreakerBinding((ConstraintLayout) rootView, ibTextView);
    }
    // Reached only when the text view lookup returned null. id then holds its id, and the resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
