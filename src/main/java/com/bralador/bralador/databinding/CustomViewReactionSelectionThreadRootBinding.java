/*
 * Gives typed access to the custom_view_reaction_selection_thread_root layout. Its
 * ConstraintLayout root holds the same thirteen IDs bound by CustomViewReactionSelectionBinding:
 * ImageButtons beenThere, bulb and heart with their TextViews, three LinearLayouts named after
 * them, two Guidelines and two View separators. Callers obtain it through inflate, which builds
 * the tree and then calls bind, or through bind on a view they already hold. bind looks the
 * children up one by one and throws NullPointerException naming the first ID it cannot find. A
 * returned instance therefore has no null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class CustomViewReactionSelectionThreadRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton beenThere;

  @NonNull
  public final TextView beenThereText;

  @NonNull
  public final ImageButton bulb;

  @NonNull
  public final TextView bulbText;

  /**
   * Both guidelines must exist in the layout. A missing one makes bind throw, even though no other
   * field depends on it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageButton heart;

  @NonNull
  public final TextView heartText;

  /**
   * layoutBeenThere is fetched with its own ID check, not through beenThere's parent. A change to
   * how the layout nests these views does not affect bind, as long as the IDs remain.
   */
  @NonNull
  public final LinearLayout layoutBeenThere;

  @NonNull
  public final LinearLayout layoutBulb;

  @NonNull
  public final LinearLayout layoutHeart;

  /**
   * The separators are plain View references, so callers cast them for anything beyond View
   * methods. Each one is still required by bind.
   */
  @NonNull
  public final View seperator1;

  @NonNull
  public final View seperator2;

  /**
   * Only bind calls this constructor, after confirming that every view is non-null. The
   * constructor itself copies references without checks.
   */
  private CustomViewReactionSelectionThreadRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton beenThere, @NonNull TextView beenThereText, @NonNull ImageButton bulb,
      @NonNull TextView bulbText, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageButton heart, @NonNull TextView heartText,
      @NonNull LinearLayout layoutBeenThere, @NonNull LinearLayout layoutBulb,
      @NonNull LinearLayout layoutHeart, @NonNull View seperator1, @NonNull View seperator2) {
    this.rootView = rootView;
    this.beenThere = beenThere;
    this.beenThereText = beenThereText;
    this.bulb = bulb;
    this.bulbText = bulbText;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.heart = heart;
    this.heartText = heartText;
    this.layoutBeenThere = layoutBeenThere;
    this.layoutBulb = layoutBulb;
    this.layoutHeart = layoutHeart;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewReactionSelectionThreadRootBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewReactionSelectionThreadRootBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent's layout parameters without attaching the view. Attachment
    // happens only through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_view_reaction_selection_thread_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewReactionSelectionThreadRootBinding bind(@NonNull View rootView) {
    // Each ID is stored in id before its lookup. For example, if heart is the first absent view,
    // the six lookups before it succeed, id is left at R.id.heart, and heartText through
    // seperator2 are never searched.
    int id;
    missingId: {
      id = R.id.beenThere;
      ImageButton beenThere = ViewBindings.findChildViewById(rootView, id);
      if (beenThere == null) {
        break missingId;
      }

      id = R.id.beenThereText;
      TextView beenThereText = ViewBindings.findChildViewById(rootView, id);
      if (beenThereText == null) {
        break missingId;
      }

      id = R.id.bulb;
      ImageButton bulb = ViewBindings.findChildViewById(rootView, id);
      if (bulb == null) {
        break missingId;
      }

      id = R.id.bulbText;
      TextView bulbText = ViewBindings.findChildViewById(rootView, id);
      if (bulbText == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageButton heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.heartText;
      TextView heartText = ViewBindings.findChildViewById(rootView, id);
      if (heartText == null) {
        break missingId;
      }

      id = R.id.layout_been_there;
      LinearLayout layoutBeenThere = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeenThere == null) {
        break missingId;
      }

      id = R.id.layout_bulb;
      LinearLayout layoutBulb = ViewBindings.findChildViewById(rootView, id);
      if (layoutBulb == null) {
        break missingId;
      }

      id = R.id.layout_heart;
      LinearLayout layoutHeart = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeart == null) {
        break missingId;
      }

      id = R.id.seperator1;
      View seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.seperator2;
      View seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed. The root is cast to
      // ConstraintLayout without a check, so a layout with a different root type throws
      // ClassCastException here.
      return new CustomViewReactionSelectionThreadRootBinding((ConstraintLayout) rootView,
          beenThere, beenThereText, bulb, bulbText, guideline2, guideline3, heart, heartText,
          layoutBeenThere, layoutBulb, layoutHeart, seperator1, seperator2);
    }
    // This runs only after a break, using the id of the failed lookup. getResourceName turns that
    // number into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
