/*
 * Binds the chat box layout's views to typed, final fields, so callers reach the send text, the
 * input field, the message row and the upload image without their own id lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves each required child in a
 * fixed order and builds the holder, or throws naming the first id it could not find. bind can
 * also wrap a tree inflated elsewhere, and the holder's fields never change after construction.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * com.bralador.bralador.databinding.FragmentChatBoxBinding
 */
public final class FragmentChatBoxBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns this same object, and layoutChatbox refers to it as
   * well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etChatBox;

  @NonNull
  public final LinearLayout fcbTextMessageLayout;

  @NonNull
  public final ImageView fcbUploadMediaBtn;

  @NonNull
  public final ConstraintLayout layoutChatbox;

  private FragmentChatBoxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText etChatBox, @NonNull LinearLayout fcbTextMessageLayout,
      @NonNull ImageView fcbUploadMediaBtn, @NonNull ConstraintLayout layoutChatbox) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etChatBox = etChatBox;
    this.fcbTextMessageLayout = fcbTextMessageLayout;
    this.fcbUploadMediaBtn = fcbUploadMediaBtn;
    this.layoutChatbox = layoutChatbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root's layout attributes from the layout file are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters fit it, and attaching is done by
    // hand below, so with attachToParent true the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chat_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etChatBox;
      EditText etChatBox = ViewBindings.findChildViewById(rootView, id);
      if (etChatBox == null) {
        break missingId;
      }

      id = R.id.fcbTextMessageLayout;
      LinearLayout fcbTextMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fcbTextMessageLayout == null) {
        break missingId;
      }

      id = R.id.fcbUploadMediaBtn;
      ImageView fcbUploadMediaBtn = ViewBindings.findChildViewById(rootView, id);
      if (fcbUploadMediaBtn == null) {
        break missingId;
      }

      // The root itself is the chat box container, so it is taken by cast rather than by a child
      // lookup, which only searches below the root.
      ConstraintLayout layoutChatbox = (ConstraintLayout) rootView;

      return new FragmentChatBoxBinding((ConstraintLayout) rootView, btnSend, etChatBox,
          fcbTextMessageLayout, fcbUploadMediaBtn, layoutChatbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
