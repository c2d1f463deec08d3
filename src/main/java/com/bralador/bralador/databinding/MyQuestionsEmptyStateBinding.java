/*
 * Binds the my_questions_empty_state layout: a LinearLayout root, exposed also as
 * amqEmptyStateContainer, and an ask button. inflate always ends in bind, which needs only the
 * button to be present and throws NullPointerException naming its id otherwise.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * Both public fields are final and fixed by the private constructor.
 */
public final class MyQuestionsEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton amqAskBtn;

  @NonNull
  public final LinearLayout amqEmptyStateContainer;

  private MyQuestionsEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton amqAskBtn,
      @NonNull LinearLayout amqEmptyStateContainer) {
    this.rootView = rootView;
    this.amqAskBtn = amqAskBtn;
    this.amqEmptyStateContainer = amqEmptyStateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyQuestionsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyQuestionsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView call, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_questions_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyQuestionsEmptyStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.amqAskBtn;
      AppCompatButton amqAskBtn = ViewBindings.findChildViewById(rootView, id);
      if (amqAskBtn == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast instead of looked up. A root of another
      // type fails here with ClassCastException rather than the missing-view error.
      LinearLayout amqEmptyStateContainer = (LinearLayout) rootView;

      // rootView and amqEmptyStateContainer hold the same reference.
      return new MyQuestionsEmptyStateBinding((LinearLayout) rootView, amqAskBtn,
          amqEmptyStateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
