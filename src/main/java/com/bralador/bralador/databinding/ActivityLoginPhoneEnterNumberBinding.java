/*
 * Holds the views of the phone-number entry layout: a country code picker, the phone field, a next
 * button, error text and a few containers. inflate creates the tree and always delegates to bind.
 * bind checks eight children in a fixed order and throws on the first one it cannot find. Every
 * public field is final and non-null once a holder exists.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hbb20.CountryCodePicker;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.OnBoardingErrorView;

public final class ActivityLoginPhoneEnterNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OnBoardingErrorView alnErrorView;

  @NonNull
  public final View alnLine;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView supportEmailTv;

  @NonNull
  public final TextView tvAlnError;

  /**
   * Private; bind supplies every argument only after checking it for null.
   */
  private ActivityLoginPhoneEnterNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull OnBoardingErrorView alnErrorView, @NonNull View alnLine,
      @NonNull CountryCodePicker ccp, @NonNull EditText etPhone,
      @NonNull FloatingActionButton fabNext, @NonNull LinearLayout mainContainer,
      @NonNull TextView supportEmailTv, @NonNull TextView tvAlnError) {
    this.rootView = rootView;
    this.alnErrorView = alnErrorView;
    this.alnLine = alnLine;
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.fabNext = fabNext;
    this.mainContainer = mainContainer;
    this.supportEmailTv = supportEmailTv;
    this.tvAlnError = tvAlnError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneEnterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneEnterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params even though attachment is deferred.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login_phone_enter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneEnterNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the exception after this block reports the exact view
    // that was absent. For example, if etPhone and fabNext were both missing, etPhone is named,
    // since fabNext is never searched.
    missingId: {
      id = R.id.aln_error_view;
      OnBoardingErrorView alnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (alnErrorView == null) {
        break missingId;
      }

      id = R.id.aln_line;
      // Requested as a plain View, so any view type with this ID satisfies the check.
      View alnLine = ViewBindings.findChildViewById(rootView, id);
      if (alnLine == null) {
        break missingId;
      }

      id = R.id.ccp;
      // The picker comes from an external library, and only its presence under this ID is checked.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fabNext;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.supportEmailTv;
      TextView supportEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (supportEmailTv == null) {
        break missingId;
      }

      id = R.id.tv_aln_error;
      TextView tvAlnError = ViewBindings.findChildViewById(rootView, id);
      if (tvAlnError == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout; any other root type throws ClassCastException.
      return new ActivityLoginPhoneEnterNumberBinding((RelativeLayout) rootView, alnErrorView,
          alnLine, ccp, etPhone, fabNext, mainContainer, supportEmailTv, tvAlnError);
    }
    // The readable resource name replaces the bare integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
