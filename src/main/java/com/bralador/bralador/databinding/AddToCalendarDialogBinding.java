/*
 * Binds the add-to-calendar dialog layout, exposing eight child views under a ConstraintLayout
 * root. They are a calendar button container, a close image, the atcIvV image, time and title
 * texts, and msaIvLocker and msaTvJoinSession. inflate inflates the layout and passes the root to
 * bind, which looks up all eight IDs in a fixed order and builds the binding only when every one
 * is found. The first ID that cannot be found stops the search and is reported by resource name in
 * a NullPointerException.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class AddToCalendarDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The calendar button is a ConstraintLayout, not a Button, so any click handling has to be set
   * on this container.
   */
  @NonNull
  public final ConstraintLayout atcBtCalendar;

  @NonNull
  public final ImageView atcIvClose;

  @NonNull
  public final ImageView atcIvV;

  @NonNull
  public final TextView atcTvTimeIn;

  @NonNull
  public final TextView atcTvTimeWhen;

  @NonNull
  public final TextView atcTvTitle;

  /**
   * These two fields keep their msa-prefixed IDs. bind looks them up under R.id.msa_iv_locker and
   * R.id.msa_tv_join_session within this dialog's root.
   */
  @NonNull
  public final ImageView msaIvLocker;

  @NonNull
  public final TextView msaTvJoinSession;

  private AddToCalendarDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout atcBtCalendar, @NonNull ImageView atcIvClose,
      @NonNull ImageView atcIvV, @NonNull TextView atcTvTimeIn, @NonNull TextView atcTvTimeWhen,
      @NonNull TextView atcTvTitle, @NonNull ImageView msaIvLocker,
      @NonNull TextView msaTvJoinSession) {
    this.rootView = rootView;
    this.atcBtCalendar = atcBtCalendar;
    this.atcIvClose = atcIvClose;
    this.atcIvV = atcIvV;
    this.atcTvTimeIn = atcTvTimeIn;
    this.atcTvTimeWhen = atcTvTimeWhen;
    this.atcTvTitle = atcTvTitle;
    this.msaIvLocker = msaIvLocker;
    this.msaTvJoinSession = msaTvJoinSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. addView below attaches
    // only on request, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.add_to_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToCalendarDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. For example, if only atc_tv_title were absent, the first
      // five views would be found, the search would stop at the sixth, and the exception would
      // name atc_tv_title.
      id = R.id.atc_bt_calendar;
      ConstraintLayout atcBtCalendar = ViewBindings.findChildViewById(rootView, id);
      if (atcBtCalendar == null) {
        break missingId;
      }

      id = R.id.atc_iv_close;
      ImageView atcIvClose = ViewBindings.findChildViewById(rootView, id);
      if (atcIvClose == null) {
        break missingId;
      }

      id = R.id.atc_iv_v;
      ImageView atcIvV = ViewBindings.findChildViewById(rootView, id);
      if (atcIvV == null) {
        break missingId;
      }

      id = R.id.atc_tv_time_in;
      TextView atcTvTimeIn = ViewBindings.findChildViewById(rootView, id);
      if (atcTvTimeIn == null) {
        break missingId;
      }

      id = R.id.atc_tv_time_when;
      TextView atcTvTimeWhen = ViewBindings.findChildViewById(rootView, id);
      if (atcTvTimeWhen == null) {
        break missingId;
      }

      id = R.id.atc_tv_title;
      TextView atcTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (atcTvTitle == null) {
        break missingId;
      }

      id = R.id.msa_iv_locker;
      ImageView msaIvLocker = ViewBindings.findChildViewById(rootView, id);
      if (msaIvLocker == null) {
        break missingId;
      }

      id = R.id.msa_tv_join_session;
      TextView msaTvJoinSession = ViewBindings.findChildViewById(rootView, id);
      if (msaTvJoinSession == null) {
        break missingId;
      }

      return new AddToCalendarDialogBinding((ConstraintLayout) rootView, atcBtCalendar, atcIvClose,
          atcIvV, atcTvTimeIn, atcTvTimeWhen, atcTvTitle, msaIvLocker, msaTvJoinSession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
