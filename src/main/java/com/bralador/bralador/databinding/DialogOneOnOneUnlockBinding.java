package com.bralador.bralador.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
}
