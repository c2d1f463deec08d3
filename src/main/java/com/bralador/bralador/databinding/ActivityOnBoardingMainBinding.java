/*
 * Binds the activity_on_boarding_main layout, which holds a fragment container, two guidelines,
 * four line views, a tab row, a border view and two included layouts. bind looks up each child in
 * order. For the two included layouts it finds the included view and wraps it in that layout's own
 * binding class, so callers reach their children through bottomBar and toolBarSurvey. An absent
 * child stops the sequence and raises an exception naming its id; otherwise the binding is built
 * around the root, cast to ConstraintLayout.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityOnBoardingMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included bottom bar layout, not a raw view.
   */
  @NonNull
  public final SurveyBottomBarBinding bottomBar;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Plain View fields: bind only checks that they exist and places no requirement on their
   * concrete class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ToolbarMainScreenBinding toolBarSurvey;

  @NonNull
  public final View viewBorder;

  private ActivityOnBoardingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurveyBottomBarBinding bottomBar, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull LinearLayout llTabs,
      @NonNull FragmentContainerView navHostFragment, @NonNull ToolbarMainScreenBinding toolBarSurvey,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llTabs = llTabs;
    this.navHostFragment = navHostFragment;
    this.toolBarSurvey = toolBarSurvey;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself. Any attachment is done below
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_on_boarding_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Views are checked in this sequence. If guideline_start and view_border are both absent, id
    // still holds guideline_start when the block breaks, so that is the one reported.
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The included view is wrapped at once, before the next lookup, and the nested binding
      // receives the view found under bottom_bar as its root.
      SurveyBottomBarBinding bindingBottomBar = SurveyBottomBarBinding.bind(bottomBar);

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      // The container is only bound as a view; no fragment is attached here.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.tool_bar_survey;
      View toolBarSurvey = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSurvey == null) {
        break missingId;
      }
      // Same wrapping as bottom_bar: the view under tool_bar_survey is handed to
      // ToolbarMainScreenBinding.bind, which runs before view_border is looked up.
      ToolbarMainScreenBinding bindingToolBarSurvey = ToolbarMainScreenBinding.bind(toolBarSurvey);

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The nested binding objects, not the raw included views, go into the constructor, and the
      // cast needs a ConstraintLayout root.
      return new ActivityOnBoardingMainBinding((ConstraintLayout) rootView, bindingBottomBar,
          guidelineEnd, guidelineStart, line1, line2, line3, line4, llTabs, navHostFragment,
          bindingToolBarSurvey, viewBorder);
    }
    // Resolves the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
