/*
 * Binds the profile_about_me_layout resource to typed fields: eight LinearLayouts and fifteen
 * TextViews under a FrameLayout root. inflate turns the resource into a view tree and hands it to
 * bind, which looks up all twenty-three children by ID and passes them to the private constructor
 * only when none is missing. The fields are final and set once, so a binding refers to one view
 * tree for its whole life, and a new tree needs a new bind call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * One instance wraps one view tree; bind accepts a tree from anywhere, while inflate also creates
 * it from the layout resource first.
 */
public final class ProfileAboutMeLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout, the type bind casts to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is non-null after construction, because bind returns only once all its
   * lookups have succeeded.
   */
  @NonNull
  public final TextView pamlAboutAdviceDescTv;

  @NonNull
  public final LinearLayout pamlAboutAdviceLayout;

  @NonNull
  public final TextView pamlAboutAdviceTitleTv;

  @NonNull
  public final TextView pamlAboutBioDescTv;

  @NonNull
  public final LinearLayout pamlAboutBioLayout;

  @NonNull
  public final TextView pamlAboutBioTitleTv;

  @NonNull
  public final TextView pamlAboutHelpingDescTv;

  @NonNull
  public final LinearLayout pamlAboutHelpingLayout;

  @NonNull
  public final TextView pamlAboutHelpingTitleTv;

  @NonNull
  public final LinearLayout pamlAboutLessonLayout;

  @NonNull
  public final TextView pamlAboutMemoryDescTv;

  @NonNull
  public final LinearLayout pamlAboutMemoryLayout;

  @NonNull
  public final TextView pamlAboutMemoryTitleTv;

  @NonNull
  public final TextView pamlAboutTitleTv;

  @NonNull
  public final LinearLayout pamlBirthDateLayout;

  @NonNull
  public final TextView pamlBirthDateTitleTv;

  @NonNull
  public final LinearLayout pamlCollegeLayout;

  @NonNull
  public final TextView pamlCollegeSubtitleTv;

  @NonNull
  public final TextView pamlCollegeTitleTv;

  @NonNull
  public final TextView pamlLessonDescTv;

  @NonNull
  public final TextView pamlLessonTitleTv;

  @NonNull
  public final LinearLayout pamlLocationLayout;

  @NonNull
  public final TextView pamlLocationTitleTv;

  /**
   * The parameter order must match the argument list in bind; several parameters share the type
   * TextView or LinearLayout, so swapping two would still compile but store the wrong view in a
   * field.
   */
  private ProfileAboutMeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pamlAboutAdviceDescTv, @NonNull LinearLayout pamlAboutAdviceLayout,
      @NonNull TextView pamlAboutAdviceTitleTv, @NonNull TextView pamlAboutBioDescTv,
      @NonNull LinearLayout pamlAboutBioLayout, @NonNull TextView pamlAboutBioTitleTv,
      @NonNull TextView pamlAboutHelpingDescTv, @NonNull LinearLayout pamlAboutHelpingLayout,
      @NonNull TextView pamlAboutHelpingTitleTv, @NonNull LinearLayout pamlAboutLessonLayout,
      @NonNull TextView pamlAboutMemoryDescTv, @NonNull LinearLayout pamlAboutMemoryLayout,
      @NonNull TextView pamlAboutMemoryTitleTv, @NonNull TextView pamlAboutTitleTv,
      @NonNull LinearLayout pamlBirthDateLayout, @NonNull TextView pamlBirthDateTitleTv,
      @NonNull LinearLayout pamlCollegeLayout, @NonNull TextView pamlCollegeSubtitleTv,
      @NonNull TextView pamlCollegeTitleTv, @NonNull TextView pamlLessonDescTv,
      @NonNull TextView pamlLessonTitleTv, @NonNull LinearLayout pamlLocationLayout,
      @NonNull TextView pamlLocationTitleTv) {
    // These assignments only copy references; the constructor checks nothing and relies on bind
    // for non-null views.
    this.rootView = rootView;
    this.pamlAboutAdviceDescTv = pamlAboutAdviceDescTv;
    this.pamlAboutAdviceLayout = pamlAboutAdviceLayout;
    this.pamlAboutAdviceTitleTv = pamlAboutAdviceTitleTv;
    this.pamlAboutBioDescTv = pamlAboutBioDescTv;
    this.pamlAboutBioLayout = pamlAboutBioLayout;
    this.pamlAboutBioTitleTv = pamlAboutBioTitleTv;
    this.pamlAboutHelpingDescTv = pamlAboutHelpingDescTv;
    this.pamlAboutHelpingLayout = pamlAboutHelpingLayout;
    this.pamlAboutHelpingTitleTv = pamlAboutHelpingTitleTv;
    this.pamlAboutLessonLayout = pamlAboutLessonLayout;
    this.pamlAboutMemoryDescTv = pamlAboutMemoryDescTv;
    this.pamlAboutMemoryLayout = pamlAboutMemoryLayout;
    this.pamlAboutMemoryTitleTv = pamlAboutMemoryTitleTv;
    this.pamlAboutTitleTv = pamlAboutTitleTv;
    this.pamlBirthDateLayout = pamlBirthDateLayout;
    this.pamlBirthDateTitleTv = pamlBirthDateTitleTv;
    this.pamlCollegeLayout = pamlCollegeLayout;
    this.pamlCollegeSubtitleTv = pamlCollegeSubtitleTv;
    this.pamlCollegeTitleTv = pamlCollegeTitleTv;
    this.pamlLessonDescTv = pamlLessonDescTv;
    this.pamlLessonTitleTv = pamlLessonTitleTv;
    this.pamlLocationLayout = pamlLocationLayout;
    this.pamlLocationTitleTv = pamlLocationTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the View return type of the ViewBinding interface to the FrameLayout that bind
    // received.
    return rootView;
  }

  @NonNull
  public static ProfileAboutMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached and without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAboutMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent build the root's
    // LayoutParams; attachment, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.profile_about_me_layout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so a parent
    // must be passed whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAboutMeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so any break out of this block leaves id on the view
    // that was missing and skips every later lookup.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the local's declared type, so a view found under the right ID but of another class throws
      // ClassCastException here.
      id = R.id.pamlAboutAdviceDescTv;
      TextView pamlAboutAdviceDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutAdviceDescTv == null) {
        break missingId;
      }

      id = R.id.pamlAboutAdviceLayout;
      LinearLayout pamlAboutAdviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutAdviceLayout == null) {
        break missingId;
      }

      id = R.id.pamlAboutAdviceTitleTv;
      TextView pamlAboutAdviceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutAdviceTitleTv == null) {
        break missingId;
      }

      id = R.id.pamlAboutBioDescTv;
      TextView pamlAboutBioDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutBioDescTv == null) {
        break missingId;
      }

      id = R.id.pamlAboutBioLayout;
      LinearLayout pamlAboutBioLayout = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutBioLayout == null) {
        break missingId;
      }

      id = R.id.pamlAboutBioTitleTv;
      TextView pamlAboutBioTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutBioTitleTv == null) {
        break missingId;
      }

      id = R.id.pamlAboutHelpingDescTv;
      TextView pamlAboutHelpingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutHelpingDescTv == null) {
        break missingId;
      }

      id = R.id.pamlAboutHelpingLayout;
      LinearLayout pamlAboutHelpingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutHelpingLayout == null) {
        break missingId;
      }

      id = R.id.pamlAboutHelpingTitleTv;
      TextView pamlAboutHelpingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutHelpingTitleTv == null) {
        break missingId;
      }

      id = R.id.pamlAboutLessonLayout;
      LinearLayout pamlAboutLessonLayout = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutLessonLayout == null) {
        break missingId;
      }

      id = R.id.pamlAboutMemoryDescTv;
      TextView pamlAboutMemoryDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutMemoryDescTv == null) {
        break missingId;
      }

      id = R.id.pamlAboutMemoryLayout;
      LinearLayout pamlAboutMemoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutMemoryLayout == null) {
        break missingId;
      }

      id = R.id.pamlAboutMemoryTitleTv;
      TextView pamlAboutMemoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutMemoryTitleTv == null) {
        break missingId;
      }

      id = R.id.pamlAboutTitleTv;
      TextView pamlAboutTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlAboutTitleTv == null) {
        break missingId;
      }

      id = R.id.pamlBirthDateLayout;
      LinearLayout pamlBirthDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pamlBirthDateLayout == null) {
        break missingId;
      }

      id = R.id.pamlBirthDateTitleTv;
      TextView pamlBirthDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlBirthDateTitleTv == null) {
        break missingId;
      }

      // Checks run in alphabetical order of field names, which decides the reported ID: e.g. with
      // both pamlCollegeLayout and pamlLocationTitleTv absent, the break happens here, the message
      // names pamlCollegeLayout, and pamlLocationTitleTv is never looked up.
      id = R.id.pamlCollegeLayout;
      LinearLayout pamlCollegeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pamlCollegeLayout == null) {
        break missingId;
      }

      id = R.id.pamlCollegeSubtitleTv;
      TextView pamlCollegeSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlCollegeSubtitleTv == null) {
        break missingId;
      }

      id = R.id.pamlCollegeTitleTv;
      TextView pamlCollegeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlCollegeTitleTv == null) {
        break missingId;
      }

      // pamlLessonDescTv and pamlLessonTitleTv sort after the pamlCollege IDs rather than beside
      // pamlAboutLessonLayout, since order follows the full names.
      id = R.id.pamlLessonDescTv;
      TextView pamlLessonDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlLessonDescTv == null) {
        break missingId;
      }

      id = R.id.pamlLessonTitleTv;
      TextView pamlLessonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlLessonTitleTv == null) {
        break missingId;
      }

      id = R.id.pamlLocationLayout;
      LinearLayout pamlLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (pamlLocationLayout == null) {
        break missingId;
      }

      // Last check; passing it means all twenty-three views were found.
      id = R.id.pamlLocationTitleTv;
      TextView pamlLocationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pamlLocationTitleTv == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // even though every child was found.
      return new ProfileAboutMeLayoutBinding((FrameLayout) rootView, pamlAboutAdviceDescTv,
          pamlAboutAdviceLayout, pamlAboutAdviceTitleTv, pamlAboutBioDescTv, pamlAboutBioLayout,
          pamlAboutBioTitleTv, pamlAboutHelpingDescTv, pamlAboutHelpingLayout,
          pamlAboutHelpingTitleTv, pamlAboutLessonLayout, pamlAboutMemoryDescTv,
          pamlAboutMemoryLayout, pamlAboutMemoryTitleTv, pamlAboutTitleTv, pamlBirthDateLayout,
          pamlBirthDateTitleTv, pamlCollegeLayout, pamlCollegeSubtitleTv, pamlCollegeTitleTv,
          pamlLessonDescTv, pamlLessonTitleTv, pamlLocationLayout, pamlLocationTitleTv);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by this exception; the method never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
