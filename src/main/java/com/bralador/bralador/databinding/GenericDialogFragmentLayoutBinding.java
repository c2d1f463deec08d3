/*
 * Wraps the views of the generic_dialog_fragment_layout resource so callers reach them through
 * typed fields instead of repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up each required child by id, checks that it exists and hands all of them to the private
 * constructor. The binding's fields are final, and every one of them refers into the single view
 * tree held as rootView.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class GenericDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gdflCloseBtn;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout gdflContainer;

  @NonNull
  public final AppCompatButton gdflDoneBtn;

  @NonNull
  public final ImageView gdflImage;

  @NonNull
  public final TextView gdflSubTitle;

  @NonNull
  public final TextView gdflTitle;

  private GenericDialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gdflCloseBtn, @NonNull ConstraintLayout gdflContainer,
      @NonNull AppCompatButton gdflDoneBtn, @NonNull ImageView gdflImage,
      @NonNull TextView gdflSubTitle, @NonNull TextView gdflTitle) {
    this.rootView = rootView;
    this.gdflCloseBtn = gdflCloseBtn;
    this.gdflContainer = gdflContainer;
    this.gdflDoneBtn = gdflDoneBtn;
    this.gdflImage = gdflImage;
    this.gdflSubTitle = gdflSubTitle;
    this.gdflTitle = gdflTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout's own root, which bind needs; parent is still
    // passed so that root gets layout params suited to it. When attachToParent is true, parent
    // must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.generic_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Children are looked up in declaration order, so when several are missing the message names
      // the first one; for example, with both gdflImage and gdflTitle absent it reports gdflImage.
      id = R.id.gdflCloseBtn;
      ImageView gdflCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (gdflCloseBtn == null) {
        break missingId;
      }

      // Cast without a check: a root that is not a ConstraintLayout throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout gdflContainer = (ConstraintLayout) rootView;

      id = R.id.gdflDoneBtn;
      AppCompatButton gdflDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (gdflDoneBtn == null) {
        break missingId;
      }

      id = R.id.gdflImage;
      ImageView gdflImage = ViewBindings.findChildViewById(rootView, id);
      if (gdflImage == null) {
        break missingId;
      }

      id = R.id.gdflSubTitle;
      TextView gdflSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (gdflSubTitle == null) {
        break missingId;
      }

      id = R.id.gdflTitle;
      TextView gdflTitle = ViewBindings.findChildViewById(rootView, id);
      if (gdflTitle == null) {
        break missingId;
      }

      return new GenericDialogFragmentLayoutBinding((ConstraintLayout) rootView, gdflCloseBtn,
          gdflContainer, gdflDoneBtn, gdflImage, gdflSubTitle, gdflTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
