/*
 * Gives typed access to the fourteen named child views of the full paywall layout plus its
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate overloads or
 * hand an existing view to bind, and both paths end in bind. bind checks every id in turn and
 * builds the binding only when all fourteen are present. A missing view stops the process at the
 * first gap with a NullPointerException carrying that id's resource name, so later views are never
 * looked up.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityPayWallFullBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field in this class refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView dot;

  /**
   * dotLayout and pwMainDataViewGroup are nested ConstraintLayouts found by id, distinct from the
   * root.
   */
  @NonNull
  public final ConstraintLayout dotLayout;

  /**
   * pwBulletsList and pwProductsList are separate RecyclerViews, and each needs its own adapter
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView pwBulletsList;

  @NonNull
  public final TextView pwErrorText;

  @NonNull
  public final ConstraintLayout pwMainDataViewGroup;

  @NonNull
  public final ImageView pwMainImage;

  @NonNull
  public final RecyclerView pwProductsList;

  @NonNull
  public final ProgressBar pwProgressBar;

  @NonNull
  public final AppCompatButton pwPurchaseBtn;

  /**
   * The restore and terms controls are TextViews, so pwPurchaseBtn is the only AppCompatButton
   * here.
   */
  @NonNull
  public final TextView pwRestorePurchaseBtn;

  @NonNull
  public final TextView pwTermsAndConditionsBtn;

  @NonNull
  public final TextView pwTermsTextView;

  @NonNull
  public final TextView pwTitle;

  private ActivityPayWallFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull TextView dot, @NonNull ConstraintLayout dotLayout,
      @NonNull RecyclerView pwBulletsList, @NonNull TextView pwErrorText,
      @NonNull ConstraintLayout pwMainDataViewGroup, @NonNull ImageView pwMainImage,
      @NonNull RecyclerView pwProductsList, @NonNull ProgressBar pwProgressBar,
      @NonNull AppCompatButton pwPurchaseBtn, @NonNull TextView pwRestorePurchaseBtn,
      @NonNull TextView pwTermsAndConditionsBtn, @NonNull TextView pwTermsTextView,
      @NonNull TextView pwTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dot = dot;
    this.dotLayout = dotLayout;
    this.pwBulletsList = pwBulletsList;
    this.pwErrorText = pwErrorText;
    this.pwMainDataViewGroup = pwMainDataViewGroup;
    this.pwMainImage = pwMainImage;
    this.pwProductsList = pwProductsList;
    this.pwProgressBar = pwProgressBar;
    this.pwPurchaseBtn = pwPurchaseBtn;
    this.pwRestorePurchaseBtn = pwRestorePurchaseBtn;
    this.pwTermsAndConditionsBtn = pwTermsAndConditionsBtn;
    this.pwTermsTextView = pwTermsTextView;
    this.pwTitle = pwTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWallFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params have no container to resolve
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWallFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The inflater therefore returns the
    // layout's root rather than the parent, and bind always sees the paywall root. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_pay_wall_full, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWallFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any lookup jump straight to the error path. Because id is assigned
    // before each lookup, the message names exactly the failed view. For example, if pwPurchaseBtn
    // is missing, the first nine lookups succeed, id holds R.id.pwPurchaseBtn, and the remaining
    // four are skipped.
    missingId: {
      id = R.id.btnClose;
      // The result is typed by the assignment target. If the view with this id has an incompatible
      // type, this line throws ClassCastException instead of taking the null path.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.dotLayout;
      ConstraintLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.pwBulletsList;
      RecyclerView pwBulletsList = ViewBindings.findChildViewById(rootView, id);
      if (pwBulletsList == null) {
        break missingId;
      }

      id = R.id.pwErrorText;
      TextView pwErrorText = ViewBindings.findChildViewById(rootView, id);
      if (pwErrorText == null) {
        break missingId;
      }

      id = R.id.pwMainDataViewGroup;
      ConstraintLayout pwMainDataViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (pwMainDataViewGroup == null) {
        break missingId;
      }

      id = R.id.pwMainImage;
      ImageView pwMainImage = ViewBindings.findChildViewById(rootView, id);
      if (pwMainImage == null) {
        break missingId;
      }

      id = R.id.pwProductsList;
      RecyclerView pwProductsList = ViewBindings.findChildViewById(rootView, id);
      if (pwProductsList == null) {
        break missingId;
      }

      id = R.id.pwProgressBar;
      ProgressBar pwProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pwProgressBar == null) {
        break missingId;
      }

      id = R.id.pwPurchaseBtn;
      AppCompatButton pwPurchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pwPurchaseBtn == null) {
        break missingId;
      }

      id = R.id.pwRestorePurchaseBtn;
      TextView pwRestorePurchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pwRestorePurchaseBtn == null) {
        break missingId;
      }

      id = R.id.pwTermsAndConditionsBtn;
      TextView pwTermsAndConditionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (pwTermsAndConditionsBtn == null) {
        break missingId;
      }

      id = R.id.pwTermsTextView;
      TextView pwTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pwTermsTextView == null) {
        break missingId;
      }

      id = R.id.pwTitle;
      TextView pwTitle = ViewBindings.findChildViewById(rootView, id);
      if (pwTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPayWallFullBinding((ConstraintLayout) rootView, btnClose, dot, dotLayout,
          pwBulletsList, pwErrorText, pwMainDataViewGroup, pwMainImage, pwProductsList,
          pwProgressBar, pwPurchaseBtn, pwRestorePurchaseBtn, pwTermsAndConditionsBtn,
          pwTermsTextView, pwTitle);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
