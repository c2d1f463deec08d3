/*
 * Binds the fragment_welcome_login_bottom_sheet layout, whose root is a ScrollView, to typed
 * fields for its text views, three login buttons, tech-support and terms containers, a divider
 * line and a progress bar. inflate inflates the layout unattached, optionally adds it to a parent,
 * then calls bind, which looks up each child in a fixed order and throws on the first one absent.
 * The progress bar is wrapped in its own MainProgressBarBinding rather than exposed as a raw View,
 * so callers reach it through progressBar.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentWelcomeLoginBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView almAgreeToText;

  @NonNull
  public final TextView almPrivacyText;

  @NonNull
  public final TextView almTechSupportEmail;

  @NonNull
  public final TextView almTechSupportIntro;

  @NonNull
  public final LinearLayout almTechSupportLayout;

  @NonNull
  public final TextView almTechSupportPhone;

  @NonNull
  public final LinearLayout almTechSupportPhoneLayout;

  @NonNull
  public final LinearLayout almTermsAndPrivacyContainer;

  @NonNull
  public final TextView almTermsText;

  @NonNull
  public final Button emailLogin;

  @NonNull
  public final Button googleLogin;

  @NonNull
  public final Button phoneLogin;

  /**
   * Holds the MainProgressBarBinding made in bind from the view with ID progress_bar, not the raw
   * view.
   */
  @NonNull
  public final MainProgressBarBinding progressBar;

  @NonNull
  public final LinearLayout test;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * all fifteen lookups succeed.
   */
  private FragmentWelcomeLoginBottomSheetBinding(@NonNull ScrollView rootView,
      @NonNull TextView almAgreeToText, @NonNull TextView almPrivacyText,
      @NonNull TextView almTechSupportEmail, @NonNull TextView almTechSupportIntro,
      @NonNull LinearLayout almTechSupportLayout, @NonNull TextView almTechSupportPhone,
      @NonNull LinearLayout almTechSupportPhoneLayout,
      @NonNull LinearLayout almTermsAndPrivacyContainer, @NonNull TextView almTermsText,
      @NonNull Button emailLogin, @NonNull Button googleLogin, @NonNull Button phoneLogin,
      @NonNull MainProgressBarBinding progressBar, @NonNull LinearLayout test,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.almAgreeToText = almAgreeToText;
    this.almPrivacyText = almPrivacyText;
    this.almTechSupportEmail = almTechSupportEmail;
    this.almTechSupportIntro = almTechSupportIntro;
    this.almTechSupportLayout = almTechSupportLayout;
    this.almTechSupportPhone = almTechSupportPhone;
    this.almTechSupportPhoneLayout = almTechSupportPhoneLayout;
    this.almTermsAndPrivacyContainer = almTermsAndPrivacyContainer;
    this.almTermsText = almTermsText;
    this.emailLogin = emailLogin;
    this.googleLogin = googleLogin;
    this.phoneLogin = phoneLogin;
    this.progressBar = progressBar;
    this.test = test;
    this.viewLine = viewLine;
  }

  /**
   * Returns the ScrollView cast in bind, the same view that inflate produced.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the add is done by hand so inflate hands bind the ScrollView
    // itself; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_welcome_login_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeLoginBottomSheetBinding bind(@NonNull View rootView) {
    // The current ID is kept so the first missing view can be named in the exception.
    int id;
    // For example, if almTermsText is missing, the eight lookups before it succeed, id is left at
    // R.id.almTermsText, the break skips the constructor, and emailLogin and every later view are
    // never looked up.
    missingId: {
      id = R.id.almAgreeToText;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID.
      TextView almAgreeToText = ViewBindings.findChildViewById(rootView, id);
      if (almAgreeToText == null) {
        break missingId;
      }

      id = R.id.almPrivacyText;
      TextView almPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (almPrivacyText == null) {
        break missingId;
      }

      id = R.id.almTechSupportEmail;
      TextView almTechSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (almTechSupportEmail == null) {
        break missingId;
      }

      id = R.id.almTechSupportIntro;
      TextView almTechSupportIntro = ViewBindings.findChildViewById(rootView, id);
      if (almTechSupportIntro == null) {
        break missingId;
      }

      id = R.id.almTechSupportLayout;
      LinearLayout almTechSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (almTechSupportLayout == null) {
        break missingId;
      }

      id = R.id.almTechSupportPhone;
      TextView almTechSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (almTechSupportPhone == null) {
        break missingId;
      }

      id = R.id.almTechSupportPhoneLayout;
      LinearLayout almTechSupportPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (almTechSupportPhoneLayout == null) {
        break missingId;
      }

      id = R.id.almTermsAndPrivacyContainer;
      LinearLayout almTermsAndPrivacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (almTermsAndPrivacyContainer == null) {
        break missingId;
      }

      id = R.id.almTermsText;
      TextView almTermsText = ViewBindings.findChildViewById(rootView, id);
      if (almTermsText == null) {
        break missingId;
      }

      id = R.id.emailLogin;
      Button emailLogin = ViewBindings.findChildViewById(rootView, id);
      if (emailLogin == null) {
        break missingId;
      }

      id = R.id.googleLogin;
      Button googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.phoneLogin;
      Button phoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Null-checked before MainProgressBarBinding.bind receives it, so a missing progress_bar is
      // reported under its own ID.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Any exception thrown by this call is not caught here, so it propagates instead of
      // producing the missing-ID message below.
      MainProgressBarBinding binding_progressBar = MainProgressBarBinding.bind(progressBar);

      id = R.id.test;
      LinearLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentWelcomeLoginBottomSheetBinding((ScrollView) rootView, almAgreeToText,
          almPrivacyText, almTechSupportEmail, almTechSupportIntro, almTechSupportLayout,
          almTechSupportPhone, almTechSupportPhoneLayout, almTermsAndPrivacyContainer, almTermsText,
          emailLogin, googleLogin, phoneLogin, binding_progressBar, test, viewLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
