/*
 * Binds the app_questionnaire_success_layout tree, whose ConstraintLayout root also serves as
 * aaguSuccessContainer, to two title views, an image and a done button. It is used on its own
 * through inflate and also from AppQuestionnaireDialogLayoutBinding.bind, which passes the
 * included container_app_questionnaire view here. bind checks the four children in order and
 * throws naming the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class AppQuestionnaireSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; both fields point at the root of the tree.
   */
  @NonNull
  public final ConstraintLayout aaguSuccessContainer;

  @NonNull
  public final TextView aaguSuccessDialogSubTitle;

  @NonNull
  public final TextView aaguSuccessDialogTitle;

  @NonNull
  public final ImageView aaguSuccessImage;

  @NonNull
  public final AppCompatButton aqdlSuccessDoneBtn;

  private AppQuestionnaireSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aaguSuccessContainer,
      @NonNull TextView aaguSuccessDialogSubTitle, @NonNull TextView aaguSuccessDialogTitle,
      @NonNull ImageView aaguSuccessImage, @NonNull AppCompatButton aqdlSuccessDoneBtn) {
    this.rootView = rootView;
    this.aaguSuccessContainer = aaguSuccessContainer;
    this.aaguSuccessDialogSubTitle = aaguSuccessDialogSubTitle;
    this.aaguSuccessDialogTitle = aaguSuccessDialogTitle;
    this.aaguSuccessImage = aaguSuccessImage;
    this.aqdlSuccessDoneBtn = aqdlSuccessDoneBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppQuestionnaireSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppQuestionnaireSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_questionnaire_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppQuestionnaireSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked; this field has no id lookup.
      ConstraintLayout aaguSuccessContainer = (ConstraintLayout) rootView;

      id = R.id.aaguSuccessDialogSubTitle;
      TextView aaguSuccessDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (aaguSuccessDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.aaguSuccessDialogTitle;
      TextView aaguSuccessDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (aaguSuccessDialogTitle == null) {
        break missingId;
      }

      id = R.id.aaguSuccessImage;
      ImageView aaguSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (aaguSuccessImage == null) {
        break missingId;
      }

      id = R.id.aqdlSuccessDoneBtn;
      AppCompatButton aqdlSuccessDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (aqdlSuccessDoneBtn == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as aaguSuccessContainer.
      return new AppQuestionnaireSuccessLayoutBinding((ConstraintLayout) rootView,
          aaguSuccessContainer, aaguSuccessDialogSubTitle, aaguSuccessDialogTitle,
          aaguSuccessImage, aqdlSuccessDoneBtn);
    }
    // id holds the last assigned lookup, e.g. R.id.aaguSuccessImage when both titles exist but the
    // image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
