/*
 * Binds the fragment_join_personal_chat layout, exposing its RelativeLayout root and two
 * AppCompatButton children, accept and decline. Callers reach bind either through inflate or
 * directly with an existing root. bind checks the children in a fixed order and returns a binding
 * only when both are present.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentJoinPersonalChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton accept;

  @NonNull
  public final AppCompatButton decline;

  private FragmentJoinPersonalChatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton accept, @NonNull AppCompatButton decline) {
    this.rootView = rootView;
    this.accept = accept;
    this.decline = decline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinPersonalChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinPersonalChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the new root, which bind requires. Any
    // attaching is done manually, so a true flag needs a parent.
    View root = inflater.inflate(R.layout.fragment_join_personal_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinPersonalChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run accept first, then decline, and id is updated before each one. If both buttons
    // are missing, the exception names accept, since the first miss breaks out at once.
    missingId: {
      id = R.id.accept;
      AppCompatButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.decline;
      AppCompatButton decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      return new FragmentJoinPersonalChatBinding((RelativeLayout) rootView, accept, decline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
