/*
 * Binds the activity_delete_account layout, a LinearLayout root with a title TextView and an
 * EditText, to typed fields. inflate builds the tree and passes the root to bind. bind resolves
 * both children before constructing the binding and throws naming the first absent one.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adaTvTitle;

  @NonNull
  public final EditText etReason;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adaTvTitle, @NonNull EditText etReason) {
    this.rootView = rootView;
    this.adaTvTitle = adaTvTitle;
    this.etReason = etReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The title is checked first, so if both views are absent the message names ada_tv_title.
      id = R.id.ada_tv_title;
      TextView adaTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (adaTvTitle == null) {
        break missingId;
      }

      id = R.id.etReason;
      // Any EditText subclass with this id is accepted; a view of another class throws
      // ClassCastException.
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, adaTvTitle, etReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
