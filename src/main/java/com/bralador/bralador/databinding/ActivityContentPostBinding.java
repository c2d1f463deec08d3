/*
 * Binds the content post screen: a ConstraintLayout root with a FragmentContainerView, a
 * LinearLayout container, a NestedScrollView, a ProgressBar and three included layouts. bind looks
 * up the children by id in declaration order. For each included layout, it first finds the top
 * view, then wraps it in that layout's own binding. The contributors, toolbar and caption sections
 * are therefore exposed as nested bindings. The first missing id stops the process with a
 * NullPointerException.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityContentPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView acpCommentsFragmentContainer;

  /**
   * A nested binding for an included layout; its views are fields of
   * ContentPostContributorsLayoutBinding, and its root is reached through getRoot().
   */
  @NonNull
  public final ContentPostContributorsLayoutBinding acpContributors;

  @NonNull
  public final LinearLayout acpDynamicComponentsContainer;

  @NonNull
  public final NestedScrollView acpNestedScroll;

  @NonNull
  public final ProgressBar acpProgressBar;

  @NonNull
  public final ToolbarMainScreenBinding acpToolbar;

  /**
   * The field name is the include's id, container_content_post_caption_layout, converted from
   * snake case to camel case.
   */
  @NonNull
  public final ContentPostCaptionLayoutBinding containerContentPostCaptionLayout;

  /**
   * Takes the nested bindings bind has already built, not raw views, so each included section
   * arrives already bound.
   */
  private ActivityContentPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView acpCommentsFragmentContainer,
      @NonNull ContentPostContributorsLayoutBinding acpContributors,
      @NonNull LinearLayout acpDynamicComponentsContainer,
      @NonNull NestedScrollView acpNestedScroll, @NonNull ProgressBar acpProgressBar,
      @NonNull ToolbarMainScreenBinding acpToolbar,
      @NonNull ContentPostCaptionLayoutBinding containerContentPostCaptionLayout) {
    this.rootView = rootView;
    this.acpCommentsFragmentContainer = acpCommentsFragmentContainer;
    this.acpContributors = acpContributors;
    this.acpDynamicComponentsContainer = acpDynamicComponentsContainer;
    this.acpNestedScroll = acpNestedScroll;
    this.acpProgressBar = acpProgressBar;
    this.acpToolbar = acpToolbar;
    this.containerContentPostCaptionLayout = containerContentPostCaptionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_content_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentPostBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.acpCommentsFragmentContainer;
      // The FragmentContainerView is only located here; putting a fragment into it is left to the
      // caller.
      FragmentContainerView acpCommentsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (acpCommentsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.acpContributors;
      // Looked up as a plain View; the included layout's binding is built from it in the next step
      // only if it exists.
      View acpContributors = ViewBindings.findChildViewById(rootView, id);
      if (acpContributors == null) {
        break missingId;
      }
      ContentPostContributorsLayoutBinding binding_acpContributors = ContentPostContributorsLayoutBinding.bind(acpContributors);

      id = R.id.acpDynamicComponentsContainer;
      LinearLayout acpDynamicComponentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (acpDynamicComponentsContainer == null) {
        break missingId;
      }

      id = R.id.acpNestedScroll;
      NestedScrollView acpNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (acpNestedScroll == null) {
        break missingId;
      }

      id = R.id.acpProgressBar;
      ProgressBar acpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (acpProgressBar == null) {
        break missingId;
      }

      id = R.id.acpToolbar;
      View acpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acpToolbar == null) {
        break missingId;
      }
      // Built before the caption lookup, so this nested binding is constructed even when the
      // caption view turns out to be missing and bind then throws.
      ToolbarMainScreenBinding binding_acpToolbar = ToolbarMainScreenBinding.bind(acpToolbar);

      // The resource id is in snake case while the field is in camel case; the error path reports
      // this snake-case resource name.
      id = R.id.container_content_post_caption_layout;
      View containerContentPostCaptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerContentPostCaptionLayout == null) {
        break missingId;
      }
      ContentPostCaptionLayoutBinding binding_containerContentPostCaptionLayout = ContentPostCaptionLayoutBinding.bind(containerContentPostCaptionLayout);

      // Passes the binding_ objects in the three include slots; each slot has its own binding
      // type, so mixing them up would not compile.
      return new ActivityContentPostBinding((ConstraintLayout) rootView,
          acpCommentsFragmentContainer, binding_acpContributors, acpDynamicComponentsContainer,
          acpNestedScroll, acpProgressBar, binding_acpToolbar,
          binding_containerContentPostCaptionLayout);
    }
    // Converts whichever id was last assigned before the break, so a missing toolbar yields a name
    // ending in id/acpToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
