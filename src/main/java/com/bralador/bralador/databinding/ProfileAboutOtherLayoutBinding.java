/*
 * Binds the profile_about_other_layout resource to typed fields: one LinearLayout,
 * paolAboutOtherLayout, and fifteen TextViews below a FrameLayout root. inflate creates the tree
 * from the resource and passes it to bind; bind looks up the sixteen children by ID in name order
 * and calls the private constructor only when all are present, otherwise it throws with the
 * missing ID's resource name. Fields are final, so one binding always refers to the same views.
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
 * Built only through bind, directly or via inflate, since the constructor is private.
 */
public final class ProfileAboutOtherLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView paolAboutAdviceDescTv;

  @NonNull
  public final TextView paolAboutAdviceTitleTv;

  @NonNull
  public final TextView paolAboutBioDescTv;

  @NonNull
  public final TextView paolAboutBioTitleTv;

  @NonNull
  public final TextView paolAboutHelpingDescTv;

  @NonNull
  public final TextView paolAboutHelpingTitleTv;

  @NonNull
  public final TextView paolAboutMemoryDescTv;

  @NonNull
  public final TextView paolAboutMemoryTitleTv;

  @NonNull
  public final LinearLayout paolAboutOtherLayout;

  @NonNull
  public final TextView paolAboutTitleTv;

  @NonNull
  public final TextView paolBirthDateTitleTv;

  @NonNull
  public final TextView paolCollegeSubtitleTv;

  @NonNull
  public final TextView paolCollegeTitleTv;

  @NonNull
  public final TextView paolLessonTitleDescTv;

  @NonNull
  public final TextView paolLessonTitleTv;

  @NonNull
  public final TextView paolLocationTitleTv;

  /**
   * Fifteen of the sixteen view parameters are TextViews, so a reordering mistake between them in
   * bind would compile and silently mix up fields.
   */
  private ProfileAboutOtherLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView paolAboutAdviceDescTv, @NonNull TextView paolAboutAdviceTitleTv,
      @NonNull TextView paolAboutBioDescTv, @NonNull TextView paolAboutBioTitleTv,
      @NonNull TextView paolAboutHelpingDescTv, @NonNull TextView paolAboutHelpingTitleTv,
      @NonNull TextView paolAboutMemoryDescTv, @NonNull TextView paolAboutMemoryTitleTv,
      @NonNull LinearLayout paolAboutOtherLayout, @NonNull TextView paolAboutTitleTv,
      @NonNull TextView paolBirthDateTitleTv, @NonNull TextView paolCollegeSubtitleTv,
      @NonNull TextView paolCollegeTitleTv, @NonNull TextView paolLessonTitleDescTv,
      @NonNull TextView paolLessonTitleTv, @NonNull TextView paolLocationTitleTv) {
    // Stores references only; nothing here checks for null, so the non-null guarantee comes from
    // bind.
    this.rootView = rootView;
    this.paolAboutAdviceDescTv = paolAboutAdviceDescTv;
    this.paolAboutAdviceTitleTv = paolAboutAdviceTitleTv;
    this.paolAboutBioDescTv = paolAboutBioDescTv;
    this.paolAboutBioTitleTv = paolAboutBioTitleTv;
    this.paolAboutHelpingDescTv = paolAboutHelpingDescTv;
    this.paolAboutHelpingTitleTv = paolAboutHelpingTitleTv;
    this.paolAboutMemoryDescTv = paolAboutMemoryDescTv;
    this.paolAboutMemoryTitleTv = paolAboutMemoryTitleTv;
    this.paolAboutOtherLayout = paolAboutOtherLayout;
    this.paolAboutTitleTv = paolAboutTitleTv;
    this.paolBirthDateTitleTv = paolBirthDateTitleTv;
    this.paolCollegeSubtitleTv = paolCollegeSubtitleTv;
    this.paolCollegeTitleTv = paolCollegeTitleTv;
    this.paolLessonTitleDescTv = paolLessonTitleDescTv;
    this.paolLessonTitleTv = paolLessonTitleTv;
    this.paolLocationTitleTv = paolLocationTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the ViewBinding root type from View to FrameLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ProfileAboutOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAboutOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; parent, when given, only provides LayoutParams, and the
    // optional addView below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.profile_about_other_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAboutOtherLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first; a break out of this labelled block skips the rest and carries
    // that ID to the error code after it.
    missingId: {
      // A view found under an ID but of another class than the local's type makes the assignment
      // throw ClassCastException, not the NullPointerException below.
      id = R.id.paolAboutAdviceDescTv;
      TextView paolAboutAdviceDescTv = ViewBindings.findChildViewById(rootView, id);
      if (paolAboutAdviceDescTv == null) {
        break missingId;
      }

      id = R.id.paolAboutAdviceTitleTv;
      TextView paolAboutAdviceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paolAboutAdviceTitleTv == null) {
        break missingId;
      }

      id = R.id.paolAboutBioDescTv;
      TextView paolAboutBioDescTv = ViewBindings.findChildViewById(rootView, id);
      if (paolAboutBioDescTv == null) {
        break missingId;
      }

      id = R.id.paolAboutBioTitleTv;
      TextView paolAboutBioTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paolAboutBioTitleTv == null) {
        break missingId;
      }

      id = R.id.paolAboutHelpingDescTv;
      TextView paolAboutHelpingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (paolAboutHelpingDescTv == null) {
        break missingId;
      }

      id = R.id.paolAboutHelpingTitleTv;
      TextView paolAboutHelpingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paolAboutHelpingTitleTv == null) {
        break missingId;
      }

      id = R.id.paolAboutMemoryDescTv;
      TextView paolAboutMemoryDescTv = ViewBindings.findChildViewById(rootView, id);
      if (paolAboutMemoryDescTv == null) {
        break missingId;
      }

      id = R.id.paolAboutMemoryTitleTv;
      TextView paolAboutMemoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paolAboutMemoryTitleTv == null) {
        break missingId;
      }

      // Checks follow alphabetical field order, which places this LinearLayout between the
      // paolAboutMemory and paolAboutTitleTv lookups.
      id = R.id.paolAboutOtherLayout;
      LinearLayout paolAboutOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (paolAboutOtherLayout == null) {
        break missingId;
      }

      id = R.id.paolAboutTitleTv;
      TextView paolAboutTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paolAboutTitleTv == null) {
        break missingId;
      }

      id = R.id.paolBirthDateTitleTv;
      TextView paolBirthDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paolBirthDateTitleTv == null) {
        break missingId;
      }

      id = R.id.paolCollegeSubtitleTv;
      TextView paolCollegeSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paolCollegeSubtitleTv == null) {
        break missingId;
      }

      id = R.id.paolCollegeTitleTv;
      TextView paolCollegeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paolCollegeTitleTv == null) {
        break missingId;
      }

      // Order decides which ID is reported: e.g. if both paolLessonTitleDescTv and
      // paolLessonTitleTv are missing, the break happens here and the message names
      // paolLessonTitleDescTv.
      id = R.id.paolLessonTitleDescTv;
      TextView paolLessonTitleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (paolLessonTitleDescTv == null) {
        break missingId;
      }

      id = R.id.paolLessonTitleTv;
      TextView paolLessonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paolLessonTitleTv == null) {
        break missingId;
      }

      // Passing this final check means all sixteen views exist and the constructor call below gets
      // non-null arguments.
      id = R.id.paolLocationTitleTv;
      TextView paolLocationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paolLocationTitleTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException after all
      // children were found.
      return new ProfileAboutOtherLayoutBinding((FrameLayout) rootView, paolAboutAdviceDescTv,
          paolAboutAdviceTitleTv, paolAboutBioDescTv, paolAboutBioTitleTv, paolAboutHelpingDescTv,
          paolAboutHelpingTitleTv, paolAboutMemoryDescTv, paolAboutMemoryTitleTv,
          paolAboutOtherLayout, paolAboutTitleTv, paolBirthDateTitleTv, paolCollegeSubtitleTv,
          paolCollegeTitleTv, paolLessonTitleDescTv, paolLessonTitleTv, paolLocationTitleTv);
    }
    // Reached only by a break; getResourceName gives a readable name for id so the exception
    // points at the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
