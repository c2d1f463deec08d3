/*
 * Binds the become_a_helper_box_layout tree, rooted in a ConstraintLayout, to an action button, a
 * content LinearLayout, a message, two title views, the bhblSectionColor view, and the root again
 * as becomeAHelperBoxRoot. inflate builds the tree and passes it to bind. bind resolves the six
 * children in order and throws naming the first missing one.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class BecomeAHelperBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bahbActionButton;

  @NonNull
  public final LinearLayout bahbContentLayout;

  @NonNull
  public final TextView bahbMessage;

  @NonNull
  public final TextView bahbTitle;

  /**
   * Same object as rootView and getRoot, not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout becomeAHelperBoxRoot;

  @NonNull
  public final View bhblSectionColor;

  @NonNull
  public final TextView bhblTitle;

  private BecomeAHelperBoxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bahbActionButton, @NonNull LinearLayout bahbContentLayout,
      @NonNull TextView bahbMessage, @NonNull TextView bahbTitle,
      @NonNull ConstraintLayout becomeAHelperBoxRoot, @NonNull View bhblSectionColor,
      @NonNull TextView bhblTitle) {
    this.rootView = rootView;
    this.bahbActionButton = bahbActionButton;
    this.bahbContentLayout = bahbContentLayout;
    this.bahbMessage = bahbMessage;
    this.bahbTitle = bahbTitle;
    this.becomeAHelperBoxRoot = becomeAHelperBoxRoot;
    this.bhblSectionColor = bhblSectionColor;
    this.bhblTitle = bhblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BecomeAHelperBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BecomeAHelperBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.become_a_helper_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BecomeAHelperBoxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for reporting: when bahbMessage and bhblTitle are both absent, only
    // bahbMessage is named.
    missingId: {
      id = R.id.bahbActionButton;
      TextView bahbActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bahbActionButton == null) {
        break missingId;
      }

      id = R.id.bahbContentLayout;
      LinearLayout bahbContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bahbContentLayout == null) {
        break missingId;
      }

      id = R.id.bahbMessage;
      TextView bahbMessage = ViewBindings.findChildViewById(rootView, id);
      if (bahbMessage == null) {
        break missingId;
      }

      id = R.id.bahbTitle;
      TextView bahbTitle = ViewBindings.findChildViewById(rootView, id);
      if (bahbTitle == null) {
        break missingId;
      }

      // This root cast sits between lookups, so a wrong root type is only detected after the four
      // bahb views are found; a missing bahb view is reported first.
      ConstraintLayout becomeAHelperBoxRoot = (ConstraintLayout) rootView;

      id = R.id.bhblSectionColor;
      View bhblSectionColor = ViewBindings.findChildViewById(rootView, id);
      if (bhblSectionColor == null) {
        break missingId;
      }

      id = R.id.bhblTitle;
      TextView bhblTitle = ViewBindings.findChildViewById(rootView, id);
      if (bhblTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as becomeAHelperBoxRoot.
      return new BecomeAHelperBoxLayoutBinding((ConstraintLayout) rootView, bahbActionButton,
          bahbContentLayout, bahbMessage, bahbTitle, becomeAHelperBoxRoot, bhblSectionColor,
          bhblTitle);
    }
    // id still holds the id that failed, since each step assigns it just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
