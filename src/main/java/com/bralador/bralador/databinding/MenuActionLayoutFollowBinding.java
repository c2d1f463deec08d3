/*
 * Binds the menu_action_layout_follow layout, which has no views with ids to look up, so the
 * binding carries only its LinearLayout root. inflate creates the root, optionally adds it to
 * parent, and passes it to bind for wrapping.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class MenuActionLayoutFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MenuActionLayoutFollowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActionLayoutFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActionLayoutFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_action_layout_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActionLayoutFollowBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; the only check is this explicit null
    // test, which throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuActionLayoutFollowBinding((LinearLayout) rootView);
  }
}
