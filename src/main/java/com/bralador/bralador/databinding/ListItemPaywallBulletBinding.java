/*
 * Holds typed references to the lipbTitle TextView of the list_item_paywall_bullet layout and to
 * its LinearLayout root, which is exposed both through getRoot and as overlyViewGroup. Both
 * inflate overloads end in bind. bind needs only one successful lookup, and it throws a
 * NullPointerException naming lipbTitle if that view is absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemPaywallBulletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lipbTitle;

  /**
   * The same object as rootView, so anything set through this field changes the root view itself.
   */
  @NonNull
  public final LinearLayout overlyViewGroup;

  private ListItemPaywallBulletBinding(@NonNull LinearLayout rootView, @NonNull TextView lipbTitle,
      @NonNull LinearLayout overlyViewGroup) {
    this.rootView = rootView;
    this.lipbTitle = lipbTitle;
    this.overlyViewGroup = overlyViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaywallBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaywallBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The explicit addView does, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_paywall_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaywallBulletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // lipbTitle is the only lookup that can fail, so a NullPointerException from this method
    // always names R.id.lipbTitle.
    missingId: {
      id = R.id.lipbTitle;
      TextView lipbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lipbTitle == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because the id search covers only the root's descendants.
      // Since the cast comes after the lookup, a root of the wrong type is reported only once
      // lipbTitle has been found.
      LinearLayout overlyViewGroup = (LinearLayout) rootView;

      return new ListItemPaywallBulletBinding((LinearLayout) rootView, lipbTitle, overlyViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
