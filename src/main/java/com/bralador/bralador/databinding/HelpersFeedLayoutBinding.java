/*
 * Gives typed access to the views of the helpers_feed_layout resource: two text views, a
 * RecyclerView list, a PageIndicator from an outside library, a plain View and the
 * ConstraintLayout root. inflate builds the tree and forwards it to bind. bind finds each child by
 * id, fails on the first one missing and constructs the binding with everything it found. The root
 * appears twice, once as rootView and once as helpersFeedRoot.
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

import com.chahinem.pageindicator.PageIndicator;
import com.bralador.bralador.R;

public final class HelpersFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView helpersFeedHelpedTo;

  @NonNull
  public final RecyclerView helpersFeedList;

  @NonNull
  public final PageIndicator helpersFeedListIndicator;

  /**
   * Not a child: bind assigns the root view here, so this field and getRoot are the same object.
   */
  @NonNull
  public final ConstraintLayout helpersFeedRoot;

  /**
   * Typed only as View, so any view at this id satisfies the lookup.
   */
  @NonNull
  public final View hfSectionColor;

  @NonNull
  public final TextView hfTitle;

  private HelpersFeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView helpersFeedHelpedTo, @NonNull RecyclerView helpersFeedList,
      @NonNull PageIndicator helpersFeedListIndicator, @NonNull ConstraintLayout helpersFeedRoot,
      @NonNull View hfSectionColor, @NonNull TextView hfTitle) {
    this.rootView = rootView;
    this.helpersFeedHelpedTo = helpersFeedHelpedTo;
    this.helpersFeedList = helpersFeedList;
    this.helpersFeedListIndicator = helpersFeedListIndicator;
    this.helpersFeedRoot = helpersFeedRoot;
    this.hfSectionColor = hfSectionColor;
    this.hfTitle = hfTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpersFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpersFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root that bind casts to ConstraintLayout;
    // an attachToParent of true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.helpers_feed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpersFeedLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.helpersFeedHelpedTo;
      TextView helpersFeedHelpedTo = ViewBindings.findChildViewById(rootView, id);
      if (helpersFeedHelpedTo == null) {
        break missingId;
      }

      id = R.id.helpersFeedList;
      RecyclerView helpersFeedList = ViewBindings.findChildViewById(rootView, id);
      if (helpersFeedList == null) {
        break missingId;
      }

      id = R.id.helpersFeedListIndicator;
      // PageIndicator is found the same way as the platform views; if the view at this id is of
      // another class, the assignment throws ClassCastException.
      PageIndicator helpersFeedListIndicator = ViewBindings.findChildViewById(rootView, id);
      if (helpersFeedListIndicator == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout fails here
      // only after the first three children were found.
      ConstraintLayout helpersFeedRoot = (ConstraintLayout) rootView;

      id = R.id.hfSectionColor;
      View hfSectionColor = ViewBindings.findChildViewById(rootView, id);
      if (hfSectionColor == null) {
        break missingId;
      }

      id = R.id.hfTitle;
      TextView hfTitle = ViewBindings.findChildViewById(rootView, id);
      if (hfTitle == null) {
        break missingId;
      }

      return new HelpersFeedLayoutBinding((ConstraintLayout) rootView, helpersFeedHelpedTo,
          helpersFeedList, helpersFeedListIndicator, helpersFeedRoot, hfSectionColor, hfTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
