/*
 * View binding for dialog_one_on_one_unlock: a LinearLayout root holding a call-to-action button
 * and a close icon.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

/**
 * The binding of dialog_one_on_one_unlock: UnlockOneOnOneMessagingDialogFragment looks its views up
 * itself and keeps the call to action and the close icon.
 */
public final class DialogOneOnOneUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCta;

  @NonNull
  public final ImageView ivClose;

  /**
   * This constructor is public, so a caller can build the binding from views it already holds.
   */
  public DialogOneOnOneUnlockBinding(@NonNull LinearLayout rootView, @NonNull Button btnCta,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneOnOneUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's XML layout params are not applied until the view is
    // attached somewhere.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_one_on_one_unlock, null, false);
    // Both views are found by id under the root and go straight to the constructor.
    return new DialogOneOnOneUnlockBinding(root, root.findViewById(R.id.btn_cta), root.findViewById(R.id.iv_close));
  }
}
