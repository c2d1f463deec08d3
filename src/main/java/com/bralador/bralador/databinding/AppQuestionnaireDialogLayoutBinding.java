/*
 * Binds the app_questionnaire_dialog_layout tree, rooted in a CoordinatorLayout, exposing eight
 * plain child views and two nested bindings for included sub-layouts. bind looks up children in a
 * fixed order. For the progress bar and the success container, it first finds the included view by
 * id and then hands it to that layout's own bind, so the nested objects are ready when the
 * constructor runs. A missing direct child ends the lookup with an exception naming it; a problem
 * inside an included layout is reported by the nested bind instead.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class AppQuestionnaireDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView aqdlCloseBtn;

  @NonNull
  public final AppCompatButton aqdlDoneBtn;

  @NonNull
  public final LinearLayout aqdlDoneBtnContainer;

  @NonNull
  public final ImageView aqdlImage;

  @NonNull
  public final RecyclerView aqdlList;

  @NonNull
  public final TextView aqdlMessage;

  @NonNull
  public final LinearLayout aqdlOptionsContainer;

  /**
   * Nested binding for the included progress bar; its inner views are reached through this object,
   * not as fields here.
   */
  @NonNull
  public final MainProgressBarBinding aqdlProgressBar;

  @NonNull
  public final TextView aqdlTitle;

  /**
   * Nested binding whose root is the view with id container_app_questionnaire;
   * AppQuestionnaireSuccessLayoutBinding.bind casts that view to ConstraintLayout, so the included
   * view must be one.
   */
  @NonNull
  public final AppQuestionnaireSuccessLayoutBinding containerAppQuestionnaire;

  private AppQuestionnaireDialogLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView aqdlCloseBtn, @NonNull AppCompatButton aqdlDoneBtn,
      @NonNull LinearLayout aqdlDoneBtnContainer, @NonNull ImageView aqdlImage,
      @NonNull RecyclerView aqdlList, @NonNull TextView aqdlMessage,
      @NonNull LinearLayout aqdlOptionsContainer, @NonNull MainProgressBarBinding aqdlProgressBar,
      @NonNull TextView aqdlTitle,
      @NonNull AppQuestionnaireSuccessLayoutBinding containerAppQuestionnaire) {
    this.rootView = rootView;
    this.aqdlCloseBtn = aqdlCloseBtn;
    this.aqdlDoneBtn = aqdlDoneBtn;
    this.aqdlDoneBtnContainer = aqdlDoneBtnContainer;
    this.aqdlImage = aqdlImage;
    this.aqdlList = aqdlList;
    this.aqdlMessage = aqdlMessage;
    this.aqdlOptionsContainer = aqdlOptionsContainer;
    this.aqdlProgressBar = aqdlProgressBar;
    this.aqdlTitle = aqdlTitle;
    this.containerAppQuestionnaire = containerAppQuestionnaire;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppQuestionnaireDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppQuestionnaireDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.app_questionnaire_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppQuestionnaireDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so that a break lands at the throw with the id that
    // failed; the order below decides which view is named when several are absent.
    missingId: {
      id = R.id.aqdlCloseBtn;
      ImageView aqdlCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (aqdlCloseBtn == null) {
        break missingId;
      }

      id = R.id.aqdlDoneBtn;
      AppCompatButton aqdlDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (aqdlDoneBtn == null) {
        break missingId;
      }

      id = R.id.aqdlDoneBtnContainer;
      LinearLayout aqdlDoneBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (aqdlDoneBtnContainer == null) {
        break missingId;
      }

      id = R.id.aqdlImage;
      ImageView aqdlImage = ViewBindings.findChildViewById(rootView, id);
      if (aqdlImage == null) {
        break missingId;
      }

      id = R.id.aqdlList;
      RecyclerView aqdlList = ViewBindings.findChildViewById(rootView, id);
      if (aqdlList == null) {
        break missingId;
      }

      id = R.id.aqdlMessage;
      TextView aqdlMessage = ViewBindings.findChildViewById(rootView, id);
      if (aqdlMessage == null) {
        break missingId;
      }

      id = R.id.aqdlOptionsContainer;
      LinearLayout aqdlOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (aqdlOptionsContainer == null) {
        break missingId;
      }

      id = R.id.aqdlProgressBar;
      // Looked up as a plain View because only its binding is kept; once found,
      // MainProgressBarBinding.bind takes over the view's inside.
      View aqdlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (aqdlProgressBar == null) {
        break missingId;
      }
      MainProgressBarBinding binding_aqdlProgressBar = MainProgressBarBinding.bind(aqdlProgressBar);

      id = R.id.aqdlTitle;
      TextView aqdlTitle = ViewBindings.findChildViewById(rootView, id);
      if (aqdlTitle == null) {
        break missingId;
      }

      id = R.id.container_app_questionnaire;
      // If this view exists but lacks one of its four success views,
      // AppQuestionnaireSuccessLayoutBinding.bind throws naming that inner id, not
      // container_app_questionnaire.
      View containerAppQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (containerAppQuestionnaire == null) {
        break missingId;
      }
      AppQuestionnaireSuccessLayoutBinding binding_containerAppQuestionnaire = AppQuestionnaireSuccessLayoutBinding.bind(containerAppQuestionnaire);

      // For the two included fields, the constructor receives the nested binding objects, not the
      // raw included views.
      return new AppQuestionnaireDialogLayoutBinding((CoordinatorLayout) rootView, aqdlCloseBtn,
          aqdlDoneBtn, aqdlDoneBtnContainer, aqdlImage, aqdlList, aqdlMessage, aqdlOptionsContainer,
          binding_aqdlProgressBar, aqdlTitle, binding_containerAppQuestionnaire);
    }
    // Reached only when a direct lookup above returned null; the id is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
