/*
 * Binds the ice-breakers fragment layout to typed, final fields so callers can reach its views
 * without repeated lookups. Both inflate overloads end in bind, which looks up fourteen child
 * views by id in a fixed order and passes them to the private constructor. If any lookup returns
 * null, bind returns no binding and throws a NullPointerException naming the missing resource. The
 * root view must be a ConstraintLayout, because bind casts it to one.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.AvatarImageView;
import com.bralador.bralador.ui.views.BraladorProgressBar;

public final class FragmentIceBreakersBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoToChat;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final AppCompatButton iceBreaker1;

  @NonNull
  public final AppCompatButton iceBreaker2;

  @NonNull
  public final AppCompatButton iceBreaker3;

  @NonNull
  public final LinearLayout iceBreakersWrapperLayout;

  @NonNull
  public final LinearLayout imageTitleWrapperLayout;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final BraladorProgressBar progressBar;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final AvatarImageView userImage;

  /**
   * Private, so every instance comes from bind and holds a view tree in which all fourteen lookups
   * succeeded.
   */
  private FragmentIceBreakersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoToChat, @NonNull MaterialButton btnRetry,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorTextView,
      @NonNull AppCompatButton iceBreaker1, @NonNull AppCompatButton iceBreaker2,
      @NonNull AppCompatButton iceBreaker3, @NonNull LinearLayout iceBreakersWrapperLayout,
      @NonNull LinearLayout imageTitleWrapperLayout, @NonNull TextView listTitle,
      @NonNull BraladorProgressBar progressBar, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle, @NonNull AvatarImageView userImage) {
    this.rootView = rootView;
    this.btnGoToChat = btnGoToChat;
    this.btnRetry = btnRetry;
    this.errorLayout = errorLayout;
    this.errorTextView = errorTextView;
    this.iceBreaker1 = iceBreaker1;
    this.iceBreaker2 = iceBreaker2;
    this.iceBreaker3 = iceBreaker3;
    this.iceBreakersWrapperLayout = iceBreakersWrapperLayout;
    this.imageTitleWrapperLayout = imageTitleWrapperLayout;
    this.listTitle = listTitle;
    this.progressBar = progressBar;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIceBreakersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes from the XML get no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIceBreakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent still supplies layout
    // parameters, and inflate returns the inflated root rather than the parent. That root is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_ice_breakers, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIceBreakersBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still holds the id whose lookup returned null.
    int id;
    // Labeled block used as an early exit. A failed lookup breaks to the error path below, and
    // reaching the return inside means every view was found.
    missingId: {
      id = R.id.btnGoToChat;
      // Searches the root's descendants for the id. If the view under that id has a different
      // class than declared, including the AvatarImageView and BraladorProgressBar fields, the
      // assignment throws a ClassCastException instead of reaching the missing-view error.
      MaterialButton btnGoToChat = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToChat == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.iceBreaker1;
      AppCompatButton iceBreaker1 = ViewBindings.findChildViewById(rootView, id);
      if (iceBreaker1 == null) {
        break missingId;
      }

      id = R.id.iceBreaker2;
      AppCompatButton iceBreaker2 = ViewBindings.findChildViewById(rootView, id);
      if (iceBreaker2 == null) {
        break missingId;
      }

      id = R.id.iceBreaker3;
      AppCompatButton iceBreaker3 = ViewBindings.findChildViewById(rootView, id);
      if (iceBreaker3 == null) {
        break missingId;
      }

      id = R.id.iceBreakersWrapperLayout;
      LinearLayout iceBreakersWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (iceBreakersWrapperLayout == null) {
        break missingId;
      }

      id = R.id.imageTitleWrapperLayout;
      LinearLayout imageTitleWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleWrapperLayout == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      BraladorProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.userImage;
      AvatarImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException that the missing-view path does not catch.
      return new FragmentIceBreakersBinding((ConstraintLayout) rootView, btnGoToChat, btnRetry,
          errorLayout, errorTextView, iceBreaker1, iceBreaker2, iceBreaker3, iceBreakersWrapperLayout,
          imageTitleWrapperLayout, listTitle, progressBar, textViewSubtitle, textViewTitle,
          userImage);
    }
    // Turns the numeric id into its resource name. For example, if btnRetry is absent, id was set
    // to R.id.btnRetry just before the null check, so the message ends with a name of the form
    // package:id/btnRetry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
