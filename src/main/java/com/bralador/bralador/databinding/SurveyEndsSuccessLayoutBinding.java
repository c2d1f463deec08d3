/*
 * Gives typed access to the views of the survey_ends_success_layout resource: a LinearLayout root
 * holding an ImageButton and a TextView. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id and wraps them in an immutable holder, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class SurveyEndsSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final LinearLayout sdlPostSurveyLayout;

  @NonNull
  public final ImageButton sdlSuccessIcon;

  @NonNull
  public final TextView sdlSuccessText;

  private SurveyEndsSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sdlPostSurveyLayout, @NonNull ImageButton sdlSuccessIcon,
      @NonNull TextView sdlSuccessText) {
    this.rootView = rootView;
    this.sdlPostSurveyLayout = sdlPostSurveyLayout;
    this.sdlSuccessIcon = sdlSuccessIcon;
    this.sdlSuccessText = sdlSuccessText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyEndsSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyEndsSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new LinearLayout, not parent, which is what
    // bind needs; parent still supplies layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.survey_ends_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyEndsSuccessLayoutBinding bind(@NonNull View rootView) {
    LinearLayout sdlPostSurveyLayout = (LinearLayout) rootView;

    int id;
    // id keeps the last id looked up, so a break leaves the missing one in it: with the icon found
    // and the text absent, the message names sdlSuccessText.
    missingId: {
      id = R.id.sdlSuccessIcon;
      ImageButton sdlSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdlSuccessIcon == null) {
        break missingId;
      }

      id = R.id.sdlSuccessText;
      TextView sdlSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (sdlSuccessText == null) {
        break missingId;
      }

      return new SurveyEndsSuccessLayoutBinding((LinearLayout) rootView, sdlPostSurveyLayout,
          sdlSuccessIcon, sdlSuccessText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
