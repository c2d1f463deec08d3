/*
 * Binds the advice home section layout: a plain View, three TextViews, an ImageView and its
 * ConstraintLayout root. bind looks up the five children in order and throws a
 * NullPointerException naming the first missing id. The root is exposed twice, privately via
 * getRoot and publicly as askAdviceHomeContainer.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class AskForAdviceHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as background or visibility changes are
   * available without a cast.
   */
  @NonNull
  public final View afahSectionColor;

  @NonNull
  public final TextView afahfAdviceTextBox;

  @NonNull
  public final TextView afahfMyQuestionTextBox;

  @NonNull
  public final TextView afahfTitle;

  @NonNull
  public final ImageView afahfUserImg;

  /**
   * Same object as rootView; it needs no lookup and can never be missing.
   */
  @NonNull
  public final ConstraintLayout askAdviceHomeContainer;

  private AskForAdviceHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View afahSectionColor, @NonNull TextView afahfAdviceTextBox,
      @NonNull TextView afahfMyQuestionTextBox, @NonNull TextView afahfTitle,
      @NonNull ImageView afahfUserImg, @NonNull ConstraintLayout askAdviceHomeContainer) {
    this.rootView = rootView;
    this.afahSectionColor = afahSectionColor;
    this.afahfAdviceTextBox = afahfAdviceTextBox;
    this.afahfMyQuestionTextBox = afahfMyQuestionTextBox;
    this.afahfTitle = afahfTitle;
    this.afahfUserImg = afahfUserImg;
    this.askAdviceHomeContainer = askAdviceHomeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskForAdviceHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskForAdviceHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the layout's root. Attaching is a
    // separate addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.ask_for_advice_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskForAdviceHomeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the throw below names the first missing child. For
    // example, if afahfTitle is absent, three lookups succeed, id holds R.id.afahfTitle, and
    // afahfUserImg is never searched.
    missingId: {
      id = R.id.afahSectionColor;
      View afahSectionColor = ViewBindings.findChildViewById(rootView, id);
      if (afahSectionColor == null) {
        break missingId;
      }

      id = R.id.afahfAdviceTextBox;
      TextView afahfAdviceTextBox = ViewBindings.findChildViewById(rootView, id);
      if (afahfAdviceTextBox == null) {
        break missingId;
      }

      id = R.id.afahfMyQuestionTextBox;
      TextView afahfMyQuestionTextBox = ViewBindings.findChildViewById(rootView, id);
      if (afahfMyQuestionTextBox == null) {
        break missingId;
      }

      id = R.id.afahfTitle;
      TextView afahfTitle = ViewBindings.findChildViewById(rootView, id);
      if (afahfTitle == null) {
        break missingId;
      }

      id = R.id.afahfUserImg;
      ImageView afahfUserImg = ViewBindings.findChildViewById(rootView, id);
      if (afahfUserImg == null) {
        break missingId;
      }

      // The root is reused rather than searched for. This cast throws ClassCastException before
      // the constructor runs if the root is not a ConstraintLayout.
      ConstraintLayout askAdviceHomeContainer = (ConstraintLayout) rootView;

      return new AskForAdviceHomeLayoutBinding((ConstraintLayout) rootView, afahSectionColor,
          afahfAdviceTextBox, afahfMyQuestionTextBox, afahfTitle, afahfUserImg,
          askAdviceHomeContainer);
    }
    // Resolves the failed id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
