/*
 * Binds the profile_edit_fragment layout, rooted at a ConstraintLayout, to one final field per
 * required child view. inflate creates the views and hands the root to bind. bind looks up eleven
 * children in field order, wraps the pef_toolbar view in a nested ToolbarBinding, and constructs
 * the instance only when every lookup succeeds. The first absent child ends the lookups and
 * produces a NullPointerException carrying that child's resource name.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.AvatarImageView;
import com.bralador.bralador.ui.views.BraladorProgressBar;

public final class ProfileEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPefInputContainer;

  @NonNull
  public final ConstraintLayout clPefNickContainer;

  @NonNull
  public final TextInputEditText etPefNickName;

  @NonNull
  public final ImageView ivPefEditProfile;

  @NonNull
  public final RelativeLayout pefAvatarContainer;

  @NonNull
  public final AvatarImageView pefProfileImage;

  @NonNull
  public final BraladorProgressBar pefProfileLoader;

  @NonNull
  public final BraladorProgressBar pefSaveLoader;

  /**
   * Holds a nested binding built from the pef_toolbar view rather than the raw View, so that
   * view's children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding pefToolbar;

  @NonNull
  public final TextView tvPefError;

  @NonNull
  public final TextView tvPefNickName;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private ProfileEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPefInputContainer, @NonNull ConstraintLayout clPefNickContainer,
      @NonNull TextInputEditText etPefNickName, @NonNull ImageView ivPefEditProfile,
      @NonNull RelativeLayout pefAvatarContainer, @NonNull AvatarImageView pefProfileImage,
      @NonNull BraladorProgressBar pefProfileLoader, @NonNull BraladorProgressBar pefSaveLoader,
      @NonNull ToolbarBinding pefToolbar, @NonNull TextView tvPefError,
      @NonNull TextView tvPefNickName) {
    this.rootView = rootView;
    this.clPefInputContainer = clPefInputContainer;
    this.clPefNickContainer = clPefNickContainer;
    this.etPefNickName = etPefNickName;
    this.ivPefEditProfile = ivPefEditProfile;
    this.pefAvatarContainer = pefAvatarContainer;
    this.pefProfileImage = pefProfileImage;
    this.pefProfileLoader = pefProfileLoader;
    this.pefSaveLoader = pefSaveLoader;
    this.pefToolbar = pefToolbar;
    this.tvPefError = tvPefError;
    this.tvPefNickName = tvPefNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of parent, which bind
    // casts to ConstraintLayout; adding it by hand afterwards needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profile_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in field order and each failure stops the chain, so a layout missing both
      // cl_pef_input_container and tv_pef_error reports only cl_pef_input_container.
      ConstraintLayout clPefInputContainer = ViewBindings.findChildViewById(rootView, R.id.cl_pef_input_container);
      if (clPefInputContainer == null) {
        id = R.id.cl_pef_input_container;
        break missingId;
      }
      ConstraintLayout clPefNickContainer = ViewBindings.findChildViewById(rootView, R.id.cl_pef_nick_container);
      if (clPefNickContainer == null) {
        id = R.id.cl_pef_nick_container;
        break missingId;
      }
      TextInputEditText etPefNickName = ViewBindings.findChildViewById(rootView, R.id.et_pef_nick_name);
      if (etPefNickName == null) {
        id = R.id.et_pef_nick_name;
        break missingId;
      }
      ImageView ivPefEditProfile = ViewBindings.findChildViewById(rootView, R.id.iv_pef_edit_profile);
      if (ivPefEditProfile == null) {
        id = R.id.iv_pef_edit_profile;
        break missingId;
      }
      RelativeLayout pefAvatarContainer = ViewBindings.findChildViewById(rootView, R.id.pef_avatar_container);
      if (pefAvatarContainer == null) {
        id = R.id.pef_avatar_container;
        break missingId;
      }
      AvatarImageView pefProfileImage = ViewBindings.findChildViewById(rootView, R.id.pef_profile_image);
      if (pefProfileImage == null) {
        id = R.id.pef_profile_image;
        break missingId;
      }
      BraladorProgressBar pefProfileLoader = ViewBindings.findChildViewById(rootView, R.id.pef_profile_loader);
      if (pefProfileLoader == null) {
        id = R.id.pef_profile_loader;
        break missingId;
      }
      BraladorProgressBar pefSaveLoader = ViewBindings.findChildViewById(rootView, R.id.pef_save_loader);
      if (pefSaveLoader == null) {
        id = R.id.pef_save_loader;
        break missingId;
      }
      // Fetched as a plain View because only its ID is checked here; its typed children come from
      // the nested binding built next.
      View pefToolbar = ViewBindings.findChildViewById(rootView, R.id.pef_toolbar);
      if (pefToolbar == null) {
        id = R.id.pef_toolbar;
        break missingId;
      }
      // Built before tv_pef_error and tv_pef_nick_name are checked, so this nested binding is
      // created even on a run that later throws for one of those two IDs, and is then discarded.
      ToolbarBinding binding_pefToolbar = ToolbarBinding.bind(pefToolbar);
      TextView tvPefError = ViewBindings.findChildViewById(rootView, R.id.tv_pef_error);
      if (tvPefError == null) {
        id = R.id.tv_pef_error;
        break missingId;
      }
      TextView tvPefNickName = ViewBindings.findChildViewById(rootView, R.id.tv_pef_nick_name);
      if (tvPefNickName == null) {
        id = R.id.tv_pef_nick_name;
        break missingId;
      }
      // The root cast assumes the layout's top element is a ConstraintLayout; a root of another
      // type gives a ClassCastException here instead of the missing-view error.
      return new ProfileEditFragmentBinding((ConstraintLayout) rootView, clPefInputContainer,
          clPefNickContainer, etPefNickName, ivPefEditProfile, pefAvatarContainer, pefProfileImage,
          pefProfileLoader, pefSaveLoader, binding_pefToolbar, tvPefError, tvPefNickName);
    }
    // getResourceName returns the full name, e.g. "com.bralador.bralador:id/tv_pef_error", so the
    // message names the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so the exception propagates to whichever inflate or bind caller
    // started the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
