/*
 * Binds a layout with a LinearLayout root to a typed field for its single ImageButton, debugBug.
 * inflate creates the root and hands it to bind. bind looks the button up by ID and throws naming
 * that ID if it is absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class DebugBugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton debugBug;

  private DebugBugBinding(@NonNull LinearLayout rootView, @NonNull ImageButton debugBug) {
    this.rootView = rootView;
    this.debugBug = debugBug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugBugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugBugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root; passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.debug_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugBugBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.debugBug;
      ImageButton debugBug = ViewBindings.findChildViewById(rootView, id);
      if (debugBug == null) {
        break missingId;
      }

      // Reached only when debugBug was found; the root must still be a LinearLayout, or this cast
      // throws ClassCastException.
      return new DebugBugBinding((LinearLayout) rootView, debugBug);
    }
    // With one lookup, id can only be R.id.debugBug here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
