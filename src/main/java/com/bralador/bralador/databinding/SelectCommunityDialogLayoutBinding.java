/*
 * Wraps the select_community_dialog_layout resource in typed fields. inflate builds the view tree,
 * bind finds its list and two text views by id, and the private constructor stores them with the
 * root in final fields. An instance comes only from inflate or bind, so every field is non-null
 * once a caller holds one.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class SelectCommunityDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView scdlListRv;

  @NonNull
  public final TextView scdlTitle;

  @NonNull
  public final TextView scdlTitleIcon;

  private SelectCommunityDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView scdlListRv, @NonNull TextView scdlTitle,
      @NonNull TextView scdlTitleIcon) {
    this.rootView = rootView;
    this.scdlListRv = scdlListRv;
    this.scdlTitle = scdlTitle;
    this.scdlTitleIcon = scdlTitleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout parameters;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static SelectCommunityDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCommunityDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters and is always told not to attach.
    // Attaching happens below, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.select_community_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCommunityDialogLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.scdlListRv;
      RecyclerView scdlListRv = ViewBindings.findChildViewById(rootView, id);
      if (scdlListRv == null) {
        break missingId;
      }

      id = R.id.scdlTitle;
      TextView scdlTitle = ViewBindings.findChildViewById(rootView, id);
      if (scdlTitle == null) {
        break missingId;
      }

      id = R.id.scdlTitleIcon;
      TextView scdlTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scdlTitleIcon == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new SelectCommunityDialogLayoutBinding((LinearLayout) rootView, scdlListRv, scdlTitle,
          scdlTitleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
