/*
 * Binds a survey choice item whose root is a CardView holding one title TextView. inflate inflates
 * the item layout and passes it to bind. bind reuses the root as goalRootCardView and looks up the
 * title by id. Because only one child is checked, there is no labeled block, and the missing id is
 * reported directly.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemSurveyMultiChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView goalRootCardView;

  @NonNull
  public final TextView lismcTitle;

  private ListItemSurveyMultiChoiceBinding(@NonNull CardView rootView,
      @NonNull CardView goalRootCardView, @NonNull TextView lismcTitle) {
    this.rootView = rootView;
    this.goalRootCardView = goalRootCardView;
    this.lismcTitle = lismcTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSurveyMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSurveyMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout params, and attaching happens separately below, so requesting
    // it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_survey_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSurveyMultiChoiceBinding bind(@NonNull View rootView) {
    // The card is the root itself, so this cast throws ClassCastException before the title lookup
    // if the layout root is not a CardView, and goalRootCardView ends up the same object as
    // getRoot().
    CardView goalRootCardView = (CardView) rootView;

    int id = R.id.lismcTitle;
    TextView lismcTitle = ViewBindings.findChildViewById(rootView, id);
    // A missing title yields a NullPointerException whose message names the resource, for example
    // ending in id/lismcTitle.
    if (lismcTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemSurveyMultiChoiceBinding((CardView) rootView, goalRootCardView, lismcTitle);
  }
}
