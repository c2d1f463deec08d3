/*
 * Binds the advice warning dialog layout, a FrameLayout root with one TextView, aawdGotItBtn.
 * inflate builds the layout and passes its root to bind. If that TextView is missing, bind throws
 * a NullPointerException naming its id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class AskAdviceWarningDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aawdGotItBtn;

  private AskAdviceWarningDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aawdGotItBtn) {
    this.rootView = rootView;
    this.aawdGotItBtn = aawdGotItBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskAdviceWarningDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskAdviceWarningDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind gets the FrameLayout root. With attachToParent
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.ask_advice_warning_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskAdviceWarningDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one required view, so the labeled block exits only when aawdGotItBtn is
    // absent, and id always names it in the error.
    missingId: {
      id = R.id.aawdGotItBtn;
      TextView aawdGotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (aawdGotItBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new AskAdviceWarningDialogLayoutBinding((FrameLayout) rootView, aawdGotItBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
