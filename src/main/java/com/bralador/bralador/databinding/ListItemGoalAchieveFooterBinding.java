/*
 * Exposes the footer views of the goal-achieve list: the extended and first-time containers, their
 * text views, a shared-users text and an inner card. Either inflate overload creates the layout
 * and passes its LinearLayout root to bind. Bind resolves the seven children in field order and
 * throws on the first one missing. The resulting holder keeps those references in final fields and
 * returns the root from getRoot.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * A view binding class for the {@code list_item_goal_achieve_footer.xml} layout.
 */
public final class ListItemGoalAchieveFooterBinding implements ViewBinding {
  /**
   * Bind casts the root to LinearLayout, so the layout must keep a LinearLayout at its top level,
   * or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ligafExtendedContainer;

  @NonNull
  public final TextView ligafExtendedSubtitle;

  @NonNull
  public final TextView ligafExtendedTitle;

  @NonNull
  public final LinearLayout ligafFirstTimeContainer;

  /**
   * A card found among the root's descendants by its own ID. It is a separate object from
   * rootView, unlike the goal item, where the root card is reused.
   */
  @NonNull
  public final CardView ligafRootCardView;

  @NonNull
  public final TextView ligafSharedUsers;

  @NonNull
  public final TextView ligafTitle;

  private ListItemGoalAchieveFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ligafExtendedContainer, @NonNull TextView ligafExtendedSubtitle,
      @NonNull TextView ligafExtendedTitle, @NonNull LinearLayout ligafFirstTimeContainer,
      @NonNull CardView ligafRootCardView, @NonNull TextView ligafSharedUsers,
      @NonNull TextView ligafTitle) {
    this.rootView = rootView;
    this.ligafExtendedContainer = ligafExtendedContainer;
    this.ligafExtendedSubtitle = ligafExtendedSubtitle;
    this.ligafExtendedTitle = ligafExtendedTitle;
    this.ligafFirstTimeContainer = ligafFirstTimeContainer;
    this.ligafRootCardView = ligafRootCardView;
    this.ligafSharedUsers = ligafSharedUsers;
    this.ligafTitle = ligafTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGoalAchieveFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGoalAchieveFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided by the flag, not by the inflater. If attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.list_item_goal_achieve_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGoalAchieveFooterBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in "id".
    int id;
    // Seven lookups run in order from ligafExtendedContainer to ligafTitle. For example, a layout
    // lacking only ligafSharedUsers passes the first five checks, then breaks with id set to
    // R.id.ligafSharedUsers.
    missingId: {
      id = R.id.ligafExtendedContainer;
      LinearLayout ligafExtendedContainer = ViewBindings.findChildViewById(rootView, id);
      if (ligafExtendedContainer == null) {
        break missingId;
      }

      id = R.id.ligafExtendedSubtitle;
      TextView ligafExtendedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ligafExtendedSubtitle == null) {
        break missingId;
      }

      id = R.id.ligafExtendedTitle;
      TextView ligafExtendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (ligafExtendedTitle == null) {
        break missingId;
      }

      id = R.id.ligafFirstTimeContainer;
      LinearLayout ligafFirstTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ligafFirstTimeContainer == null) {
        break missingId;
      }

      id = R.id.ligafRootCardView;
      CardView ligafRootCardView = ViewBindings.findChildViewById(rootView, id);
      if (ligafRootCardView == null) {
        break missingId;
      }

      id = R.id.ligafSharedUsers;
      TextView ligafSharedUsers = ViewBindings.findChildViewById(rootView, id);
      if (ligafSharedUsers == null) {
        break missingId;
      }

      id = R.id.ligafTitle;
      TextView ligafTitle = ViewBindings.findChildViewById(rootView, id);
      if (ligafTitle == null) {
        break missingId;
      }

      // This line is reached only when all seven views were found. The fields are then fixed for
      // the life of the binding.
      return new ListItemGoalAchieveFooterBinding((LinearLayout) rootView, ligafExtendedContainer,
          ligafExtendedSubtitle, ligafExtendedTitle, ligafFirstTimeContainer, ligafRootCardView,
          ligafSharedUsers, ligafTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
