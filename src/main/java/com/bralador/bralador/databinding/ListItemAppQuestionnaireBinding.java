/*
 * Binds the questionnaire list item, whose root CardView is offered both by getRoot and as
 * liaqRootCardView, plus one required title text view. bind casts the root, finds the title by id
 * and builds the binding. If the title is missing, bind throws a NullPointerException naming its
 * id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemAppQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; it is not looked up by id because the search covers only the root's
   * children.
   */
  @NonNull
  public final CardView liaqRootCardView;

  @NonNull
  public final TextView liaqTitle;

  private ListItemAppQuestionnaireBinding(@NonNull CardView rootView,
      @NonNull CardView liaqRootCardView, @NonNull TextView liaqTitle) {
    this.rootView = rootView;
    this.liaqRootCardView = liaqRootCardView;
    this.liaqTitle = liaqTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_app_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppQuestionnaireBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Cast before the title lookup, so a root that is not a CardView throws ClassCastException
      // ahead of any missing-id error.
      CardView liaqRootCardView = (CardView) rootView;

      id = R.id.liaqTitle;
      TextView liaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (liaqTitle == null) {
        break missingId;
      }

      return new ListItemAppQuestionnaireBinding((CardView) rootView, liaqRootCardView, liaqTitle);
    }
    // Only the title lookup can break out, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
