/*
 * Holds typed references to the views of R.layout.ask_for_advice_input_layout, so callers reach
 * them as fields instead of repeating id lookups. Control runs from inflate(inflater) to
 * inflate(inflater, parent, attachToParent) to bind(root) to the private constructor. bind can
 * also be called directly on a tree that is already inflated. Every lookup must succeed before the
 * constructor runs, so a built instance never holds a null view, and a missing id ends in a
 * NullPointerException naming it. All fields are final and set once, so each instance stays tied
 * to one view tree.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class AskForAdviceInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView afaifBackBtn;

  @NonNull
  public final NestedScrollView afaifContentScroll;

  @NonNull
  public final TextView afaifNextTv;

  @NonNull
  public final LinearLayout afaifPostContainer;

  @NonNull
  public final EditText afaifPostDescriptionEt;

  @NonNull
  public final TextView afaifPostOptionalTv;

  @NonNull
  public final TextView afaifPostTv;

  @NonNull
  public final ProgressBar afaifProgressBar;

  @NonNull
  public final View afaifSeparator;

  @NonNull
  public final ConstraintLayout afaifTextInputMAinContainer;

  @NonNull
  public final LinearLayout afaifTitleContainer;

  @NonNull
  public final TextView afaifTitleCounterTv;

  @NonNull
  public final EditText afaifTitleDescriptionEt;

  @NonNull
  public final TextView afaifTitleTv;

  @NonNull
  public final Toolbar afaifToolbar;

  @NonNull
  public final TextView afaifToolbarTitleTv;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree;
   * the constructor only stores the references.
   */
  private AskForAdviceInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView afaifBackBtn, @NonNull NestedScrollView afaifContentScroll,
      @NonNull TextView afaifNextTv, @NonNull LinearLayout afaifPostContainer,
      @NonNull EditText afaifPostDescriptionEt, @NonNull TextView afaifPostOptionalTv,
      @NonNull TextView afaifPostTv, @NonNull ProgressBar afaifProgressBar,
      @NonNull View afaifSeparator, @NonNull ConstraintLayout afaifTextInputMAinContainer,
      @NonNull LinearLayout afaifTitleContainer, @NonNull TextView afaifTitleCounterTv,
      @NonNull EditText afaifTitleDescriptionEt, @NonNull TextView afaifTitleTv,
      @NonNull Toolbar afaifToolbar, @NonNull TextView afaifToolbarTitleTv) {
    this.rootView = rootView;
    this.afaifBackBtn = afaifBackBtn;
    this.afaifContentScroll = afaifContentScroll;
    this.afaifNextTv = afaifNextTv;
    this.afaifPostContainer = afaifPostContainer;
    this.afaifPostDescriptionEt = afaifPostDescriptionEt;
    this.afaifPostOptionalTv = afaifPostOptionalTv;
    this.afaifPostTv = afaifPostTv;
    this.afaifProgressBar = afaifProgressBar;
    this.afaifSeparator = afaifSeparator;
    this.afaifTextInputMAinContainer = afaifTextInputMAinContainer;
    this.afaifTitleContainer = afaifTitleContainer;
    this.afaifTitleCounterTv = afaifTitleCounterTv;
    this.afaifTitleDescriptionEt = afaifTitleDescriptionEt;
    this.afaifTitleTv = afaifTitleTv;
    this.afaifToolbar = afaifToolbar;
    this.afaifToolbarTitleTv = afaifToolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AskForAdviceInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskForAdviceInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that suit the
    // parent, while attaching is done separately below; a caller passing attachToParent as true
    // must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.ask_for_advice_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order, and id always holds the id being tried, so on failure it
   * names the first missing view. Example: if afaifBackBtn is found but afaifContentScroll is
   * absent, the block exits with id equal to R.id.afaifContentScroll, and the message ends with
   * that view's resource name.
   */
  @NonNull
  public static AskForAdviceInputLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported by resource name.
    int id;
    // Leaving the labelled block by break skips the return, so control can reach the throw below
    // only when a lookup has failed.
    missingId: {
      id = R.id.afaifBackBtn;
      ImageView afaifBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (afaifBackBtn == null) {
        break missingId;
      }

      id = R.id.afaifContentScroll;
      NestedScrollView afaifContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (afaifContentScroll == null) {
        break missingId;
      }

      id = R.id.afaifNextTv;
      TextView afaifNextTv = ViewBindings.findChildViewById(rootView, id);
      if (afaifNextTv == null) {
        break missingId;
      }

      id = R.id.afaifPostContainer;
      LinearLayout afaifPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (afaifPostContainer == null) {
        break missingId;
      }

      id = R.id.afaifPostDescriptionEt;
      EditText afaifPostDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (afaifPostDescriptionEt == null) {
        break missingId;
      }

      id = R.id.afaifPostOptionalTv;
      TextView afaifPostOptionalTv = ViewBindings.findChildViewById(rootView, id);
      if (afaifPostOptionalTv == null) {
        break missingId;
      }

      id = R.id.afaifPostTv;
      TextView afaifPostTv = ViewBindings.findChildViewById(rootView, id);
      if (afaifPostTv == null) {
        break missingId;
      }

      id = R.id.afaifProgressBar;
      ProgressBar afaifProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (afaifProgressBar == null) {
        break missingId;
      }

      id = R.id.afaifSeparator;
      View afaifSeparator = ViewBindings.findChildViewById(rootView, id);
      if (afaifSeparator == null) {
        break missingId;
      }

      id = R.id.afaifTextInputMAinContainer;
      ConstraintLayout afaifTextInputMAinContainer = ViewBindings.findChildViewById(rootView, id);
      if (afaifTextInputMAinContainer == null) {
        break missingId;
      }

      id = R.id.afaifTitleContainer;
      LinearLayout afaifTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (afaifTitleContainer == null) {
        break missingId;
      }

      id = R.id.afaifTitleCounterTv;
      TextView afaifTitleCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (afaifTitleCounterTv == null) {
        break missingId;
      }

      id = R.id.afaifTitleDescriptionEt;
      EditText afaifTitleDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (afaifTitleDescriptionEt == null) {
        break missingId;
      }

      id = R.id.afaifTitleTv;
      TextView afaifTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (afaifTitleTv == null) {
        break missingId;
      }

      id = R.id.afaifToolbar;
      Toolbar afaifToolbar = ViewBindings.findChildViewById(rootView, id);
      if (afaifToolbar == null) {
        break missingId;
      }

      id = R.id.afaifToolbarTitleTv;
      TextView afaifToolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (afaifToolbarTitleTv == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new AskForAdviceInputLayoutBinding((ConstraintLayout) rootView, afaifBackBtn,
          afaifContentScroll, afaifNextTv, afaifPostContainer, afaifPostDescriptionEt,
          afaifPostOptionalTv, afaifPostTv, afaifProgressBar, afaifSeparator,
          afaifTextInputMAinContainer, afaifTitleContainer, afaifTitleCounterTv,
          afaifTitleDescriptionEt, afaifTitleTv, afaifToolbar, afaifToolbarTitleTv);
    }
    // getResourceName gives the package:type/entry form, which reads better in the message than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
