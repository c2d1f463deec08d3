/*
 * Wraps a dialog layout rooted in a ConstraintLayout: a card, a divider view, a LinearLayout, two
 * images, three texts, an AppCompatButton and a privacy text. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each child by id and hands them all to the
 * private constructor. The sdlLandeNiaLayout field and getRoot return the same object, the root
 * itself.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * Holds the views of humana_pre_landenia_dialog_layout. Every field is non-null once a binding
 * exists, because bind throws rather than return a partial binding.
 */
public final class HumanaPreLandeniaDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvShape;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llShield;

  @NonNull
  public final TextView sadCaption;

  @NonNull
  public final ImageView sadCloseBtn;

  @NonNull
  public final ImageView sadImage;

  @NonNull
  public final AppCompatButton sadNextBtn;

  @NonNull
  public final TextView sadSubTitle;

  @NonNull
  public final TextView sadTitle;

  /**
   * Same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout sdlLandeNiaLayout;

  @NonNull
  public final TextView tvPrivacy;

  private HumanaPreLandeniaDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvShape, @NonNull View line, @NonNull LinearLayout llShield,
      @NonNull TextView sadCaption, @NonNull ImageView sadCloseBtn, @NonNull ImageView sadImage,
      @NonNull AppCompatButton sadNextBtn, @NonNull TextView sadSubTitle,
      @NonNull TextView sadTitle, @NonNull ConstraintLayout sdlLandeNiaLayout,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.cvShape = cvShape;
    this.line = line;
    this.llShield = llShield;
    this.sadCaption = sadCaption;
    this.sadCloseBtn = sadCloseBtn;
    this.sadImage = sadImage;
    this.sadNextBtn = sadNextBtn;
    this.sadSubTitle = sadSubTitle;
    this.sadTitle = sadTitle;
    this.sdlLandeNiaLayout = sdlLandeNiaLayout;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and is not attached; the caller must
   * place getRoot in a view tree itself.
   */
  @NonNull
  public static HumanaPreLandeniaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HumanaPreLandeniaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make matching layout params, and false stops it attaching.
    // With attaching on, inflate would return the parent instead of this layout's root, and bind
    // needs that root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.humana_pre_landenia_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout. If cv_shape and tv_privacy
   * are both absent, the message names cv_shape, because its lookup runs first.
   */
  @NonNull
  public static HumanaPreLandeniaDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw below, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.cv_shape;
      CardView cvShape = ViewBindings.findChildViewById(rootView, id);
      if (cvShape == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_shield;
      LinearLayout llShield = ViewBindings.findChildViewById(rootView, id);
      if (llShield == null) {
        break missingId;
      }

      id = R.id.sadCaption;
      TextView sadCaption = ViewBindings.findChildViewById(rootView, id);
      if (sadCaption == null) {
        break missingId;
      }

      id = R.id.sadCloseBtn;
      ImageView sadCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (sadCloseBtn == null) {
        break missingId;
      }

      id = R.id.sadImage;
      ImageView sadImage = ViewBindings.findChildViewById(rootView, id);
      if (sadImage == null) {
        break missingId;
      }

      id = R.id.sadNextBtn;
      AppCompatButton sadNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (sadNextBtn == null) {
        break missingId;
      }

      id = R.id.sadSubTitle;
      TextView sadSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (sadSubTitle == null) {
        break missingId;
      }

      id = R.id.sadTitle;
      TextView sadTitle = ViewBindings.findChildViewById(rootView, id);
      if (sadTitle == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only beneath the root, never the root
      // itself. id keeps the sadTitle value here, but no break can happen before the next
      // reassignment.
      ConstraintLayout sdlLandeNiaLayout = (ConstraintLayout) rootView;

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new HumanaPreLandeniaDialogLayoutBinding((ConstraintLayout) rootView, cvShape, line,
          llShield, sadCaption, sadCloseBtn, sadImage, sadNextBtn, sadSubTitle, sadTitle,
          sdlLandeNiaLayout, tvPrivacy);
    }
    // Reached only through a break. getResourceName turns the number into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
