/*
 * Binds the post comments layout, a ConstraintLayout root with a title text and a RecyclerView of
 * comments, to typed fields. inflate creates the tree and hands it to bind. bind checks the list
 * first, then the title, and throws naming whichever is absent first.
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
 * com.bralador.bralador.databinding.FragmentContentPostCommentsBinding
 */
public final class FragmentContentPostCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fcpcCommentsList;

  @NonNull
  public final TextView fcpcTitle;

  private FragmentContentPostCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fcpcCommentsList, @NonNull TextView fcpcTitle) {
    // Only stores references; views are found in bind, so the constructor stays private and every
    // instance comes from bind.
    this.rootView = rootView;
    this.fcpcCommentsList = fcpcCommentsList;
    this.fcpcTitle = fcpcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentPostCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentPostCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root's layout attributes are resolved against it even though attaching
    // waits for the check below.
    View root = inflater.inflate(R.layout.fragment_content_post_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentPostCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fcpcCommentsList;
      RecyclerView fcpcCommentsList = ViewBindings.findChildViewById(rootView, id);
      if (fcpcCommentsList == null) {
        break missingId;
      }

      id = R.id.fcpcTitle;
      TextView fcpcTitle = ViewBindings.findChildViewById(rootView, id);
      if (fcpcTitle == null) {
        break missingId;
      }

      return new FragmentContentPostCommentsBinding((ConstraintLayout) rootView, fcpcCommentsList,
          fcpcTitle);
    }
    // For example, if the layout has the list but lacks fcpcTitle, id still holds R.id.fcpcTitle
    // here and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
