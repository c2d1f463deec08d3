/*
 * Binds a layout with a NestedScrollView root to typed fields for one TextInputEditText and for
 * the scroll view itself. inflate creates the root, and bind looks up the edit text by ID. The
 * parent field is the root itself rather than a looked-up child, so parent and getRoot() return
 * the same view.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralador.bralador.R;

public final class DynamicSizeInputFieldBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText aabmuDescriptionEt;

  /**
   * Shares its name with the inflate parameter but is unrelated to it: this is the layout's own
   * root, not the ViewGroup passed to inflate.
   */
  @NonNull
  public final NestedScrollView parent;

  private DynamicSizeInputFieldBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText aabmuDescriptionEt, @NonNull NestedScrollView parent) {
    this.rootView = rootView;
    this.aabmuDescriptionEt = aabmuDescriptionEt;
    this.parent = parent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicSizeInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicSizeInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dynamic_size_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicSizeInputFieldBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.aabmuDescriptionEt;
      TextInputEditText aabmuDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (aabmuDescriptionEt == null) {
        break missingId;
      }

      // Assigned from the root with no lookup, so it cannot trigger the missing-view exception; a
      // root that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView parent = (NestedScrollView) rootView;

      return new DynamicSizeInputFieldBinding((NestedScrollView) rootView, aabmuDescriptionEt,
          parent);
    }
    // Only aabmuDescriptionEt can be named here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
