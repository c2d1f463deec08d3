/*
 * Wraps the view tree of the activity_experience_steps layout so screen code reaches its views
 * through typed final fields instead of repeated lookups. Either inflate overload creates the tree
 * and passes its root to bind. bind resolves each required child in a fixed order, wraps included
 * sub-layouts in their own binding types and hands everything to the private constructor. A
 * binding object only comes from a fully resolved tree. Any absent child ends binding with an
 * exception naming that child's resource.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityCalvaTorBinding implements ViewBinding {
  /**
   * Layout root exposed through getRoot. It is typed as ConstraintLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout aesCoordinatorLayout;

  /**
   * Holds a nested binding, not a View: the included layout is found as a plain View and then
   * bound with its own binding class, whose fields reach the inner views.
   */
  @NonNull
  public final ListItemCalvaTorHeaderBinding aesErrorLayout;

  @NonNull
  public final NestedScrollView aesNestedScrollView;

  @NonNull
  public final MainProgressBarBinding aesProgressBar;

  @NonNull
  public final RecyclerView aesRv;

  @NonNull
  public final AppBarExperienceStepBinding containerAppBarExperienceStep;

  @NonNull
  public final ExperienceCounterCardBinding containerExperienceCounterCard;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null.
   */
  private ActivityCalvaTorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout aesCoordinatorLayout,
      @NonNull ListItemCalvaTorHeaderBinding aesErrorLayout,
      @NonNull NestedScrollView aesNestedScrollView, @NonNull MainProgressBarBinding aesProgressBar,
      @NonNull RecyclerView aesRv,
      @NonNull AppBarExperienceStepBinding containerAppBarExperienceStep,
      @NonNull ExperienceCounterCardBinding containerExperienceCounterCard) {
    this.rootView = rootView;
    this.aesCoordinatorLayout = aesCoordinatorLayout;
    this.aesErrorLayout = aesErrorLayout;
    this.aesNestedScrollView = aesNestedScrollView;
    this.aesProgressBar = aesProgressBar;
    this.aesRv = aesRv;
    this.containerAppBarExperienceStep = containerAppBarExperienceStep;
    this.containerExperienceCounterCard = containerExperienceCounterCard;
  }

  /**
   * Returns the same root on each call; this is the view to pass to setContentView or to add to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalvaTorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalvaTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps inflate
    // returning the layout's own root. With true it would return the parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_experience_steps, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The root is added
    // before binding, so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalvaTorBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.aesCoordinatorLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The result is assigned to the declared type, so a view of
      // another class with this id throws ClassCastException.
      CoordinatorLayout aesCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (aesCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.aesErrorLayout;
      View aesErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (aesErrorLayout == null) {
        break missingId;
      }
      // Binding the include right after it is found means a view missing inside it fails there,
      // before later siblings in this layout are checked.
      ListItemCalvaTorHeaderBinding binding_aesErrorLayout = ListItemCalvaTorHeaderBinding.bind(aesErrorLayout);

      id = R.id.aesNestedScrollView;
      NestedScrollView aesNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (aesNestedScrollView == null) {
        break missingId;
      }

      id = R.id.aesProgressBar;
      View aesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (aesProgressBar == null) {
        break missingId;
      }
      MainProgressBarBinding binding_aesProgressBar = MainProgressBarBinding.bind(aesProgressBar);

      id = R.id.aesRv;
      RecyclerView aesRv = ViewBindings.findChildViewById(rootView, id);
      if (aesRv == null) {
        break missingId;
      }

      id = R.id.container_app_bar_experience_step;
      View containerAppBarExperienceStep = ViewBindings.findChildViewById(rootView, id);
      if (containerAppBarExperienceStep == null) {
        break missingId;
      }
      AppBarExperienceStepBinding binding_containerAppBarExperienceStep = AppBarExperienceStepBinding.bind(containerAppBarExperienceStep);

      id = R.id.container_experience_counter_card;
      View containerExperienceCounterCard = ViewBindings.findChildViewById(rootView, id);
      if (containerExperienceCounterCard == null) {
        break missingId;
      }
      ExperienceCounterCardBinding binding_containerExperienceCounterCard = ExperienceCounterCardBinding.bind(containerExperienceCounterCard);

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException.
      return new ActivityCalvaTorBinding((ConstraintLayout) rootView, aesCoordinatorLayout,
          binding_aesErrorLayout, aesNestedScrollView, binding_aesProgressBar, aesRv,
          binding_containerAppBarExperienceStep, binding_containerExperienceCounterCard);
    }
    // id still holds the last assigned constant, the one whose lookup failed. getResourceName
    // turns it into the package:type/entry form, so a missing aesRv yields a message ending in
    // that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
