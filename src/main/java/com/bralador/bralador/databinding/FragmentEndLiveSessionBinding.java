/*
 * Binds the fragment_end_live_session layout, whose root is a CardView, and exposes its single
 * btnEndLiveSession TextView. The inflate overloads inflate without attaching, optionally add the
 * root to the parent, and then pass it to bind. bind either returns a complete binding or throws
 * naming the missing ID.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentEndLiveSessionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnEndLiveSession;

  private FragmentEndLiveSessionBinding(@NonNull CardView rootView,
      @NonNull TextView btnEndLiveSession) {
    this.rootView = rootView;
    this.btnEndLiveSession = btnEndLiveSession;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndLiveSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndLiveSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the returned view is always the layout root.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_end_live_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndLiveSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child is looked up here. If it is absent, the labelled block is left
      // with id still holding R.id.btnEndLiveSession for the message.
      id = R.id.btnEndLiveSession;
      TextView btnEndLiveSession = ViewBindings.findChildViewById(rootView, id);
      if (btnEndLiveSession == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new FragmentEndLiveSessionBinding((CardView) rootView, btnEndLiveSession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
