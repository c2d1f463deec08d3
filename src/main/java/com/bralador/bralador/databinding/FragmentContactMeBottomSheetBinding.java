/*
 * Binds the contact-me bottom sheet layout to fourteen typed fields. These are the layout helpers
 * (a barrier and two guidelines), the email and phone inputs with their titles, the continue
 * button, the close icon, the body, title and error texts, a success card and an inner container.
 * inflate builds the tree and passes it to bind, which looks up each view in field order and stops
 * at the first one absent, throwing with that view's resource name. The barrier and guidelines are
 * required too, so removing one from the layout breaks binding even though they only position
 * other views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralador.bralador.R;

/**
 * com.bralador.bralador.databinding.FragmentContactMeBottomSheetBinding
 */
public final class FragmentContactMeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline borderEnd;

  @NonNull
  public final Guideline borderStart;

  @NonNull
  public final AppCompatButton btContinue;

  /**
   * Inner container found by child lookup; the outer root is a separate ConstraintLayout reached
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout clUiContainer;

  @NonNull
  public final CardView cvSuccessMsg;

  /**
   * Both inputs are Material TextInputEditText; a plain EditText at these ids would throw
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final TextInputEditText etEmailInput;

  @NonNull
  public final TextInputEditText etPhoneInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentContactMeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Guideline borderEnd, @NonNull Guideline borderStart,
      @NonNull AppCompatButton btContinue, @NonNull ConstraintLayout clUiContainer,
      @NonNull CardView cvSuccessMsg, @NonNull TextInputEditText etEmailInput,
      @NonNull TextInputEditText etPhoneInput, @NonNull ImageView ivClose, @NonNull TextView tvBody,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvError, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.borderEnd = borderEnd;
    this.borderStart = borderStart;
    this.btContinue = btContinue;
    this.clUiContainer = clUiContainer;
    this.cvSuccessMsg = cvSuccessMsg;
    this.etEmailInput = etEmailInput;
    this.etPhoneInput = etPhoneInput;
    this.ivClose = ivClose;
    this.tvBody = tvBody;
    this.tvEmailTitle = tvEmailTitle;
    this.tvError = tvError;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactMeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactMeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching happens by hand below,
    // and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_contact_me_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactMeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, so if several views are absent only the first in this order
    // is named, for example border_end before tv_title.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The layout ids use underscore names while the fields use camel case; R.id.border_end feeds
      // borderEnd, and the others follow the same pattern.
      id = R.id.border_end;
      Guideline borderEnd = ViewBindings.findChildViewById(rootView, id);
      if (borderEnd == null) {
        break missingId;
      }

      id = R.id.border_start;
      Guideline borderStart = ViewBindings.findChildViewById(rootView, id);
      if (borderStart == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      AppCompatButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.cl_ui_container;
      ConstraintLayout clUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (clUiContainer == null) {
        break missingId;
      }

      id = R.id.cv_success_msg;
      CardView cvSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (cvSuccessMsg == null) {
        break missingId;
      }

      id = R.id.et_email_input;
      TextInputEditText etEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (etEmailInput == null) {
        break missingId;
      }

      id = R.id.et_phone_input;
      TextInputEditText etPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; casting the root throws
      // ClassCastException unless the layout's root view is a ConstraintLayout.
      return new FragmentContactMeBottomSheetBinding((ConstraintLayout) rootView, barrier, borderEnd,
          borderStart, btContinue, clUiContainer, cvSuccessMsg, etEmailInput, etPhoneInput, ivClose,
          tvBody, tvEmailTitle, tvError, tvPhoneTitle, tvTitle);
    }
    // Reached only by a break, with id still holding the failed lookup's value, for example
    // R.id.tv_error when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
