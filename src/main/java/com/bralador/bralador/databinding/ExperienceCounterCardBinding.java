/*
 * Gives typed access to a card layout with an animation frame, four text views, a next button, an
 * inner linear card and a guideline, all under a ConstraintLayout root. inflate inflates the
 * layout and passes it to bind. bind finds each child by id in a fixed order and either returns a
 * binding with all fields non-null or throws naming the first missing id. The root is exposed
 * twice, through getRoot and through eccMainLayout, and both return the same object.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ExperienceCounterCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animationContainer;

  @NonNull
  public final TextView eccCanHelpYouText;

  @NonNull
  public final LinearLayout eccMainCard;

  /**
   * Not a child lookup: bind fills this from the root cast, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout eccMainLayout;

  @NonNull
  public final AppCompatButton eccNextBtn;

  @NonNull
  public final TextView eccTotalCanHelpYouText;

  @NonNull
  public final TextView eccTotalYouCanHelpText;

  @NonNull
  public final TextView eccYouCanHelpText;

  /**
   * A Guideline is a view in ConstraintLayout, so it is found and checked by id like any visible
   * child.
   */
  @NonNull
  public final Guideline guideline;

  private ExperienceCounterCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animationContainer, @NonNull TextView eccCanHelpYouText,
      @NonNull LinearLayout eccMainCard, @NonNull ConstraintLayout eccMainLayout,
      @NonNull AppCompatButton eccNextBtn, @NonNull TextView eccTotalCanHelpYouText,
      @NonNull TextView eccTotalYouCanHelpText, @NonNull TextView eccYouCanHelpText,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
    this.eccCanHelpYouText = eccCanHelpYouText;
    this.eccMainCard = eccMainCard;
    this.eccMainLayout = eccMainLayout;
    this.eccNextBtn = eccNextBtn;
    this.eccTotalCanHelpYouText = eccTotalCanHelpYouText;
    this.eccTotalYouCanHelpText = eccTotalYouCanHelpText;
    this.eccYouCanHelpText = eccYouCanHelpText;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceCounterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceCounterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment, if requested, happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.experience_counter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceCounterCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.animationContainer;
      FrameLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.eccCanHelpYouText;
      TextView eccCanHelpYouText = ViewBindings.findChildViewById(rootView, id);
      if (eccCanHelpYouText == null) {
        break missingId;
      }

      id = R.id.eccMainCard;
      LinearLayout eccMainCard = ViewBindings.findChildViewById(rootView, id);
      if (eccMainCard == null) {
        break missingId;
      }

      // Falls between the eccMainCard and eccNextBtn lookups but performs none itself, so id keeps
      // R.id.eccMainCard until the next assignment.
      ConstraintLayout eccMainLayout = (ConstraintLayout) rootView;

      id = R.id.eccNextBtn;
      AppCompatButton eccNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (eccNextBtn == null) {
        break missingId;
      }

      id = R.id.eccTotalCanHelpYouText;
      TextView eccTotalCanHelpYouText = ViewBindings.findChildViewById(rootView, id);
      if (eccTotalCanHelpYouText == null) {
        break missingId;
      }

      id = R.id.eccTotalYouCanHelpText;
      TextView eccTotalYouCanHelpText = ViewBindings.findChildViewById(rootView, id);
      if (eccTotalYouCanHelpText == null) {
        break missingId;
      }

      id = R.id.eccYouCanHelpText;
      TextView eccYouCanHelpText = ViewBindings.findChildViewById(rootView, id);
      if (eccYouCanHelpText == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Only a failed lookup breaks out; a present but hidden guideline still passes this check.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once already for eccMainLayout; a root that
      // is not a ConstraintLayout would already have thrown at that earlier cast.
      return new ExperienceCounterCardBinding((ConstraintLayout) rootView, animationContainer,
          eccCanHelpYouText, eccMainCard, eccMainLayout, eccNextBtn, eccTotalCanHelpYouText,
          eccTotalYouCanHelpText, eccYouCanHelpText, guideline);
    }
    // The resource name of the failed id makes the exception say which child the layout lacks, for
    // example eccNextBtn if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
