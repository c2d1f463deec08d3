/*
 * Binds the activity_create_account layout to typed fields: a RelativeLayout root holding an
 * OnBoardingErrorView, three FormField inputs, a ScrollView, a Button, a LinearLayout, a TextView
 * and two further views. inflate creates the tree and calls bind. bind looks up ten children in
 * declaration order and builds the instance only if all are present. Every field here is a direct
 * view reference; none is a nested binding.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.FormField;
import com.bralador.bralador.ui.views.OnBoardingErrorView;

/**
 * Immutable after construction: every field is final and set once, from bind.
 */
public final class ActivityCreateAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OnBoardingErrorView acaErrorView;

  /**
   * email, ffAcaNickName and password share the FormField type, so code telling them apart must go
   * by field, not by class.
   */
  @NonNull
  public final FormField email;

  @NonNull
  public final FormField ffAcaNickName;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final FormField password;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button signUpButton;

  /**
   * Typed as plain View, so only View methods are available without a cast. It is still required,
   * and bind fails if the layout drops it.
   */
  @NonNull
  public final View spaceForBeingAbleToScrollDoNotRemoveThis;

  /**
   * Declared as RelativeLayout; if that element's tag in the layout changes without this type
   * matching, bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout spaceForButtonDoNotRemoveThis;

  @NonNull
  public final TextView tvAcaExplanation;

  /**
   * Parameter order matches the field order and the arguments passed in bind. Reordering one
   * without the other would silently swap views of the same type, such as two FormFields.
   */
  private ActivityCreateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull OnBoardingErrorView acaErrorView, @NonNull FormField email,
      @NonNull FormField ffAcaNickName, @NonNull LinearLayout layoutName,
      @NonNull FormField password, @NonNull ScrollView scrollView, @NonNull Button signUpButton,
      @NonNull View spaceForBeingAbleToScrollDoNotRemoveThis,
      @NonNull RelativeLayout spaceForButtonDoNotRemoveThis, @NonNull TextView tvAcaExplanation) {
    this.rootView = rootView;
    this.acaErrorView = acaErrorView;
    this.email = email;
    this.ffAcaNickName = ffAcaNickName;
    this.layoutName = layoutName;
    this.password = password;
    this.scrollView = scrollView;
    this.signUpButton = signUpButton;
    this.spaceForBeingAbleToScrollDoNotRemoveThis = spaceForBeingAbleToScrollDoNotRemoveThis;
    this.spaceForButtonDoNotRemoveThis = spaceForButtonDoNotRemoveThis;
    this.tvAcaExplanation = tvAcaExplanation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root even when a parent is supplied; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so with several children absent the exception names the first
    // one in this order, e.g. aca_error_view before email.
    missingId: {
      id = R.id.aca_error_view;
      OnBoardingErrorView acaErrorView = ViewBindings.findChildViewById(rootView, id);
      if (acaErrorView == null) {
        break missingId;
      }

      id = R.id.email;
      // A view with this id but of a class other than FormField fails the assignment with
      // ClassCastException rather than taking the error path.
      FormField email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ff_aca_nick_name;
      FormField ffAcaNickName = ViewBindings.findChildViewById(rootView, id);
      if (ffAcaNickName == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.password;
      FormField password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.spaceForBeingAbleToScrollDoNotRemoveThis;
      View spaceForBeingAbleToScrollDoNotRemoveThis = ViewBindings.findChildViewById(rootView, id);
      if (spaceForBeingAbleToScrollDoNotRemoveThis == null) {
        break missingId;
      }

      id = R.id.spaceForButtonDoNotRemoveThis;
      RelativeLayout spaceForButtonDoNotRemoveThis = ViewBindings.findChildViewById(rootView, id);
      if (spaceForButtonDoNotRemoveThis == null) {
        break missingId;
      }

      id = R.id.tv_aca_explanation;
      TextView tvAcaExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvAcaExplanation == null) {
        break missingId;
      }

      // Only reached once all ten references are non-null; the cast requires the inflated root to
      // be a RelativeLayout.
      return new ActivityCreateAccountBinding((RelativeLayout) rootView, acaErrorView, email,
          ffAcaNickName, layoutName, password, scrollView, signUpButton,
          spaceForBeingAbleToScrollDoNotRemoveThis, spaceForButtonDoNotRemoveThis,
          tvAcaExplanation);
    }
    // id is the constant of the lookup that broke out, so the message carries that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
