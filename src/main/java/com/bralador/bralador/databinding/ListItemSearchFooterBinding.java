/*
 * Wraps the list_item_search_footer layout, holding its arrow icon, its title and the root as
 * rootItem. inflate builds the views and bind resolves them, checking each lookup. A missing child
 * makes bind throw NullPointerException naming that id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemSearchFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * rootItem is the root view itself, not a separate child, so it holds the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final TextView tvTitle;

  private ListItemSearchFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout rootItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rootItem = rootItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false prevents the inflater from adding the view, so the explicit addView below is
    // the only attach step.
    View root = inflater.inflate(R.layout.list_item_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths and direct callers meet in bind, so the checks there apply to every way
    // of getting a binding.
    return bind(root);
  }

  @NonNull
  public static ListItemSearchFooterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // ivArrow is checked first, then tvTitle. Any break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root is taken as a LinearLayout without any lookup; a root of another type would fail
      // with ClassCastException.
      LinearLayout rootItem = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemSearchFooterBinding((LinearLayout) rootView, ivArrow, rootItem, tvTitle);
    }
    // getResourceName converts the int id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
