/*
 * Gives typed access to the custom_view_reaction_selection layout. Its ConstraintLayout root holds
 * ImageButtons beenThere, bulb and heart, each with a matching TextView, plus three LinearLayouts
 * named after them, two Guidelines and two plain View separators. The inflate overloads create the
 * view tree and hand its root to bind. bind resolves all thirteen children by ID and throws on the
 * first that is missing, so every public field is non-null on a returned binding.
 * CustomViewReactionSelectionThreadRootBinding binds the same thirteen IDs, in the same order,
 * from its own layout.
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

public final class CustomViewReactionSelectionBinding implements ViewBinding {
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
   * The guidelines are held like any other child. bind requires both guideline IDs, so removing
   * either one from the layout makes bind throw.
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
   * layoutBeenThere is looked up by its own ID rather than reached as a parent of beenThere. bind
   * therefore does not depend on how the layout nests these views.
   */
  @NonNull
  public final LinearLayout layoutBeenThere;

  @NonNull
  public final LinearLayout layoutBulb;

  @NonNull
  public final LinearLayout layoutHeart;

  /**
   * The separators are typed as plain View, so only View methods are available without a cast.
   * bind throws if either seperator ID is missing.
   */
  @NonNull
  public final View seperator1;

  @NonNull
  public final View seperator2;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The constructor stores the references without checking them again.
   */
  private CustomViewReactionSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton beenThere, @NonNull TextView beenThereText, @NonNull ImageButton bulb,
      @NonNull TextView bulbText, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageButton heart, @NonNull TextView heartText, @NonNull LinearLayout layoutBeenThere,
      @NonNull LinearLayout layoutBulb, @NonNull LinearLayout layoutHeart,
      @NonNull View seperator1, @NonNull View seperator2) {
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
  public static CustomViewReactionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewReactionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent, if given, only provides layout parameters.
    // addView below runs when attachToParent is true, so a null parent together with true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_reaction_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewReactionSelectionBinding bind(@NonNull View rootView) {
    // id is assigned before each of the thirteen lookups and is left unchanged on a break. After
    // the labeled block, it names the first view that was not found.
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

      // This is reached only when all thirteen lookups succeeded. The unchecked cast requires the
      // layout root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new CustomViewReactionSelectionBinding((ConstraintLayout) rootView, beenThere,
          beenThereText, bulb, bulbText, guideline2, guideline3, heart, heartText, layoutBeenThere,
          layoutBulb, layoutHeart, seperator1, seperator2);
    }
    // getResourceName maps the integer ID back to its resource name. For example, if bulbText is
    // absent and the four views before it are present, the message ends in id/bulbText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
