/*
 * Wraps the chat_rate_chip_view layout, whose root is a single AppCompatCheckBox with no child
 * views, so the binding holds only that root. Callers either inflate the layout through the
 * inflate overloads, which then call bind, or pass an already inflated view straight to bind.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class ChatRateChipViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  private ChatRateChipViewBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRateChipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRateChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the checkbox itself rather than
    // parent, while parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.chat_rate_chip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRateChipViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatCheckBox fails here with ClassCastException.
    return new ChatRateChipViewBinding((AppCompatCheckBox) rootView);
  }
}
