/*
 * Exposes one goal-achieve option row: a chevron image, a count text, an inner card and a title,
 * under a LinearLayout root. An inflate overload inflates the layout and sends the root to bind.
 * Bind resolves the four children in order and stops with an exception naming the first ID not
 * found. The final fields are set once through the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * A view binding class for the {@code list_item_goal_achieve_option.xml} layout.
 */
public final class ListItemGoalAchieveOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ligaoChevron;

  @NonNull
  public final TextView ligaoNewItemsCount;

  /**
   * Looked up by ID like the other children, so it refers to a different object than the
   * LinearLayout root.
   */
  @NonNull
  public final CardView ligaoRootCardView;

  @NonNull
  public final TextView ligaoTitle;

  private ListItemGoalAchieveOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ligaoChevron, @NonNull TextView ligaoNewItemsCount,
      @NonNull CardView ligaoRootCardView, @NonNull TextView ligaoTitle) {
    this.rootView = rootView;
    this.ligaoChevron = ligaoChevron;
    this.ligaoNewItemsCount = ligaoNewItemsCount;
    this.ligaoRootCardView = ligaoRootCardView;
    this.ligaoTitle = ligaoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGoalAchieveOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGoalAchieveOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment happens below through addView, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.list_item_goal_achieve_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGoalAchieveOptionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in "id".
    int id;
    // The order is chevron, count, card, then title. If the chevron is missing, the error names
    // R.id.ligaoChevron, whatever else is absent.
    missingId: {
      id = R.id.ligaoChevron;
      ImageView ligaoChevron = ViewBindings.findChildViewById(rootView, id);
      if (ligaoChevron == null) {
        break missingId;
      }

      id = R.id.ligaoNewItemsCount;
      TextView ligaoNewItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (ligaoNewItemsCount == null) {
        break missingId;
      }

      id = R.id.ligaoRootCardView;
      CardView ligaoRootCardView = ViewBindings.findChildViewById(rootView, id);
      if (ligaoRootCardView == null) {
        break missingId;
      }

      id = R.id.ligaoTitle;
      TextView ligaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ligaoTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four lookups succeed, so a missing child is
      // reported before any wrong root type.
      return new ListItemGoalAchieveOptionBinding((LinearLayout) rootView, ligaoChevron,
          ligaoNewItemsCount, ligaoRootCardView, ligaoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
