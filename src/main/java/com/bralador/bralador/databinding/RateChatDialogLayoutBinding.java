/*
 * Binds the rate-chat dialog layout to typed fields. inflate builds the view tree from
 * R.layout.rate_chat_dialog_layout and passes it to bind, which looks up eleven child views by id
 * and hands them, with the root, to the private constructor. The resulting object only holds
 * references, so callers reach the rating bar, the two switchers, the flex rows, the titles and
 * the done button through its public final fields. getRoot returns the FrameLayout to place on
 * screen. A missing view stops construction with an exception that names its resource id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.bralador.bralador.R;

/**
 * Holds one reference per required view; every field is assigned once in the constructor and never
 * changes, so a binding stays tied to the tree it was built from.
 */
public final class RateChatDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetConstraintRootLayout;

  @NonNull
  public final View bottomSheetConstraintRootLayoutBackground;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ViewFlipper collapsedViewSwitcher;

  /**
   * Although collapsedViewSwitcher is declared as a ViewFlipper, bind requires the view under that
   * id to be a ViewFlipper or a subclass of it, or the assignment there fails with a
   * ClassCastException.
   */
  @NonNull
  public final ViewSwitcher expandedViewSwitcher;

  @NonNull
  public final FlexboxLayout flexNegative;

  @NonNull
  public final FlexboxLayout flexPositive;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView titleThankYou;

  /**
   * Private, so a binding can only be obtained through inflate or bind, which check every view
   * first.
   */
  private RateChatDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomSheetConstraintRootLayout,
      @NonNull View bottomSheetConstraintRootLayoutBackground, @NonNull Button btnDone,
      @NonNull ViewFlipper collapsedViewSwitcher, @NonNull ViewSwitcher expandedViewSwitcher,
      @NonNull FlexboxLayout flexNegative, @NonNull FlexboxLayout flexPositive,
      @NonNull AppCompatRatingBar rating, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView titleThankYou) {
    this.rootView = rootView;
    this.bottomSheetConstraintRootLayout = bottomSheetConstraintRootLayout;
    this.bottomSheetConstraintRootLayoutBackground = bottomSheetConstraintRootLayoutBackground;
    this.btnDone = btnDone;
    this.collapsedViewSwitcher = collapsedViewSwitcher;
    this.expandedViewSwitcher = expandedViewSwitcher;
    this.flexNegative = flexNegative;
    this.flexPositive = flexPositive;
    this.rating = rating;
    this.title1 = title1;
    this.title2 = title2;
    this.titleThankYou = titleThankYou;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateChatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form passes no parent, so the root gets no layout params from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateChatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, while
    // parent, when given, only supplies layout params; addView attaches it afterwards, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.rate_chat_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateChatDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    // The lookups run in this order, and the first null breaks out with id still holding that
    // view's id, so only the earliest missing view is reported; for example, if btnDone and rating
    // are both absent, the message names btnDone.
    missingId: {
      id = R.id.bottomSheetConstraintRootLayout;
      ConstraintLayout bottomSheetConstraintRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetConstraintRootLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetConstraintRootLayoutBackground;
      View bottomSheetConstraintRootLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetConstraintRootLayoutBackground == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.collapsedViewSwitcher;
      ViewFlipper collapsedViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (collapsedViewSwitcher == null) {
        break missingId;
      }

      id = R.id.expandedViewSwitcher;
      ViewSwitcher expandedViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (expandedViewSwitcher == null) {
        break missingId;
      }

      id = R.id.flexNegative;
      FlexboxLayout flexNegative = ViewBindings.findChildViewById(rootView, id);
      if (flexNegative == null) {
        break missingId;
      }

      id = R.id.flexPositive;
      FlexboxLayout flexPositive = ViewBindings.findChildViewById(rootView, id);
      if (flexPositive == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.titleThankYou;
      TextView titleThankYou = ViewBindings.findChildViewById(rootView, id);
      if (titleThankYou == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the root to be a
      // FrameLayout, otherwise a ClassCastException is thrown instead of the missing-view error.
      return new RateChatDialogLayoutBinding((FrameLayout) rootView, bottomSheetConstraintRootLayout,
          bottomSheetConstraintRootLayoutBackground, btnDone, collapsedViewSwitcher,
          expandedViewSwitcher, flexNegative, flexPositive, rating, title1, title2, titleThankYou);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads "Missing required view with ID: com.bralador.bralador:id/btnDone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
