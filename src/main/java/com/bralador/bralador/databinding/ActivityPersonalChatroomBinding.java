/*
 * Binds the activity_personal_chatroom layout, giving typed access to three FrameLayouts, two
 * RecyclerViews, an included item layout, a NewMessageButton, a rating bar with its
 * ConstraintLayout, an image, a text view and a toolbar. inflate creates the tree and bind
 * resolves twelve children in a fixed order, wrapping the included item in
 * ListItemIceBreakerBinding. The RelativeLayout root is exposed twice, through getRoot and as
 * rootLayout. If any looked-up child is absent, bind throws an exception naming the first one
 * missing.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.NewMessageButton;

public final class ActivityPersonalChatroomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout chatBox;

  @NonNull
  public final FrameLayout iceBreakersContainers;

  /**
   * Binding for the included item layout, built from the view found under icebreakersHighestItem.
   */
  @NonNull
  public final ListItemIceBreakerBinding icebreakersHighestItem;

  @NonNull
  public final RecyclerView icebreakersRv;

  @NonNull
  public final RecyclerView list;

  /**
   * The view under this id must be a NewMessageButton; a view of another class makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final NewMessageButton newMessageButton;

  @NonNull
  public final ImageView pcaDismiss;

  @NonNull
  public final ConstraintLayout pcaRateContainer;

  @NonNull
  public final AppCompatRatingBar pcaRatingBar;

  @NonNull
  public final TextView pcaTv;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout tagsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is its only caller and passes fourteen checked references, rootView and
   * rootLayout among them.
   */
  private ActivityPersonalChatroomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout chatBox, @NonNull FrameLayout iceBreakersContainers,
      @NonNull ListItemIceBreakerBinding icebreakersHighestItem,
      @NonNull RecyclerView icebreakersRv, @NonNull RecyclerView list,
      @NonNull NewMessageButton newMessageButton, @NonNull ImageView pcaDismiss,
      @NonNull ConstraintLayout pcaRateContainer, @NonNull AppCompatRatingBar pcaRatingBar,
      @NonNull TextView pcaTv, @NonNull RelativeLayout rootLayout, @NonNull FrameLayout tagsList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chatBox = chatBox;
    this.iceBreakersContainers = iceBreakersContainers;
    this.icebreakersHighestItem = icebreakersHighestItem;
    this.icebreakersRv = icebreakersRv;
    this.list = list;
    this.newMessageButton = newMessageButton;
    this.pcaDismiss = pcaDismiss;
    this.pcaRateContainer = pcaRateContainer;
    this.pcaRatingBar = pcaRatingBar;
    this.pcaTv = pcaTv;
    this.rootLayout = rootLayout;
    this.tagsList = tagsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_personal_chatroom, parent, false);
    // addView runs only for a true flag, which then requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalChatroomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Order matters for the message: with both pca_tv and toolbar absent, the break occurs at
    // pca_tv, so toolbar is never checked.
    missingId: {
      id = R.id.chatBox;
      FrameLayout chatBox = ViewBindings.findChildViewById(rootView, id);
      if (chatBox == null) {
        break missingId;
      }

      id = R.id.iceBreakersContainers;
      FrameLayout iceBreakersContainers = ViewBindings.findChildViewById(rootView, id);
      if (iceBreakersContainers == null) {
        break missingId;
      }

      id = R.id.icebreakersHighestItem;
      View icebreakersHighestItem = ViewBindings.findChildViewById(rootView, id);
      if (icebreakersHighestItem == null) {
        break missingId;
      }
      // The included view is wrapped before the lookups continue, giving callers typed access to
      // the item's children.
      ListItemIceBreakerBinding bindingIcebreakersHighestItem = ListItemIceBreakerBinding.bind(icebreakersHighestItem);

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

      id = R.id.pca_dismiss;
      ImageView pcaDismiss = ViewBindings.findChildViewById(rootView, id);
      if (pcaDismiss == null) {
        break missingId;
      }

      id = R.id.pca_rate_container;
      ConstraintLayout pcaRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (pcaRateContainer == null) {
        break missingId;
      }

      id = R.id.pca_rating_bar;
      AppCompatRatingBar pcaRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (pcaRatingBar == null) {
        break missingId;
      }

      id = R.id.pca_tv;
      TextView pcaTv = ViewBindings.findChildViewById(rootView, id);
      if (pcaTv == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it is taken by cast rather than looked up;
      // findChildViewById searches only below the root.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tagsList;
      FrameLayout tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object, and both casts need a RelativeLayout
      // root.
      return new ActivityPersonalChatroomBinding((RelativeLayout) rootView, chatBox,
          iceBreakersContainers, bindingIcebreakersHighestItem, icebreakersRv, list,
          newMessageButton, pcaDismiss, pcaRateContainer, pcaRatingBar, pcaTv, rootLayout, tagsList,
          toolbar);
    }
    // Converts the id that caused the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
