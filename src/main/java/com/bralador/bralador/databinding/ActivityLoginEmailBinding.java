/*
 * Binds the activity_login_email layout, giving typed fields for two FormField inputs, two
 * buttons, an image button, a subtitle text view and two layout containers. inflate creates the
 * tree and hands its root to bind, which looks up all eight children by ID in declaration order.
 * The holder is built only after every lookup succeeds; the first missing ID is turned into a
 * NullPointerException message. Every field is final and non-null once construction returns.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.FormField;

public final class ActivityLoginEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the FormField class from the app's ui.views package. Because the lookup's result is
   * cast to the declared type, a view of another class under this ID throws ClassCastException in
   * bind.
   */
  @NonNull
  public final FormField email;

  @NonNull
  public final RelativeLayout emailPreventClick;

  @NonNull
  public final Button forgotPassword;

  @NonNull
  public final ImageButton isUser;

  @NonNull
  public final FormField password;

  @NonNull
  public final Button signIn;

  @NonNull
  public final LinearLayout signInLayout;

  @NonNull
  public final TextView tvSubtitle;

  private ActivityLoginEmailBinding(@NonNull RelativeLayout rootView, @NonNull FormField email,
      @NonNull RelativeLayout emailPreventClick, @NonNull Button forgotPassword,
      @NonNull ImageButton isUser, @NonNull FormField password, @NonNull Button signIn,
      @NonNull LinearLayout signInLayout, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.email = email;
    this.emailPreventClick = emailPreventClick;
    this.forgotPassword = forgotPassword;
    this.isUser = isUser;
    this.password = password;
    this.signIn = signIn;
    this.signInLayout = signInLayout;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the RelativeLayout root that bind needs, not the
    // parent. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEmailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each null check breaks out of this labelled block, skipping the constructor, with id left at
    // the view that was missing.
    missingId: {
      id = R.id.email;
      FormField email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailPreventClick;
      RelativeLayout emailPreventClick = ViewBindings.findChildViewById(rootView, id);
      if (emailPreventClick == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      Button forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.isUser;
      ImageButton isUser = ViewBindings.findChildViewById(rootView, id);
      if (isUser == null) {
        break missingId;
      }

      id = R.id.password;
      FormField password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.signIn;
      Button signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.signInLayout;
      LinearLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInLayout == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Runs only when all eight lookups found their view. The root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityLoginEmailBinding((RelativeLayout) rootView, email, emailPreventClick,
          forgotPassword, isUser, password, signIn, signInLayout, tvSubtitle);
    }
    // For example, if forgotPassword is missing, id is R.id.forgotPassword and the message ends in
    // package:id/forgotPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
