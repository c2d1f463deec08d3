/*
 * Gives typed access to the views of the fragment_decline_personal_message layout: the root
 * RelativeLayout, the decline button and the message LinearLayout. Both inflate overloads end in
 * bind, and bind can also be called on a root that is already inflated. bind looks up each child
 * by ID and throws before construction if one is absent, so every field of a returned instance is
 * set.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentDeclinePersonalMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton decline;

  @NonNull
  public final LinearLayout layoutMessage;

  private FragmentDeclinePersonalMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton decline, @NonNull LinearLayout layoutMessage) {
    this.rootView = rootView;
    this.decline = decline;
    this.layoutMessage = layoutMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeclinePersonalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeclinePersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Attaching is then done by hand, which means passing attachToParent as true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_decline_personal_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeclinePersonalMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id naming the first view not found. For
    // example, if decline is found but layout_message is not, the exception reports
    // layout_message.
    missingId: {
      id = R.id.decline;
      AppCompatButton decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDeclinePersonalMessageBinding((RelativeLayout) rootView, decline,
          layoutMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
