/*
 * Binds the age restriction dialog layout: a RelativeLayout root with four TextViews, tvTitle,
 * tvMessage, tvOkButton and tvNoButton. inflate inflates the layout and calls bind, which looks up
 * the four TextViews in order. If one is missing, bind throws a NullPointerException naming the
 * first one not found; otherwise every field is non-null.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class AgeRestrictionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNoButton;

  @NonNull
  public final TextView tvOkButton;

  @NonNull
  public final TextView tvTitle;

  private AgeRestrictionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMessage, @NonNull TextView tvNoButton, @NonNull TextView tvOkButton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvNoButton = tvNoButton;
    this.tvOkButton = tvOkButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeRestrictionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgeRestrictionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching is deferred to addView. addView runs
    // only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.age_restriction_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeRestrictionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go message, no, ok, title. So a layout lacking both tvMessage and tvTitle reports
      // only tvMessage.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNoButton;
      TextView tvNoButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNoButton == null) {
        break missingId;
      }

      id = R.id.tvOkButton;
      TextView tvOkButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOkButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the four TextViews found above become the
      // final fields.
      return new AgeRestrictionDialogBinding((RelativeLayout) rootView, tvMessage, tvNoButton,
          tvOkButton, tvTitle);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
