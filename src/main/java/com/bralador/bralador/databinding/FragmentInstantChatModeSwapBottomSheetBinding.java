/*
 * Binds the mode-swap bottom sheet layout: a LinearLayout root with three text views, one used as
 * the sheet's button. inflate builds the view tree and passes it to bind. bind finds the three
 * children in order and throws a NullPointerException naming the first id it cannot find.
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

public final class FragmentInstantChatModeSwapBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ficmsbsButton;

  @NonNull
  public final TextView ficmsbsText;

  @NonNull
  public final TextView ficmsbsTitle;

  private FragmentInstantChatModeSwapBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ficmsbsButton, @NonNull TextView ficmsbsText, @NonNull TextView ficmsbsTitle) {
    this.rootView = rootView;
    this.ficmsbsButton = ficmsbsButton;
    this.ficmsbsText = ficmsbsText;
    this.ficmsbsTitle = ficmsbsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantChatModeSwapBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantChatModeSwapBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here. When attachToParent is true, the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_instant_chat_mode_swap_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantChatModeSwapBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ficmsbsButton, ficmsbsText, ficmsbsTitle. If both the text and the
    // title are missing, the error names ficmsbsText, because the break happens at the first null.
    missingId: {
      id = R.id.ficmsbsButton;
      // The button is declared as a TextView, so the view under this id must be a TextView or
      // subclass, or the assignment throws a ClassCastException.
      TextView ficmsbsButton = ViewBindings.findChildViewById(rootView, id);
      if (ficmsbsButton == null) {
        break missingId;
      }

      id = R.id.ficmsbsText;
      TextView ficmsbsText = ViewBindings.findChildViewById(rootView, id);
      if (ficmsbsText == null) {
        break missingId;
      }

      id = R.id.ficmsbsTitle;
      TextView ficmsbsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ficmsbsTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, matching the type getRoot returns.
      return new FragmentInstantChatModeSwapBottomSheetBinding((LinearLayout) rootView, ficmsbsButton,
          ficmsbsText, ficmsbsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
