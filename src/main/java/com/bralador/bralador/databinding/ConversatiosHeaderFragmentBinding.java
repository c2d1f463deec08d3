/*
 * Binds the conversatios_header_fragment tree, a FrameLayout root with a ConstraintLayout
 * container and a TextView inside, to typed fields. inflate creates the tree and passes its root
 * to bind, which finds the two children by ID and throws on the first missing one.
 * cicfConversationHeaderContainer is the root itself, so it and getRoot() are the same
 * FrameLayout.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ConversatiosHeaderFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cicfBuddyHeaderContainer;

  @NonNull
  public final TextView cicfBuddyText;

  @NonNull
  public final FrameLayout cicfConversationHeaderContainer;

  private ConversatiosHeaderFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cicfBuddyHeaderContainer, @NonNull TextView cicfBuddyText,
      @NonNull FrameLayout cicfConversationHeaderContainer) {
    this.rootView = rootView;
    this.cicfBuddyHeaderContainer = cicfBuddyHeaderContainer;
    this.cicfBuddyText = cicfBuddyText;
    this.cicfConversationHeaderContainer = cicfConversationHeaderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversatiosHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversatiosHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FrameLayout itself, which bind needs to cast; adding it to
    // parent happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.conversatios_header_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversatiosHeaderFragmentBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cicfBuddyHeaderContainer;
      ConstraintLayout cicfBuddyHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cicfBuddyHeaderContainer == null) {
        break missingId;
      }

      // Reached only once cicfBuddyHeaderContainer was found; if this lookup fails, id names
      // cicfBuddyText in the error.
      id = R.id.cicfBuddyText;
      TextView cicfBuddyText = ViewBindings.findChildViewById(rootView, id);
      if (cicfBuddyText == null) {
        break missingId;
      }

      // No lookup is needed for the root-level container, so past the two checks only the casts
      // can still fail.
      FrameLayout cicfConversationHeaderContainer = (FrameLayout) rootView;

      return new ConversatiosHeaderFragmentBinding((FrameLayout) rootView,
          cicfBuddyHeaderContainer, cicfBuddyText, cicfConversationHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
