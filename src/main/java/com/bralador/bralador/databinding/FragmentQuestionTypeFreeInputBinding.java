/*
 * Binds the free-text question layout: an included progress layout, a text input, a scroll view, a
 * title, and the root constraint layout itself. inflate builds the layout and hands the root to
 * bind, which looks up the children in a fixed order. The progress include is wrapped in its own
 * binding, and the root is exposed both by getRoot() and as sldNFreeTextQuestionsLayout. A missing
 * child makes bind throw a NullPointerException naming the first absent id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralador.bralador.R;

public final class FragmentQuestionTypeFreeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included progress layout; its inner views are reached through this object, not
   * through this class.
   */
  @NonNull
  public final MainProgressBarBinding progressBar;

  @NonNull
  public final TextInputEditText sdlFreeEditText;

  /**
   * Found by id as a descendant, unlike sldNFreeTextQuestionsLayout, which is the root itself.
   */
  @NonNull
  public final NestedScrollView sdlQuestionsContainerScroll;

  /**
   * The same object as rootView, set by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout sldNFreeTextQuestionsLayout;

  @NonNull
  public final TextView title;

  private FragmentQuestionTypeFreeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainProgressBarBinding progressBar, @NonNull TextInputEditText sdlFreeEditText,
      @NonNull NestedScrollView sdlQuestionsContainerScroll,
      @NonNull ConstraintLayout sldNFreeTextQuestionsLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.sdlFreeEditText = sdlFreeEditText;
    this.sdlQuestionsContainerScroll = sdlQuestionsContainerScroll;
    this.sldNFreeTextQuestionsLayout = sldNFreeTextQuestionsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionTypeFreeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionTypeFreeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only provides layout parameters; attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.fragment_question_type_free_input, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionTypeFreeInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Wrapped before the next lookup, so anything MainProgressBarBinding.bind throws comes
      // before sdlFreeEditText is checked.
      MainProgressBarBinding binding_progressBar = MainProgressBarBinding.bind(progressBar);

      id = R.id.sdlFreeEditText;
      TextInputEditText sdlFreeEditText = ViewBindings.findChildViewById(rootView, id);
      if (sdlFreeEditText == null) {
        break missingId;
      }

      id = R.id.sdlQuestionsContainerScroll;
      NestedScrollView sdlQuestionsContainerScroll = ViewBindings.findChildViewById(rootView, id);
      if (sdlQuestionsContainerScroll == null) {
        break missingId;
      }

      // No lookup and no null check here, so id is unchanged and this step never leads to the
      // throw; a root of another type throws ClassCastException instead.
      ConstraintLayout sldNFreeTextQuestionsLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView was already cast successfully above, so this cast cannot fail once control
      // reaches here.
      return new FragmentQuestionTypeFreeInputBinding((ConstraintLayout) rootView,
          binding_progressBar, sdlFreeEditText, sdlQuestionsContainerScroll,
          sldNFreeTextQuestionsLayout, title);
    }
    // Example: with progressBar found but sdlFreeEditText absent, id holds R.id.sdlFreeEditText
    // and the message names it; the scroll view and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
