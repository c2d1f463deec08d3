/*
 * Binds the content_post_contributors_layout tree, a ConstraintLayout root with a contributors
 * count text, five user images each paired with a Guideline, and one last user image, to public
 * final fields. inflate creates the tree and passes its root to bind; bind finds the twelve
 * children by ID in a fixed order and builds the binding only when all are present. Every field is
 * set once in the private constructor, so a binding is obtained only through inflate or bind and
 * its references never change afterwards.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ContentPostContributorsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cpcContributorsCount;

  @NonNull
  public final ImageView cpclUser1;

  @NonNull
  public final Guideline cpclUser1Guideline;

  @NonNull
  public final ImageView cpclUser2;

  @NonNull
  public final Guideline cpclUser2Guideline;

  @NonNull
  public final ImageView cpclUser3;

  @NonNull
  public final Guideline cpclUser3Guideline;

  @NonNull
  public final ImageView cpclUser4;

  @NonNull
  public final Guideline cpclUser4Guideline;

  @NonNull
  public final ImageView cpclUser5;

  @NonNull
  public final Guideline cpclUser5Guideline;

  @NonNull
  public final ImageView cpclUserLast;

  /**
   * Takes the views in the same order bind finds them; all arguments come from bind and none is
   * checked again here.
   */
  private ContentPostContributorsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cpcContributorsCount, @NonNull ImageView cpclUser1,
      @NonNull Guideline cpclUser1Guideline, @NonNull ImageView cpclUser2,
      @NonNull Guideline cpclUser2Guideline, @NonNull ImageView cpclUser3,
      @NonNull Guideline cpclUser3Guideline, @NonNull ImageView cpclUser4,
      @NonNull Guideline cpclUser4Guideline, @NonNull ImageView cpclUser5,
      @NonNull Guideline cpclUser5Guideline, @NonNull ImageView cpclUserLast) {
    this.rootView = rootView;
    this.cpcContributorsCount = cpcContributorsCount;
    this.cpclUser1 = cpclUser1;
    this.cpclUser1Guideline = cpclUser1Guideline;
    this.cpclUser2 = cpclUser2;
    this.cpclUser2Guideline = cpclUser2Guideline;
    this.cpclUser3 = cpclUser3;
    this.cpclUser3Guideline = cpclUser3Guideline;
    this.cpclUser4 = cpclUser4;
    this.cpclUser4Guideline = cpclUser4Guideline;
    this.cpclUser5 = cpclUser5;
    this.cpclUser5Guideline = cpclUser5Guideline;
    this.cpclUserLast = cpclUserLast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostContributorsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout attributes into LayoutParams,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostContributorsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the ConstraintLayout itself, which bind then casts;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.content_post_contributors_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostContributorsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the shared error
    // path below.
    missingId: {
      // Order matters only for the message: if both cpclUser3 and cpclUserLast are absent, id is
      // left at cpclUser3 because it is checked first, so that is the ID reported.
      id = R.id.cpcContributorsCount;
      TextView cpcContributorsCount = ViewBindings.findChildViewById(rootView, id);
      if (cpcContributorsCount == null) {
        break missingId;
      }

      id = R.id.cpclUser1;
      ImageView cpclUser1 = ViewBindings.findChildViewById(rootView, id);
      if (cpclUser1 == null) {
        break missingId;
      }

      // Guidelines are looked up like the other children; a missing one fails binding just as a
      // missing image does.
      id = R.id.cpclUser1Guideline;
      Guideline cpclUser1Guideline = ViewBindings.findChildViewById(rootView, id);
      if (cpclUser1Guideline == null) {
        break missingId;
      }

      id = R.id.cpclUser2;
      ImageView cpclUser2 = ViewBindings.findChildViewById(rootView, id);
      if (cpclUser2 == null) {
        break missingId;
      }

      id = R.id.cpclUser2Guideline;
      Guideline cpclUser2Guideline = ViewBindings.findChildViewById(rootView, id);
      if (cpclUser2Guideline == null) {
        break missingId;
      }

      id = R.id.cpclUser3;
      ImageView cpclUser3 = ViewBindings.findChildViewById(rootView, id);
      if (cpclUser3 == null) {
        break missingId;
      }

      id = R.id.cpclUser3Guideline;
      Guideline cpclUser3Guideline = ViewBindings.findChildViewById(rootView, id);
      if (cpclUser3Guideline == null) {
        break missingId;
      }

      id = R.id.cpclUser4;
      ImageView cpclUser4 = ViewBindings.findChildViewById(rootView, id);
      if (cpclUser4 == null) {
        break missingId;
      }

      id = R.id.cpclUser4Guideline;
      Guideline cpclUser4Guideline = ViewBindings.findChildViewById(rootView, id);
      if (cpclUser4Guideline == null) {
        break missingId;
      }

      id = R.id.cpclUser5;
      ImageView cpclUser5 = ViewBindings.findChildViewById(rootView, id);
      if (cpclUser5 == null) {
        break missingId;
      }

      id = R.id.cpclUser5Guideline;
      Guideline cpclUser5Guideline = ViewBindings.findChildViewById(rootView, id);
      if (cpclUser5Guideline == null) {
        break missingId;
      }

      id = R.id.cpclUserLast;
      ImageView cpclUserLast = ViewBindings.findChildViewById(rootView, id);
      if (cpclUserLast == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ContentPostContributorsLayoutBinding((ConstraintLayout) rootView,
          cpcContributorsCount, cpclUser1, cpclUser1Guideline, cpclUser2, cpclUser2Guideline,
          cpclUser3, cpclUser3Guideline, cpclUser4, cpclUser4Guideline, cpclUser5,
          cpclUser5Guideline, cpclUserLast);
    }
    // Resolves the integer ID to its full resource name so the message identifies which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
