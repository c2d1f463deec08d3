/*
 * Keeps typed references to the views of the phone-code entry layout, so callers reach them
 * without repeated ID lookups. Both inflate methods build the view tree from the layout resource
 * and pass its root to bind. bind finds each required child by ID and then creates the holder
 * through the private constructor. bind either returns a holder with every field set or throws, so
 * no field is ever null.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.OnBoardingErrorView;

public final class ActivityLoginPhoneEnterCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OnBoardingErrorView alcErrorView;

  @NonNull
  public final PinView etPinView;

  @NonNull
  public final LinearLayout tryAgainContainer;

  @NonNull
  public final TextView tvSentTo;

  @NonNull
  public final TextView tvTryAgain;

  @NonNull
  public final TextView tvWrongCode;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityLoginPhoneEnterCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull OnBoardingErrorView alcErrorView, @NonNull PinView etPinView,
      @NonNull LinearLayout tryAgainContainer, @NonNull TextView tvSentTo,
      @NonNull TextView tvTryAgain, @NonNull TextView tvWrongCode) {
    this.rootView = rootView;
    this.alcErrorView = alcErrorView;
    this.etPinView = etPinView;
    this.tryAgainContainer = tryAgainContainer;
    this.tvSentTo = tvSentTo;
    this.tvTryAgain = tvTryAgain;
    this.tvWrongCode = tvWrongCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params for the root.
    // Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_phone_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneEnterCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup. A break out of this labeled block therefore
    // leaves id naming the first missing view in this order, and later views go unchecked.
    missingId: {
      id = R.id.alc_error_view;
      OnBoardingErrorView alcErrorView = ViewBindings.findChildViewById(rootView, id);
      if (alcErrorView == null) {
        break missingId;
      }

      id = R.id.etPinView;
      PinView etPinView = ViewBindings.findChildViewById(rootView, id);
      if (etPinView == null) {
        break missingId;
      }

      id = R.id.tryAgainContainer;
      LinearLayout tryAgainContainer = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainContainer == null) {
        break missingId;
      }

      id = R.id.tvSentTo;
      TextView tvSentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSentTo == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = R.id.tvWrongCode;
      TextView tvWrongCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongCode == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityLoginPhoneEnterCodeBinding((RelativeLayout) rootView, alcErrorView,
          etPinView, tryAgainContainer, tvSentTo, tvTryAgain, tvWrongCode);
    }
    // The numeric ID becomes its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
