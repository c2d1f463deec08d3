/*
 * Wraps an inflated announcement_home_layout tree in an object that exposes its ConstraintLayout
 * root and six child views as final fields, so callers avoid repeated findViewById calls. Callers
 * either call inflate, which builds the tree and passes it to bind, or call bind directly on an
 * existing tree. bind resolves every child once, in a fixed order, and hands them to the private
 * constructor.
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

public final class AnnouncementHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ahlActionButton;

  @NonNull
  public final LinearLayout ahlContentLayout;

  @NonNull
  public final TextView ahlMessage;

  @NonNull
  public final View ahlSectionColor;

  @NonNull
  public final TextView ahlSectionTitle;

  @NonNull
  public final TextView ahlTitle;

  private AnnouncementHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ahlActionButton, @NonNull LinearLayout ahlContentLayout,
      @NonNull TextView ahlMessage, @NonNull View ahlSectionColor,
      @NonNull TextView ahlSectionTitle, @NonNull TextView ahlTitle) {
    this.rootView = rootView;
    this.ahlActionButton = ahlActionButton;
    this.ahlContentLayout = ahlContentLayout;
    this.ahlMessage = ahlMessage;
    this.ahlSectionColor = ahlSectionColor;
    this.ahlSectionTitle = ahlSectionTitle;
    this.ahlTitle = ahlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the inflater has no parent from which to derive layout
   * params, and nothing is attached.
   */
  @NonNull
  public static AnnouncementHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachment
    // is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.announcement_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementHomeLayoutBinding bind(@NonNull View rootView) {
    // id holds whichever id was looked up last, so when a break leaves the labelled block, the
    // exception below names exactly the view that failed.
    int id;
    // Lookups stop at the first missing child: if both ahlMessage and ahlTitle are absent, only
    // ahlMessage is reported.
    missingId: {
      id = R.id.ahlActionButton;
      TextView ahlActionButton = ViewBindings.findChildViewById(rootView, id);
      if (ahlActionButton == null) {
        break missingId;
      }

      id = R.id.ahlContentLayout;
      LinearLayout ahlContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ahlContentLayout == null) {
        break missingId;
      }

      id = R.id.ahlMessage;
      TextView ahlMessage = ViewBindings.findChildViewById(rootView, id);
      if (ahlMessage == null) {
        break missingId;
      }

      id = R.id.ahlSectionColor;
      View ahlSectionColor = ViewBindings.findChildViewById(rootView, id);
      if (ahlSectionColor == null) {
        break missingId;
      }

      id = R.id.ahlSectionTitle;
      TextView ahlSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ahlSectionTitle == null) {
        break missingId;
      }

      id = R.id.ahlTitle;
      TextView ahlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ahlTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new AnnouncementHomeLayoutBinding((ConstraintLayout) rootView, ahlActionButton,
          ahlContentLayout, ahlMessage, ahlSectionColor, ahlSectionTitle, ahlTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
