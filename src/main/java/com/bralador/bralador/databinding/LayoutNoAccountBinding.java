/*
 * Binds the no-account layout. inflate builds the LinearLayout tree from its resource, and bind
 * fetches the two text views by id and stores them with the root. Both views are required, and the
 * first one not found, checking the title first, is named in a NullPointerException.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class LayoutNoAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noAccountTitle;

  @NonNull
  public final TextView tvSignUp;

  private LayoutNoAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView noAccountTitle,
      @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.noAccountTitle = noAccountTitle;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params; attaching is a separate addView that requires
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutNoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoAccountBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // Each lookup sets id first so that a break leaves the failing id for the error; if both views
    // are missing, noAccountTitle is reported.
    missingId: {
      id = R.id.noAccountTitle;
      TextView noAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (noAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing id is reported before a
      // wrong root type.
      return new LayoutNoAccountBinding((LinearLayout) rootView, noAccountTitle, tvSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
