/*
 * Binds the buddy-helper helper-found layout, a ConstraintLayout with a RecyclerView and four
 * TextViews, to typed fields. inflate creates the tree and hands it to bind. bind looks up each
 * child by id in field order and builds the binding only when all five exist. Callers keep the
 * returned instance and reach the root through getRoot.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentBuddyHelperHelperFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three fields ending in Btn are plain TextViews; nothing in this class attaches click
   * listeners to them, so callers must do that.
   */
  @NonNull
  public final TextView bhhfIntroduceYourselfBtn;

  @NonNull
  public final TextView bhhfLetBraladorIntroduceMeBtn;

  /**
   * bhhfRv receives no adapter or layout manager from this class.
   */
  @NonNull
  public final RecyclerView bhhfRv;

  @NonNull
  public final TextView bhhfSkipBtn;

  @NonNull
  public final TextView bhhfTitle;

  private FragmentBuddyHelperHelperFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bhhfIntroduceYourselfBtn, @NonNull TextView bhhfLetBraladorIntroduceMeBtn,
      @NonNull RecyclerView bhhfRv, @NonNull TextView bhhfSkipBtn, @NonNull TextView bhhfTitle) {
    this.rootView = rootView;
    this.bhhfIntroduceYourselfBtn = bhhfIntroduceYourselfBtn;
    this.bhhfLetBraladorIntroduceMeBtn = bhhfLetBraladorIntroduceMeBtn;
    this.bhhfRv = bhhfRv;
    this.bhhfSkipBtn = bhhfSkipBtn;
    this.bhhfTitle = bhhfTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuddyHelperHelperFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuddyHelperHelperFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buddy_helper_helper_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuddyHelperHelperFoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // If bhhf_rv is missing, lookups stop there and bhhf_skip_btn and bhhf_title are never
    // checked, so only the first absent id is reported.
    missingId: {
      id = R.id.bhhf_introduce_yourself_btn;
      TextView bhhfIntroduceYourselfBtn = ViewBindings.findChildViewById(rootView, id);
      if (bhhfIntroduceYourselfBtn == null) {
        break missingId;
      }

      id = R.id.bhhf_let_bralador_introduce_me_btn;
      TextView bhhfLetBraladorIntroduceMeBtn = ViewBindings.findChildViewById(rootView, id);
      if (bhhfLetBraladorIntroduceMeBtn == null) {
        break missingId;
      }

      id = R.id.bhhf_rv;
      RecyclerView bhhfRv = ViewBindings.findChildViewById(rootView, id);
      if (bhhfRv == null) {
        break missingId;
      }

      id = R.id.bhhf_skip_btn;
      TextView bhhfSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (bhhfSkipBtn == null) {
        break missingId;
      }

      id = R.id.bhhf_title;
      TextView bhhfTitle = ViewBindings.findChildViewById(rootView, id);
      if (bhhfTitle == null) {
        break missingId;
      }

      // All five views were found; the cast assumes the root is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentBuddyHelperHelperFoundBinding((ConstraintLayout) rootView,
          bhhfIntroduceYourselfBtn, bhhfLetBraladorIntroduceMeBtn, bhhfRv, bhhfSkipBtn, bhhfTitle);
    }
    // id still holds the failing lookup's id here, because each assignment comes before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
