/*
 * Binds the media_upload_pending_approval_screen layout to typed fields. inflate builds the view
 * tree and passes it to bind, which looks up the one required button and stores it with the root
 * in an immutable instance. A missing button ends in a NullPointerException naming the resource,
 * so callers get either a complete binding or an exception.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class MediaUploadPendingApprovalScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton aumGotItBtn;

  private MediaUploadPendingApprovalScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton aumGotItBtn) {
    this.rootView = rootView;
    this.aumGotItBtn = aumGotItBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaUploadPendingApprovalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaUploadPendingApprovalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // that parent, while still returning the layout's own root rather than parent, which bind
    // needs to cast.
    View root = inflater.inflate(R.layout.media_upload_pending_approval_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaUploadPendingApprovalScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.aumGotItBtn;
      AppCompatButton aumGotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (aumGotItBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other root view
      // fails with a ClassCastException.
      return new MediaUploadPendingApprovalScreenBinding((ConstraintLayout) rootView,
          aumGotItBtn);
    }
    // getResourceName turns the numeric id into a readable name, so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
