/*
 * Binds profile_tech_support_layout to four TextViews and the ConstraintLayout root, which also
 * appears as ptslSupportLayout. inflate builds the views and defers to bind. bind checks
 * ptslEmail, ptslFaq, ptslPhone and ptslTitle in that order and throws a NullPointerException with
 * the resource name of the first one missing.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ProfileTechSupportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ptslEmail;

  @NonNull
  public final TextView ptslFaq;

  @NonNull
  public final TextView ptslPhone;

  /**
   * Alias of rootView, set by casting the root in bind, so it is never the subject of the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout ptslSupportLayout;

  @NonNull
  public final TextView ptslTitle;

  private ProfileTechSupportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ptslEmail, @NonNull TextView ptslFaq, @NonNull TextView ptslPhone,
      @NonNull ConstraintLayout ptslSupportLayout, @NonNull TextView ptslTitle) {
    this.rootView = rootView;
    this.ptslEmail = ptslEmail;
    this.ptslFaq = ptslFaq;
    this.ptslPhone = ptslPhone;
    this.ptslSupportLayout = ptslSupportLayout;
    this.ptslTitle = ptslTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTechSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTechSupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view this layout's root rather than
    // parent, which bind needs; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.profile_tech_support_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTechSupportLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      TextView ptslEmail = ViewBindings.findChildViewById(rootView, R.id.ptslEmail);
      if (ptslEmail == null) {
        id = R.id.ptslEmail;
        break missingId;
      }

      TextView ptslFaq = ViewBindings.findChildViewById(rootView, R.id.ptslFaq);
      if (ptslFaq == null) {
        id = R.id.ptslFaq;
        break missingId;
      }

      TextView ptslPhone = ViewBindings.findChildViewById(rootView, R.id.ptslPhone);
      if (ptslPhone == null) {
        id = R.id.ptslPhone;
        break missingId;
      }

      // The cast sits between the ptslPhone and ptslTitle checks. With a root that is not a
      // ConstraintLayout, a missing ptslTitle surfaces as ClassCastException, while a missing
      // ptslEmail, ptslFaq or ptslPhone is still reported by name.
      ConstraintLayout ptslSupportLayout = (ConstraintLayout) rootView;

      TextView ptslTitle = ViewBindings.findChildViewById(rootView, R.id.ptslTitle);
      if (ptslTitle == null) {
        id = R.id.ptslTitle;
        break missingId;
      }

      return new ProfileTechSupportLayoutBinding((ConstraintLayout) rootView, ptslEmail, ptslFaq,
          ptslPhone, ptslSupportLayout, ptslTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout with only ptslFaq absent gives "Missing required view with ID:
    // com.bralador.bralador:id/ptslFaq".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
