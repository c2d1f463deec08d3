/*
 * Binds the certified_helper_progress_item layout, rooted in a ConstraintLayout, to a description
 * TextView, an ImageView and a title TextView. inflate builds the tree and passes it to bind,
 * which resolves the three children in order and throws naming the first missing one.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class MideZoProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.ca_description; the other two fields likewise come from ca_iv_vi and
   * ca_title.
   */
  @NonNull
  public final TextView caDescription;

  @NonNull
  public final ImageView caIvVi;

  @NonNull
  public final TextView caTitle;

  private MideZoProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caDescription, @NonNull ImageView caIvVi, @NonNull TextView caTitle) {
    this.rootView = rootView;
    this.caDescription = caDescription;
    this.caIvVi = caIvVi;
    this.caTitle = caTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MideZoProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MideZoProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without being attached; addView below attaches it, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.certified_helper_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MideZoProgressItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, with the description present but ca_iv_vi absent, the second lookup breaks and
    // the message names ca_iv_vi.
    missingId: {
      id = R.id.ca_description;
      TextView caDescription = ViewBindings.findChildViewById(rootView, id);
      if (caDescription == null) {
        break missingId;
      }

      id = R.id.ca_iv_vi;
      ImageView caIvVi = ViewBindings.findChildViewById(rootView, id);
      if (caIvVi == null) {
        break missingId;
      }

      id = R.id.ca_title;
      TextView caTitle = ViewBindings.findChildViewById(rootView, id);
      if (caTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another type throws ClassCastException after
      // all three children were found.
      return new MideZoProgressItemBinding((ConstraintLayout) rootView, caDescription,
          caIvVi, caTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
