/*
 * Gives typed access to the views of the personal message layout. Inflation produces the view
 * tree, then bind locates each required child by id in turn and builds the nested media preview
 * binding. The private constructor stores them, and getRoot returns the same root the children
 * were found under. A layout lacking any required id makes bind throw a NullPointerException
 * naming that id instead of giving a partial binding.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.LinkPreview;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;

public final class LayoutMessagePersonalBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the cast in bind means the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final LinkPreview linkPreview;

  /**
   * Wrapped in its own binding, so the preview's children are reached through its fields.
   */
  @NonNull
  public final MediaPreviewLayoutBinding mediaPreview;

  @NonNull
  public final SpanTextView message;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final AppCompatButton personalAction;

  private LayoutMessagePersonalBinding(@NonNull LinearLayout rootView, @NonNull TextView createdAt,
      @NonNull LinkPreview linkPreview, @NonNull MediaPreviewLayoutBinding mediaPreview,
      @NonNull SpanTextView message, @NonNull LinearLayout messageLayout,
      @NonNull AppCompatButton personalAction) {
    this.rootView = rootView;
    this.createdAt = createdAt;
    this.linkPreview = linkPreview;
    this.mediaPreview = mediaPreview;
    this.message = message;
    this.messageLayout = messageLayout;
    this.personalAction = personalAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessagePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching happens afterwards through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutMessagePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks createdAt, linkPreview, mediaPreview, message, messageLayout and personalAction in that
   * order and stops at the first one missing; if linkPreview and personalAction are both absent,
   * only linkPreview is reported.
   */
  @NonNull
  public static LayoutMessagePersonalBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.createdAt;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.linkPreview;
      LinkPreview linkPreview = ViewBindings.findChildViewById(rootView, id);
      if (linkPreview == null) {
        break missingId;
      }

      id = R.id.mediaPreview;
      View mediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreview == null) {
        break missingId;
      }
      // Built as soon as the include is found, so anything it throws comes before the checks for
      // message, messageLayout and personalAction.
      MediaPreviewLayoutBinding binding_mediaPreview = MediaPreviewLayoutBinding.bind(mediaPreview);

      id = R.id.message;
      SpanTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Here messageLayout is a child found by id, not the root, unlike
      // messageLayoutIncludedParent in the full message binding.
      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.personalAction;
      AppCompatButton personalAction = ViewBindings.findChildViewById(rootView, id);
      if (personalAction == null) {
        break missingId;
      }

      return new LayoutMessagePersonalBinding((LinearLayout) rootView, createdAt, linkPreview,
          binding_mediaPreview, message, messageLayout, personalAction);
    }
    // Only reached by a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
