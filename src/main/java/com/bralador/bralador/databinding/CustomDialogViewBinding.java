/*
 * Binds the custom_dialog_view tree, a RelativeLayout root holding the tvOkButton and tvTitle
 * TextViews. bind casts the root, exposes it as mainFrame as well as through getRoot(), then finds
 * the two text views by ID and throws on the first one missing.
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

public final class CustomDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainFrame;

  @NonNull
  public final TextView tvOkButton;

  @NonNull
  public final TextView tvTitle;

  private CustomDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainFrame, @NonNull TextView tvOkButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mainFrame = mainFrame;
    this.tvOkButton = tvOkButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout is returned and can be bound; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogViewBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Runs before any lookup, so a root of the wrong type throws ClassCastException before a
      // missing child could be reported.
      RelativeLayout mainFrame = (RelativeLayout) rootView;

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

      return new CustomDialogViewBinding((RelativeLayout) rootView, mainFrame, tvOkButton, tvTitle);
    }
    // Example: a layout that has tvOkButton but lacks tvTitle leaves id at R.id.tvTitle, and the
    // message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
