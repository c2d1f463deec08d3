/*
 * Wraps the list_item_search_auto_complete layout in typed references to its search icon and
 * SpanTextView title. Both inflate overloads build the view tree and hand the root to bind. bind
 * looks up each child, checks it, and builds the binding. Code that already holds an inflated root
 * can call bind directly.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;

public final class ListItemSearchAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final SpanTextView tvTitle;

  private ListItemSearchAutoCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchIcon, @NonNull SpanTextView tvTitle) {
    this.rootView = rootView;
    this.ivSearchIcon = ivSearchIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout parameters. Attaching is
    // done separately below, which means bind receives the same root either way.
    View root = inflater.inflate(R.layout.list_item_search_auto_complete, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because addView is called on it
      // directly. The one-argument inflate passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchAutoCompleteBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup either fills its local or breaks out of this labelled block with id still
    // holding the failed view. If ivSearchIcon is absent, for example, tvTitle is never searched.
    missingId: {
      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SpanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListItemSearchAutoCompleteBinding((LinearLayout) rootView, ivSearchIcon, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a full name such as
    // com.bralador.bralador:id/tvTitle, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
