/*
 * Binds list_item_content_feed, a CardView-rooted row with four TextViews, two ImageViews, two
 * LinearLayouts and a FrameLayout, plus licfCardContainer, which is the root CardView itself.
 * inflate creates the row and passes it to bind. bind resolves nine children by ID and reuses the
 * root for the container field. If a child is absent, it throws a NullPointerException naming the
 * first ID not found, and no binding is built.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemContentFeedBinding implements ViewBinding {
  /**
   * Root of the inflated row; the same object is also exposed publicly as licfCardContainer.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView licfActionButton;

  /**
   * Same instance as the root returned by getRoot and set in bind without a lookup, so changes
   * made through either reference affect one view.
   */
  @NonNull
  public final CardView licfCardContainer;

  @NonNull
  public final LinearLayout licfContentLayout;

  @NonNull
  public final LinearLayout licfDataLayout;

  @NonNull
  public final TextView licfDescriptionTv;

  @NonNull
  public final ImageView licfFeedContentImage;

  @NonNull
  public final TextView licfUserContextTv;

  @NonNull
  public final ImageView licfUserImage;

  @NonNull
  public final FrameLayout licfUserImageArcBackground;

  @NonNull
  public final TextView licfUserNameTv;

  private ListItemContentFeedBinding(@NonNull CardView rootView,
      @NonNull TextView licfActionButton, @NonNull CardView licfCardContainer,
      @NonNull LinearLayout licfContentLayout, @NonNull LinearLayout licfDataLayout,
      @NonNull TextView licfDescriptionTv, @NonNull ImageView licfFeedContentImage,
      @NonNull TextView licfUserContextTv, @NonNull ImageView licfUserImage,
      @NonNull FrameLayout licfUserImageArcBackground, @NonNull TextView licfUserNameTv) {
    this.rootView = rootView;
    this.licfActionButton = licfActionButton;
    this.licfCardContainer = licfCardContainer;
    this.licfContentLayout = licfContentLayout;
    this.licfDataLayout = licfDataLayout;
    this.licfDescriptionTv = licfDescriptionTv;
    this.licfFeedContentImage = licfFeedContentImage;
    this.licfUserContextTv = licfUserContextTv;
    this.licfUserImage = licfUserImage;
    this.licfUserImageArcBackground = licfUserImageArcBackground;
    this.licfUserNameTv = licfUserNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the CardView root; addView then attaches
    // it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_content_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContentFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the last ID searched, so after a break it identifies the missing child for
      // the error message below.
      id = R.id.licfActionButton;
      TextView licfActionButton = ViewBindings.findChildViewById(rootView, id);
      if (licfActionButton == null) {
        break missingId;
      }

      // licfCardContainer is the root itself, so it is taken by casting rather than found by ID,
      // and id is left unchanged; a root that is not a CardView throws ClassCastException here,
      // before the remaining lookups.
      CardView licfCardContainer = (CardView) rootView;

      id = R.id.licfContentLayout;
      LinearLayout licfContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (licfContentLayout == null) {
        break missingId;
      }

      id = R.id.licfDataLayout;
      LinearLayout licfDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (licfDataLayout == null) {
        break missingId;
      }

      id = R.id.licfDescriptionTv;
      TextView licfDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (licfDescriptionTv == null) {
        break missingId;
      }

      id = R.id.licfFeedContentImage;
      ImageView licfFeedContentImage = ViewBindings.findChildViewById(rootView, id);
      if (licfFeedContentImage == null) {
        break missingId;
      }

      id = R.id.licfUserContextTv;
      TextView licfUserContextTv = ViewBindings.findChildViewById(rootView, id);
      if (licfUserContextTv == null) {
        break missingId;
      }

      id = R.id.licfUserImage;
      ImageView licfUserImage = ViewBindings.findChildViewById(rootView, id);
      if (licfUserImage == null) {
        break missingId;
      }

      // Lookup order follows field order, so if both licfUserImage and licfUserImageArcBackground
      // are missing, only licfUserImage is reported.
      id = R.id.licfUserImageArcBackground;
      FrameLayout licfUserImageArcBackground = ViewBindings.findChildViewById(rootView, id);
      if (licfUserImageArcBackground == null) {
        break missingId;
      }

      id = R.id.licfUserNameTv;
      TextView licfUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (licfUserNameTv == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once, already cast, as
      // licfCardContainer.
      return new ListItemContentFeedBinding((CardView) rootView, licfActionButton,
          licfCardContainer, licfContentLayout, licfDataLayout, licfDescriptionTv,
          licfFeedContentImage, licfUserContextTv, licfUserImage, licfUserImageArcBackground,
          licfUserNameTv);
    }
    // Reached only via a break; getResourceName converts the last attempted ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
