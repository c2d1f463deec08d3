/*
 * Gives typed access to zip_code_dialog_layout: a Material TextInputEditText, an AppCompatButton
 * and two TextViews under a FrameLayout root. inflate builds that tree and passes its root to
 * bind. bind looks up the four views by id in declaration order and throws a NullPointerException
 * naming the first absent one instead of returning a partial binding.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralador.bralador.R;

public final class ZipCodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton zcdNumericSaveBtn;

  @NonNull
  public final TextInputEditText zcdfNumericEditText;

  @NonNull
  public final TextView zcdfSubTitle;

  @NonNull
  public final TextView zcdfTitle;

  private ZipCodeDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton zcdNumericSaveBtn,
      @NonNull TextInputEditText zcdfNumericEditText, @NonNull TextView zcdfSubTitle,
      @NonNull TextView zcdfTitle) {
    this.rootView = rootView;
    this.zcdNumericSaveBtn = zcdNumericSaveBtn;
    this.zcdfNumericEditText = zcdfNumericEditText;
    this.zcdfSubTitle = zcdfSubTitle;
    this.zcdfTitle = zcdfTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout_ attributes produce no
    // params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZipCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call, so the inflater returns the inflated FrameLayout itself.
    // addView below then attaches it when requested, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.zip_code_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZipCodeDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.zcdNumericSaveBtn;
      AppCompatButton zcdNumericSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (zcdNumericSaveBtn == null) {
        break missingId;
      }

      // If both the save button and this field are missing, the error reports zcdNumericSaveBtn,
      // since the block breaks at the first failed check and never reaches this one.
      id = R.id.zcdfNumericEditText;
      TextInputEditText zcdfNumericEditText = ViewBindings.findChildViewById(rootView, id);
      if (zcdfNumericEditText == null) {
        break missingId;
      }

      id = R.id.zcdfSubTitle;
      TextView zcdfSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (zcdfSubTitle == null) {
        break missingId;
      }

      id = R.id.zcdfTitle;
      TextView zcdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (zcdfTitle == null) {
        break missingId;
      }

      // All four views exist at this point; only the root cast to FrameLayout can still fail.
      return new ZipCodeDialogLayoutBinding((FrameLayout) rootView, zcdNumericSaveBtn,
          zcdfNumericEditText, zcdfSubTitle, zcdfTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
