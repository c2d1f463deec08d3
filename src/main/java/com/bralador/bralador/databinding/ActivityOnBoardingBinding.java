/*
 * Binds the activity_on_boarding layout, exposing two buttons, a bottom LinearLayout, a TabLayout
 * and a ViewPager2 as typed fields. inflate builds the tree and passes its root to bind. bind
 * finds the five children in a fixed order and either constructs the binding or throws for the
 * first one absent. The root is cast to ConstraintLayout, so the layout's top element must be of
 * that class.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralador.bralador.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAccessCode;

  @NonNull
  public final Button btStartLogin;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, once all five views are known to exist.
   */
  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAccessCode, @NonNull Button btStartLogin,
      @NonNull LinearLayout llBottomContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btAccessCode = btAccessCode;
    this.btStartLogin = btStartLogin;
    this.llBottomContainer = llBottomContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. Attaching
    // happens only on request below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Example: with bt_start_login absent, id is left holding R.id.bt_start_login and the return
    // is skipped. The code after the block then throws for that id, and views later in the order
    // are never checked.
    missingId: {
      id = R.id.bt_access_code;
      Button btAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (btAccessCode == null) {
        break missingId;
      }

      id = R.id.bt_start_login;
      Button btStartLogin = ViewBindings.findChildViewById(rootView, id);
      if (btStartLogin == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, btAccessCode, btStartLogin,
          llBottomContainer, tabLayout, viewPager);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
