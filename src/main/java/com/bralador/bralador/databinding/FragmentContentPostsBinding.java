/*
 * Binds the content posts layout under a ConstraintLayout root: a title text, a plain View
 * (fcpSectionColor) and a RecyclerView. inflate builds and binds in one step, while bind alone can
 * wrap a tree inflated elsewhere. Lookups run in the order list, fcpSectionColor, title, and the
 * first absent view aborts binding with an exception.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * com.bralador.bralador.databinding.FragmentContentPostsBinding
 */
public final class FragmentContentPostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fcpRv;

  /**
   * Typed as plain View, so any view class at this id satisfies bind; only its absence makes
   * binding fail.
   */
  @NonNull
  public final View fcpSectionColor;

  @NonNull
  public final TextView fcpTitle;

  private FragmentContentPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fcpRv, @NonNull View fcpSectionColor, @NonNull TextView fcpTitle) {
    this.rootView = rootView;
    this.fcpRv = fcpRv;
    this.fcpSectionColor = fcpSectionColor;
    this.fcpTitle = fcpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentPostsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fcpRv;
      RecyclerView fcpRv = ViewBindings.findChildViewById(rootView, id);
      if (fcpRv == null) {
        break missingId;
      }

      id = R.id.fcpSectionColor;
      View fcpSectionColor = ViewBindings.findChildViewById(rootView, id);
      if (fcpSectionColor == null) {
        break missingId;
      }

      id = R.id.fcpTitle;
      TextView fcpTitle = ViewBindings.findChildViewById(rootView, id);
      if (fcpTitle == null) {
        break missingId;
      }

      // This cast is the only type check made on the root; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentContentPostsBinding((ConstraintLayout) rootView, fcpRv, fcpSectionColor,
          fcpTitle);
    }
    // Builds the message from the id of the failed lookup, for example R.id.fcpRv when the list is
    // absent, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
