/*
 * Holds typed references to the seven child views of the list_item_my_mentored_session_vertical
 * layout and its ConstraintLayout root, so callers can reach them without repeated lookups. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and builds the
 * object only when every lookup succeeds. The first child that is missing ends the search and is
 * reported as a NullPointerException naming its resource. An instance keeps only these final
 * references and cannot change after it is built.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemMyMentoredSessionVerticalBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts it to ConstraintLayout, so a root
   * that is some other ViewGroup fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView limmsImage;

  @NonNull
  public final CardView limmsImageCard;

  @NonNull
  public final TextView limmsLiveLableTv;

  @NonNull
  public final FrameLayout limmsLockLayout;

  @NonNull
  public final TextView limmsSubtitle1;

  @NonNull
  public final TextView limmsSubtitle2;

  @NonNull
  public final TextView limmsTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view argument
   * against null.
   */
  private ListItemMyMentoredSessionVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView limmsImage, @NonNull CardView limmsImageCard,
      @NonNull TextView limmsLiveLableTv, @NonNull FrameLayout limmsLockLayout,
      @NonNull TextView limmsSubtitle1, @NonNull TextView limmsSubtitle2,
      @NonNull TextView limmsTitle) {
    this.rootView = rootView;
    this.limmsImage = limmsImage;
    this.limmsImageCard = limmsImageCard;
    this.limmsLiveLableTv = limmsLiveLableTv;
    this.limmsLockLayout = limmsLockLayout;
    this.limmsSubtitle1 = limmsSubtitle1;
    this.limmsSubtitle2 = limmsSubtitle2;
    this.limmsTitle = limmsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyMentoredSessionVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyMentoredSessionVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // returned view is the layout root itself; addView then attaches it when asked. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_my_mentored_session_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyMentoredSessionVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still holding that view's id, and the return is
    // reached only if all seven lookups succeed. For example, if limmsImage, limmsImageCard and
    // limmsLiveLableTv are found but limmsLockLayout is not, id is R.id.limmsLockLayout and the
    // last three lookups never run.
    missingId: {
      id = R.id.limmsImage;
      ImageView limmsImage = ViewBindings.findChildViewById(rootView, id);
      if (limmsImage == null) {
        break missingId;
      }

      id = R.id.limmsImageCard;
      CardView limmsImageCard = ViewBindings.findChildViewById(rootView, id);
      if (limmsImageCard == null) {
        break missingId;
      }

      id = R.id.limmsLiveLableTv;
      TextView limmsLiveLableTv = ViewBindings.findChildViewById(rootView, id);
      if (limmsLiveLableTv == null) {
        break missingId;
      }

      id = R.id.limmsLockLayout;
      FrameLayout limmsLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (limmsLockLayout == null) {
        break missingId;
      }

      id = R.id.limmsSubtitle1;
      TextView limmsSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (limmsSubtitle1 == null) {
        break missingId;
      }

      id = R.id.limmsSubtitle2;
      TextView limmsSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (limmsSubtitle2 == null) {
        break missingId;
      }

      id = R.id.limmsTitle;
      TextView limmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (limmsTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type shows up
      // here as ClassCastException instead of a missing-view error.
      return new ListItemMyMentoredSessionVerticalBinding((ConstraintLayout) rootView, limmsImage,
          limmsImageCard, limmsLiveLableTv, limmsLockLayout, limmsSubtitle1, limmsSubtitle2,
          limmsTitle);
    }
    // The resource name has the form package:type/entry, for example
    // com.bralador.bralador:id/limmsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
