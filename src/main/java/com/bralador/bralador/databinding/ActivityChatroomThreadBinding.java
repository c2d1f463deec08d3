/*
 * Binds the chat room thread layout, R.layout.activity_chatroom_thread, to typed fields. inflate
 * builds the tree and calls bind. bind finds each required child by id in a fixed order, then
 * either builds the binding or throws for the first view it cannot find. Several views match the
 * chat room screen's binding, but this one adds a toolbar and an endLiveSessionPlaceholder frame
 * and has none of the tooltip or animation views.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.NewMessageButton;

/**
 * Holds nine view references plus the root, all final and set once by the private constructor.
 */
public final class ActivityChatroomThreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout chatBox;

  @NonNull
  public final FrameLayout endLiveSessionPlaceholder;

  @NonNull
  public final RecyclerView icebreakersRv;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NewMessageButton newMessageButton;

  @NonNull
  public final FrameLayout replyBox;

  /**
   * Always the same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout tagsList;

  /**
   * An AppCompat Toolbar, not android.widget.Toolbar; the view with this id must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar twoLinesToolbar;

  private ActivityChatroomThreadBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout chatBox, @NonNull FrameLayout endLiveSessionPlaceholder,
      @NonNull RecyclerView icebreakersRv, @NonNull RecyclerView list,
      @NonNull NewMessageButton newMessageButton, @NonNull FrameLayout replyBox,
      @NonNull RelativeLayout rootLayout, @NonNull FrameLayout tagsList,
      @NonNull Toolbar twoLinesToolbar) {
    this.rootView = rootView;
    this.chatBox = chatBox;
    this.endLiveSessionPlaceholder = endLiveSessionPlaceholder;
    this.icebreakersRv = icebreakersRv;
    this.list = list;
    this.newMessageButton = newMessageButton;
    this.replyBox = replyBox;
    this.rootLayout = rootLayout;
    this.tagsList = tagsList;
    this.twoLinesToolbar = twoLinesToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatroomThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatroomThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the inflater build layout params for that parent,
    // while the addView below does the attaching. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_chatroom_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatroomThreadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step records id before searching, so after a break the failed id is still in id, and
    // lookups after the first failure are skipped.
    missingId: {
      id = R.id.chatBox;
      FrameLayout chatBox = ViewBindings.findChildViewById(rootView, id);
      if (chatBox == null) {
        break missingId;
      }

      id = R.id.endLiveSessionPlaceholder;
      FrameLayout endLiveSessionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (endLiveSessionPlaceholder == null) {
        break missingId;
      }

      id = R.id.icebreakersRv;
      RecyclerView icebreakersRv = ViewBindings.findChildViewById(rootView, id);
      if (icebreakersRv == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.newMessageButton;
      NewMessageButton newMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (newMessageButton == null) {
        break missingId;
      }

      id = R.id.replyBox;
      FrameLayout replyBox = ViewBindings.findChildViewById(rootView, id);
      if (replyBox == null) {
        break missingId;
      }

      // This step cannot break: the root is cast to RelativeLayout, and any other root type throws
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tagsList;
      FrameLayout tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.twoLinesToolbar;
      Toolbar twoLinesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (twoLinesToolbar == null) {
        break missingId;
      }

      return new ActivityChatroomThreadBinding((RelativeLayout) rootView, chatBox,
          endLiveSessionPlaceholder, icebreakersRv, list, newMessageButton, replyBox, rootLayout,
          tagsList, twoLinesToolbar);
    }
    // Reports the failed view by resource name; for example, the message ends in
    // id/twoLinesToolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
