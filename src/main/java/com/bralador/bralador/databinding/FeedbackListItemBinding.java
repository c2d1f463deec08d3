/*
 * Gives typed access to one feedback entry layout. It holds date, title and subtitle texts, an
 * image, a rating bar and a title wrapper, all under a LinearLayout root. inflate inflates the
 * layout, optionally adds it to a parent, and calls bind. bind resolves the six children by id in
 * field order and returns a binding whose fields are all non-null. If a lookup fails, bind throws
 * a NullPointerException carrying the resource name of the first missing id. getRoot returns the
 * outer LinearLayout that a parent should hold.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FeedbackListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ffliDate;

  @NonNull
  public final ImageView ffliImage;

  /**
   * Typed as AppCompatRatingBar, so the view under this id in the layout must be that class or a
   * subclass for the assignment in bind to hold.
   */
  @NonNull
  public final AppCompatRatingBar ffliRating;

  @NonNull
  public final TextView ffliSubtitle;

  @NonNull
  public final TextView ffliTitle;

  @NonNull
  public final LinearLayout ffliTitleWrapper;

  private FeedbackListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ffliDate,
      @NonNull ImageView ffliImage, @NonNull AppCompatRatingBar ffliRating,
      @NonNull TextView ffliSubtitle, @NonNull TextView ffliTitle,
      @NonNull LinearLayout ffliTitleWrapper) {
    this.rootView = rootView;
    this.ffliDate = ffliDate;
    this.ffliImage = ffliImage;
    this.ffliRating = ffliRating;
    this.ffliSubtitle = ffliSubtitle;
    this.ffliTitle = ffliTitle;
    this.ffliTitleWrapper = ffliTitleWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only shapes layout params, and
    // the addView call below does the attaching.
    View root = inflater.inflate(R.layout.feedback_list_item, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and a null parent at that point makes addView
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ffliDate;
      TextView ffliDate = ViewBindings.findChildViewById(rootView, id);
      if (ffliDate == null) {
        break missingId;
      }

      id = R.id.ffliImage;
      ImageView ffliImage = ViewBindings.findChildViewById(rootView, id);
      if (ffliImage == null) {
        break missingId;
      }

      id = R.id.ffliRating;
      // findChildViewById returns the generic type the variable asks for, so a view of another
      // class under this id would fail with ClassCastException here, not with the null check.
      AppCompatRatingBar ffliRating = ViewBindings.findChildViewById(rootView, id);
      if (ffliRating == null) {
        break missingId;
      }

      id = R.id.ffliSubtitle;
      TextView ffliSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ffliSubtitle == null) {
        break missingId;
      }

      id = R.id.ffliTitle;
      TextView ffliTitle = ViewBindings.findChildViewById(rootView, id);
      if (ffliTitle == null) {
        break missingId;
      }

      id = R.id.ffliTitleWrapper;
      // The wrapper is looked up last, after the title inside it, so a layout missing both reports
      // ffliTitle first.
      LinearLayout ffliTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ffliTitleWrapper == null) {
        break missingId;
      }

      // All six lookups found views by this point; the root is cast to LinearLayout to match the
      // field type getRoot returns.
      return new FeedbackListItemBinding((LinearLayout) rootView, ffliDate, ffliImage, ffliRating,
          ffliSubtitle, ffliTitle, ffliTitleWrapper);
    }
    // Because each lookup sets id before trying, id equals the id whose lookup returned null. For
    // example, a missing ffliSubtitle yields a message ending in that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
