/*
 * Inflates the activity_mentor_session layout and holds typed references to nineteen views found
 * below its ConstraintLayout root. Two of those references are nested bindings built from the
 * found view rather than the view itself. Both inflate overloads lead to bind. bind looks up every
 * id in a fixed order and stops at the first absent one, throwing with that id's resource name.
 * Only when every lookup succeeds does it call the private constructor, so an instance never
 * exists with a missing reference.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityJaldaZaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Button msaBtJoin;

  @NonNull
  public final ContentPostContributorsLayoutBinding msaContributersContainer;

  @NonNull
  public final CardView msaCv;

  @NonNull
  public final ImageView msaIvGroup;

  @NonNull
  public final ImageView msaIvLocker;

  @NonNull
  public final ConstraintLayout msaJoinSessionContainer;

  @NonNull
  public final LinearLayout msaLlJoinGroupContainer;

  @NonNull
  public final LinearLayout msaLlMembersContainer;

  @NonNull
  public final ToolbarMainScreenBinding msaTb;

  @NonNull
  public final TextView msaTvCommunityTitle;

  @NonNull
  public final TextView msaTvJoinSession;

  @NonNull
  public final TextView msaTvSessionDescription;

  @NonNull
  public final TextView msaTvSessionLength;

  @NonNull
  public final TextView msaTvSessionName;

  @NonNull
  public final TextView msaTvSessionOwner;

  @NonNull
  public final TextView msaTvSessionStart;

  @NonNull
  public final TextView msaTvViewGroup;

  /**
   * Private, so instances come only from bind, after each argument has been checked non-null or
   * produced by a nested bind.
   */
  private ActivityJaldaZaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull Button msaBtJoin,
      @NonNull ContentPostContributorsLayoutBinding msaContributersContainer,
      @NonNull CardView msaCv, @NonNull ImageView msaIvGroup, @NonNull ImageView msaIvLocker,
      @NonNull ConstraintLayout msaJoinSessionContainer,
      @NonNull LinearLayout msaLlJoinGroupContainer, @NonNull LinearLayout msaLlMembersContainer,
      @NonNull ToolbarMainScreenBinding msaTb, @NonNull TextView msaTvCommunityTitle,
      @NonNull TextView msaTvJoinSession, @NonNull TextView msaTvSessionDescription,
      @NonNull TextView msaTvSessionLength, @NonNull TextView msaTvSessionName,
      @NonNull TextView msaTvSessionOwner, @NonNull TextView msaTvSessionStart,
      @NonNull TextView msaTvViewGroup) {
    this.rootView = rootView;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.msaBtJoin = msaBtJoin;
    this.msaContributersContainer = msaContributersContainer;
    this.msaCv = msaCv;
    this.msaIvGroup = msaIvGroup;
    this.msaIvLocker = msaIvLocker;
    this.msaJoinSessionContainer = msaJoinSessionContainer;
    this.msaLlJoinGroupContainer = msaLlJoinGroupContainer;
    this.msaLlMembersContainer = msaLlMembersContainer;
    this.msaTb = msaTb;
    this.msaTvCommunityTitle = msaTvCommunityTitle;
    this.msaTvJoinSession = msaTvJoinSession;
    this.msaTvSessionDescription = msaTvSessionDescription;
    this.msaTvSessionLength = msaTvSessionLength;
    this.msaTvSessionName = msaTvSessionName;
    this.msaTvSessionOwner = msaTvSessionOwner;
    this.msaTvSessionStart = msaTvSessionStart;
    this.msaTvViewGroup = msaTvViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the top of the inflated tree, the view a caller hands to setContentView or adds to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityJaldaZaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, for callers that attach the root themselves, such as an Activity calling
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJaldaZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for parent
    // without adding the view, so adding stays under this method's control.
    View root = inflater.inflate(R.layout.activity_mentor_session, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order below, and the first missing one is reported by full resource
   * name, e.g. "com.bralador.bralador:id/msa_cv". A view found under an id but of another class throws
   * ClassCastException at its typed assignment. If an id occurs more than once below rootView, the
   * first match in depth-first child order is taken.
   */
  @NonNull
  public static ActivityJaldaZaBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next. Reaching the return means all nineteen ids
    // were found, and the statements after the block run only after a break.
    missingId: {
      id = R.id.guideline_begin;
      // findChildViewById searches the children of rootView but never rootView itself, and its
      // generic result is cast to the declared type at this assignment.
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.msa_bt_join;
      Button msaBtJoin = ViewBindings.findChildViewById(rootView, id);
      if (msaBtJoin == null) {
        break missingId;
      }

      id = R.id.msa_contributers_container;
      View msaContributersContainer = ViewBindings.findChildViewById(rootView, id);
      if (msaContributersContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found and before any later id is checked, so
      // an exception from it surfaces ahead of a later missing id.
      ContentPostContributorsLayoutBinding binding_msaContributersContainer = ContentPostContributorsLayoutBinding.bind(msaContributersContainer);

      id = R.id.msa_cv;
      CardView msaCv = ViewBindings.findChildViewById(rootView, id);
      if (msaCv == null) {
        break missingId;
      }

      id = R.id.msa_iv_group;
      ImageView msaIvGroup = ViewBindings.findChildViewById(rootView, id);
      if (msaIvGroup == null) {
        break missingId;
      }

      id = R.id.msa_iv_locker;
      ImageView msaIvLocker = ViewBindings.findChildViewById(rootView, id);
      if (msaIvLocker == null) {
        break missingId;
      }

      id = R.id.msa_join_session_container;
      ConstraintLayout msaJoinSessionContainer = ViewBindings.findChildViewById(rootView, id);
      if (msaJoinSessionContainer == null) {
        break missingId;
      }

      id = R.id.msa_ll_join_group_container;
      LinearLayout msaLlJoinGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (msaLlJoinGroupContainer == null) {
        break missingId;
      }

      id = R.id.msa_ll_members_container;
      LinearLayout msaLlMembersContainer = ViewBindings.findChildViewById(rootView, id);
      if (msaLlMembersContainer == null) {
        break missingId;
      }

      id = R.id.msa_tb;
      View msaTb = ViewBindings.findChildViewById(rootView, id);
      if (msaTb == null) {
        break missingId;
      }
      // Same pattern as the contributors container: this runs before the remaining TextView ids
      // are checked.
      ToolbarMainScreenBinding binding_msaTb = ToolbarMainScreenBinding.bind(msaTb);

      id = R.id.msa_tv_community_title;
      TextView msaTvCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (msaTvCommunityTitle == null) {
        break missingId;
      }

      id = R.id.msa_tv_join_session;
      TextView msaTvJoinSession = ViewBindings.findChildViewById(rootView, id);
      if (msaTvJoinSession == null) {
        break missingId;
      }

      id = R.id.msa_tv_session_description;
      TextView msaTvSessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (msaTvSessionDescription == null) {
        break missingId;
      }

      id = R.id.msa_tv_session_length;
      TextView msaTvSessionLength = ViewBindings.findChildViewById(rootView, id);
      if (msaTvSessionLength == null) {
        break missingId;
      }

      id = R.id.msa_tv_session_name;
      TextView msaTvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (msaTvSessionName == null) {
        break missingId;
      }

      id = R.id.msa_tv_session_owner;
      TextView msaTvSessionOwner = ViewBindings.findChildViewById(rootView, id);
      if (msaTvSessionOwner == null) {
        break missingId;
      }

      id = R.id.msa_tv_session_start;
      TextView msaTvSessionStart = ViewBindings.findChildViewById(rootView, id);
      if (msaTvSessionStart == null) {
        break missingId;
      }

      id = R.id.msa_tv_view_group;
      TextView msaTvViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (msaTvViewGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root class throws ClassCastException here,
      // after all nineteen lookups have already passed.
      return new ActivityJaldaZaBinding((ConstraintLayout) rootView, guidelineBegin,
          guidelineEnd, msaBtJoin, binding_msaContributersContainer, msaCv, msaIvGroup, msaIvLocker,
          msaJoinSessionContainer, msaLlJoinGroupContainer, msaLlMembersContainer,
          binding_msaTb, msaTvCommunityTitle, msaTvJoinSession, msaTvSessionDescription,
          msaTvSessionLength, msaTvSessionName, msaTvSessionOwner, msaTvSessionStart,
          msaTvViewGroup);
    }
    // id still holds the value set just before the failing lookup. If guideline_begin through
    // msa_contributers_container were all found but msa_cv was not, id is R.id.msa_cv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
