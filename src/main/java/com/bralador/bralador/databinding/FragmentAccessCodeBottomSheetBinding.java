/*
 * Holds typed references to the views of the access-code bottom sheet layout, so callers need no
 * findViewById calls. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated hierarchy to bind directly. bind resolves
 * each of the ten child views by id and builds an instance only once all of them are found. The
 * private constructor is reachable only from bind, and every field is final, so a binding always
 * points at the views of the single hierarchy it was built from.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.OnBoardingErrorView;

/**
 * A view binding for the FragmentAccessCodeBottomSheet layout.
 *
 * <p>This class provides access to the views within the layout file by storing references to them as fields.
 * It also offers a static {@code inflate} method for inflating a new view hierarchy from the layout file,
 * and a {@code bind} method for binding an existing view hierarchy to this class.</p>
 */
public final class FragmentAccessCodeBottomSheetBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot; bind fills it by
   * casting the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton btContinue;

  @NonNull
  public final TextInputEditText etAccessCode;

  /**
   * The view found under fac_error_view must be an OnBoardingErrorView; otherwise the assignment
   * in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final OnBoardingErrorView facErrorView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvAccessCodeError;

  @NonNull
  public final TextView tvNoCode;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle1;

  private FragmentAccessCodeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatButton btContinue,
      @NonNull TextInputEditText etAccessCode, @NonNull OnBoardingErrorView facErrorView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView tvAccessCodeError, @NonNull TextView tvNoCode, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btContinue = btContinue;
    this.etAccessCode = etAccessCode;
    this.facErrorView = facErrorView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvAccessCodeError = tvAccessCodeError;
    this.tvNoCode = tvNoCode;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout params
    // for the root without adding it. The explicit addView below then attaches it, so the inflated
    // root is what gets bound and returned.
    View root = inflater.inflate(R.layout.fragment_access_code_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessCodeBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below while id still
    // holds the failing id. Lookups run in field order, so if et_access_code and tv_no_code are
    // both absent, the message names et_access_code.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      AppCompatButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.et_access_code;
      TextInputEditText etAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (etAccessCode == null) {
        break missingId;
      }

      id = R.id.fac_error_view;
      OnBoardingErrorView facErrorView = ViewBindings.findChildViewById(rootView, id);
      if (facErrorView == null) {
        break missingId;
      }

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

      id = R.id.tv_access_code_error;
      TextView tvAccessCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessCodeError == null) {
        break missingId;
      }

      id = R.id.tv_no_code;
      TextView tvNoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCode == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new FragmentAccessCodeBottomSheetBinding((ConstraintLayout) rootView, barrier,
          btContinue, etAccessCode, facErrorView, guidelineEnd, guidelineStart, tvAccessCodeError,
          tvNoCode, tvSubTitle, tvTitle1);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
