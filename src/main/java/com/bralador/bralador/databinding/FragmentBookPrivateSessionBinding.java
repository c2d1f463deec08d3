/*
 * Binds the book-private-session layout, a LinearLayout holding a Button and two TextViews, to
 * typed fields. inflate produces the view tree and passes it to bind. bind resolves the three
 * children by id, returns a binding only when all exist, and otherwise throws NullPointerException
 * naming the first missing id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentBookPrivateSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under bps_bt_join_session must be a Button or a subclass of it, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button bpsBtJoinSession;

  @NonNull
  public final TextView bpsSubTitle;

  @NonNull
  public final TextView bpsTitle;

  private FragmentBookPrivateSessionBinding(@NonNull LinearLayout rootView,
      @NonNull Button bpsBtJoinSession, @NonNull TextView bpsSubTitle, @NonNull TextView bpsTitle) {
    this.rootView = rootView;
    this.bpsBtJoinSession = bpsBtJoinSession;
    this.bpsSubTitle = bpsSubTitle;
    this.bpsTitle = bpsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookPrivateSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookPrivateSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_book_private_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookPrivateSessionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Checks run button, subtitle, title; with both text views missing, the error names
    // bps_sub_title.
    missingId: {
      id = R.id.bps_bt_join_session;
      Button bpsBtJoinSession = ViewBindings.findChildViewById(rootView, id);
      if (bpsBtJoinSession == null) {
        break missingId;
      }

      id = R.id.bps_sub_title;
      TextView bpsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (bpsSubTitle == null) {
        break missingId;
      }

      id = R.id.bps_title;
      TextView bpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bpsTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a LinearLayout root.
      return new FragmentBookPrivateSessionBinding((LinearLayout) rootView, bpsBtJoinSession,
          bpsSubTitle, bpsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
