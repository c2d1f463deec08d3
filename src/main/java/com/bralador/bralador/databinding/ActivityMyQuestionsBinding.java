/*
 * Binds the my-questions screen: a progress bar, a recycler view, and two included layouts wrapped
 * in their own binding classes. inflate builds the layout and passes its root to bind. bind
 * resolves the children in order and throws a NullPointerException naming the first id it cannot
 * find. getRoot returns the ConstraintLayout root stored by the private constructor.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.BraladorProgressBar;

public final class ActivityMyQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BraladorProgressBar amqProgressBar;

  @NonNull
  public final RecyclerView amqRecyclerView;

  /**
   * Holds the included toolbar's binding rather than a View, so its children are reached through
   * it. The same holds for containerMyQuestionsEmptyState.
   */
  @NonNull
  public final ToolbarMainScreenBinding amqToolbar;

  @NonNull
  public final MyQuestionsEmptyStateBinding containerMyQuestionsEmptyState;

  private ActivityMyQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BraladorProgressBar amqProgressBar, @NonNull RecyclerView amqRecyclerView,
      @NonNull ToolbarMainScreenBinding amqToolbar,
      @NonNull MyQuestionsEmptyStateBinding containerMyQuestionsEmptyState) {
    this.rootView = rootView;
    this.amqProgressBar = amqProgressBar;
    this.amqRecyclerView = amqRecyclerView;
    this.amqToolbar = amqToolbar;
    this.containerMyQuestionsEmptyState = containerMyQuestionsEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always receives the layout's own root.
    // Attaching, if asked, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup. A null result breaks out of this block and leaves id
    // naming the view that failed.
    missingId: {
      id = R.id.amqProgressBar;
      BraladorProgressBar amqProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (amqProgressBar == null) {
        break missingId;
      }

      id = R.id.amqRecyclerView;
      RecyclerView amqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (amqRecyclerView == null) {
        break missingId;
      }

      id = R.id.amqToolbar;
      // Looked up as a plain View and then wrapped by ToolbarMainScreenBinding.bind, since the
      // field stores a binding rather than the view.
      View amqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (amqToolbar == null) {
        break missingId;
      }
      ToolbarMainScreenBinding binding_amqToolbar = ToolbarMainScreenBinding.bind(amqToolbar);

      id = R.id.container_my_questions_empty_state;
      View containerMyQuestionsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (containerMyQuestionsEmptyState == null) {
        break missingId;
      }
      MyQuestionsEmptyStateBinding binding_containerMyQuestionsEmptyState = MyQuestionsEmptyStateBinding.bind(containerMyQuestionsEmptyState);

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout. It
      // runs only after all four lookups succeed.
      return new ActivityMyQuestionsBinding((ConstraintLayout) rootView, amqProgressBar,
          amqRecyclerView, binding_amqToolbar, binding_containerMyQuestionsEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
