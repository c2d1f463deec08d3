/*
 * Binds the profile_communities_layout resource to typed fields: a LinearLayout root that doubles
 * as pclCommunitiesLayout, and the RecyclerView with ID pclRecyclerView. Callers either inflate
 * the layout, which funnels into bind, or pass an already inflated root straight to bind. bind
 * looks up the one child and throws a NullPointerException naming its ID if it is absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ProfileCommunitiesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, so this name never goes
   * through a child lookup and cannot fail one.
   */
  @NonNull
  public final LinearLayout pclCommunitiesLayout;

  @NonNull
  public final RecyclerView pclRecyclerView;

  private ProfileCommunitiesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pclCommunitiesLayout, @NonNull RecyclerView pclRecyclerView) {
    this.rootView = rootView;
    this.pclCommunitiesLayout = pclCommunitiesLayout;
    this.pclRecyclerView = pclRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCommunitiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into LayoutParams, so
    // the caller sizes the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCommunitiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than parent, which bind
    // needs for its cast; parent still supplies the root's LayoutParams. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.profile_communities_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCommunitiesLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    LinearLayout pclCommunitiesLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      RecyclerView pclRecyclerView = ViewBindings.findChildViewById(rootView, R.id.pclRecyclerView);
      if (pclRecyclerView == null) {
        id = R.id.pclRecyclerView;
        break missingId;
      }

      return new ProfileCommunitiesLayoutBinding((LinearLayout) rootView, pclCommunitiesLayout,
          pclRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
