/*
 * Binds the conversations layout to typed fields under a ConstraintLayout root: a
 * SwipeRefreshLayout, a RecyclerView, an error text and an empty-list text. Either inflate
 * overload builds the tree and calls bind. bind finds each required child in a fixed order and
 * builds the holder, or throws naming the first id it could not resolve. Instances are immutable
 * and expose the same root object that was bound.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * com.bralador.bralador.databinding.FragmentConversationsBinding
 */
public final class FragmentConversationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfErrorText;

  @NonNull
  public final RecyclerView cfRecyclerView;

  /**
   * Found by child lookup anywhere below the root, so it need not sit directly inside the root for
   * bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout cfSwipeRefresh;

  @NonNull
  public final TextView emptyList;

  private FragmentConversationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cfErrorText, @NonNull RecyclerView cfRecyclerView,
      @NonNull SwipeRefreshLayout cfSwipeRefresh, @NonNull TextView emptyList) {
    this.rootView = rootView;
    this.cfErrorText = cfErrorText;
    this.cfRecyclerView = cfRecyclerView;
    this.cfSwipeRefresh = cfSwipeRefresh;
    this.emptyList = emptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root; with true, inflate would return
    // the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cfErrorText;
      TextView cfErrorText = ViewBindings.findChildViewById(rootView, id);
      if (cfErrorText == null) {
        break missingId;
      }

      id = R.id.cfRecyclerView;
      RecyclerView cfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cfRecyclerView == null) {
        break missingId;
      }

      id = R.id.cfSwipeRefresh;
      SwipeRefreshLayout cfSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cfSwipeRefresh == null) {
        break missingId;
      }

      // Checked last, so a layout lacking emptyList only fails after the three earlier views have
      // all been found.
      id = R.id.emptyList;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      return new FragmentConversationsBinding((ConstraintLayout) rootView, cfErrorText,
          cfRecyclerView, cfSwipeRefresh, emptyList);
    }
    // For example, with every view present except emptyList, the three earlier lookups pass and
    // the message names the resource for R.id.emptyList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
