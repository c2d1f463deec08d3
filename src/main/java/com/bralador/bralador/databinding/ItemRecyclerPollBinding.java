/*
 * Binds a poll card used as a list item: a CardView root holding a container, a progress bar, a
 * next button, and title and subtitle texts. The three-argument inflate with attachToParent false
 * suits a RecyclerView adapter, since the parent supplies layout parameters while the list
 * attaches the view itself. bind checks five ids in order and stops at the first missing one.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ItemRecyclerPollBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ProgressBar pbSurvey;

  @NonNull
  public final AppCompatButton pollNextBtn;

  @NonNull
  public final TextView tvPollSubTitle;

  @NonNull
  public final TextView tvPollTitle;

  private ItemRecyclerPollBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ProgressBar pbSurvey,
      @NonNull AppCompatButton pollNextBtn, @NonNull TextView tvPollSubTitle,
      @NonNull TextView tvPollTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.pbSurvey = pbSurvey;
    this.pollNextBtn = pollNextBtn;
    this.tvPollSubTitle = tvPollSubTitle;
    this.tvPollTitle = tvPollTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the card's width and height attributes resolve against it, but
    // attachToRoot stays false. Passing attachToParent true for a RecyclerView item would add the
    // view to the list here, outside the list's own handling.
    View root = inflater.inflate(R.layout.item_recycler_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerPollBinding bind(@NonNull View rootView) {
    int id;
    // The ids mix snake case, such as cl_container, with camel case, such as pollNextBtn. Lookups
    // use them as written, and the first absent one in this order is the one reported.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.pb_survey;
      // A platform ProgressBar. If the layout switches this id to a class that is not a
      // ProgressBar, the assignment throws a ClassCastException.
      ProgressBar pbSurvey = ViewBindings.findChildViewById(rootView, id);
      if (pbSurvey == null) {
        break missingId;
      }

      id = R.id.pollNextBtn;
      AppCompatButton pollNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (pollNextBtn == null) {
        break missingId;
      }

      id = R.id.tv_poll_sub_title;
      TextView tvPollSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_poll_title;
      TextView tvPollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollTitle == null) {
        break missingId;
      }

      return new ItemRecyclerPollBinding((CardView) rootView, clContainer, pbSurvey, pollNextBtn,
          tvPollSubTitle, tvPollTitle);
    }
    // If, for example, tv_poll_title is absent, every earlier lookup succeeded and id holds
    // R.id.tv_poll_title. The message then ends with a name of the form package:id/tv_poll_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
