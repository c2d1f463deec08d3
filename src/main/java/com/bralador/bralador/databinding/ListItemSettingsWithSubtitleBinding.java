/*
 * Holds the views of a settings row that shows a title over a subtitle, inside a content
 * LinearLayout. inflate builds the row layout and bind resolves the content layout, subtitle and
 * title by id, in that order. The first id that is not found stops the lookups and produces a
 * NullPointerException naming that id. settingsItemRoot is not looked up: it is the root view cast
 * to ConstraintLayout, the same object getRoot() returns, so code that changes one changes the
 * other.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemSettingsWithSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout liswsContentLayout;

  @NonNull
  public final ConstraintLayout settingsItemRoot;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ListItemSettingsWithSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout liswsContentLayout, @NonNull ConstraintLayout settingsItemRoot,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.liswsContentLayout = liswsContentLayout;
    this.settingsItemRoot = settingsItemRoot;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsWithSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. Passing the parent still lets
    // the inflater build layout params for the root, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_settings_with_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsWithSubtitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.liswsContentLayout;
      LinearLayout liswsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (liswsContentLayout == null) {
        break missingId;
      }

      // The root doubles as settingsItemRoot, so this cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout, even though liswsContentLayout was already found.
      ConstraintLayout settingsItemRoot = (ConstraintLayout) rootView;

      // The order of lookups decides which id is reported: with both subTitle and title missing,
      // only subTitle appears in the message, because the block is left at the first null.
      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemSettingsWithSubtitleBinding((ConstraintLayout) rootView, liswsContentLayout,
          settingsItemRoot, subTitle, title);
    }
    // After any break, id still holds the last value assigned, which is the missing view's id, so
    // the message names exactly that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
