/*
 * Binds the activity_other_profile layout, whose root is a LinearLayout holding a FrameLayout
 * container and an included toolbar. bind finds the container first, then the toolbar view. It
 * wraps the toolbar view in ToolbarMainScreenBinding, so callers get typed access to the toolbar's
 * children. A missing child makes bind throw with that child's resource name.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityOtherProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aopOtherProfileContainer;

  /**
   * Binding of the included toolbar layout, not the included view itself.
   */
  @NonNull
  public final ToolbarMainScreenBinding aopToolbar;

  private ActivityOtherProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout aopOtherProfileContainer, @NonNull ToolbarMainScreenBinding aopToolbar) {
    this.rootView = rootView;
    this.aopOtherProfileContainer = aopOtherProfileContainer;
    this.aopToolbar = aopToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root. Attachment follows only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_other_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // If the container is absent, the toolbar is never looked up, so only aopOtherProfileContainer
    // is named in the exception.
    missingId: {
      id = R.id.aopOtherProfileContainer;
      FrameLayout aopOtherProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (aopOtherProfileContainer == null) {
        break missingId;
      }

      id = R.id.aopToolbar;
      View aopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aopToolbar == null) {
        break missingId;
      }
      // Wrapped right after its lookup succeeds, before the outer binding is constructed.
      ToolbarMainScreenBinding bindingAopToolbar = ToolbarMainScreenBinding.bind(aopToolbar);

      // The root is cast to LinearLayout, so the layout must have that as its top element or a
      // ClassCastException follows.
      return new ActivityOtherProfileBinding((LinearLayout) rootView, aopOtherProfileContainer,
          bindingAopToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
