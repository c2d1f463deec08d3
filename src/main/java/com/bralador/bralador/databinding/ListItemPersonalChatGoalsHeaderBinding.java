/*
 * Holds typed references to every view of the goals-header list item so callers can use them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind,
 * which resolves each required child by id and throws if any is absent. Only then does the private
 * constructor store them, so every instance has all thirteen references set. getRoot hands back
 * the same root that bind received.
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

import com.google.android.material.button.MaterialButton;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.ExpandableTextView;

public final class ListItemPersonalChatGoalsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton expandCollapseButton;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ExpandableTextView pcghHelperExpandableTextView;

  @NonNull
  public final TextView pcghHelperTitle;

  @NonNull
  public final LinearLayout pcghHelperWrapperLayout;

  @NonNull
  public final TextView pcghMyGoalsText;

  @NonNull
  public final TextView pcghMyGoalsTitle;

  @NonNull
  public final LinearLayout pcghMyGoalsWrapperLayout;

  @NonNull
  public final TextView pcghOtherGoalsText;

  @NonNull
  public final TextView pcghOtherGoalsTitle;

  @NonNull
  public final LinearLayout pcghOtherGoalsWrapperLayout;

  @NonNull
  public final TextView pcghTitle;

  private ListItemPersonalChatGoalsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton expandCollapseButton, @NonNull TextView expandableText,
      @NonNull ExpandableTextView pcghHelperExpandableTextView,
      @NonNull TextView pcghHelperTitle, @NonNull LinearLayout pcghHelperWrapperLayout,
      @NonNull TextView pcghMyGoalsText, @NonNull TextView pcghMyGoalsTitle,
      @NonNull LinearLayout pcghMyGoalsWrapperLayout, @NonNull TextView pcghOtherGoalsText,
      @NonNull TextView pcghOtherGoalsTitle, @NonNull LinearLayout pcghOtherGoalsWrapperLayout,
      @NonNull TextView pcghTitle) {
    this.rootView = rootView;
    this.expandCollapseButton = expandCollapseButton;
    this.expandableText = expandableText;
    this.pcghHelperExpandableTextView = pcghHelperExpandableTextView;
    this.pcghHelperTitle = pcghHelperTitle;
    this.pcghHelperWrapperLayout = pcghHelperWrapperLayout;
    this.pcghMyGoalsText = pcghMyGoalsText;
    this.pcghMyGoalsTitle = pcghMyGoalsTitle;
    this.pcghMyGoalsWrapperLayout = pcghMyGoalsWrapperLayout;
    this.pcghOtherGoalsText = pcghOtherGoalsText;
    this.pcghOtherGoalsTitle = pcghOtherGoalsTitle;
    this.pcghOtherGoalsWrapperLayout = pcghOtherGoalsWrapperLayout;
    this.pcghTitle = pcghTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout parameters. The caller
   * has to set them if the view is later added to a container.
   */
  @NonNull
  public static ListItemPersonalChatGoalsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPersonalChatGoalsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent only
    // supplies layout parameters here. Attaching happens separately so that bind receives this
    // item's root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.list_item_personal_chat_goals_header, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and stops at the first absent one, so the error
   * names only that view even if others are missing too. Example: if expand_collapse_button is
   * present and expandable_text is absent, the second check breaks out with id holding
   * R.id.expandable_text. The message then ends with a name of the form
   * package:id/expandable_text.
   */
  @NonNull
  public static ListItemPersonalChatGoalsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.expand_collapse_button;
      // findChildViewById searches the root's descendants at any depth but never the root itself.
      // If two descendants share an id, the one reached first in child order is returned.
      MaterialButton expandCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseButton == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.pcghHelperExpandableTextView;
      ExpandableTextView pcghHelperExpandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (pcghHelperExpandableTextView == null) {
        break missingId;
      }

      id = R.id.pcghHelperTitle;
      TextView pcghHelperTitle = ViewBindings.findChildViewById(rootView, id);
      if (pcghHelperTitle == null) {
        break missingId;
      }

      id = R.id.pcghHelperWrapperLayout;
      LinearLayout pcghHelperWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (pcghHelperWrapperLayout == null) {
        break missingId;
      }

      id = R.id.pcghMyGoalsText;
      TextView pcghMyGoalsText = ViewBindings.findChildViewById(rootView, id);
      if (pcghMyGoalsText == null) {
        break missingId;
      }

      id = R.id.pcghMyGoalsTitle;
      TextView pcghMyGoalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pcghMyGoalsTitle == null) {
        break missingId;
      }

      id = R.id.pcghMyGoalsWrapperLayout;
      LinearLayout pcghMyGoalsWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (pcghMyGoalsWrapperLayout == null) {
        break missingId;
      }

      id = R.id.pcghOtherGoalsText;
      TextView pcghOtherGoalsText = ViewBindings.findChildViewById(rootView, id);
      if (pcghOtherGoalsText == null) {
        break missingId;
      }

      id = R.id.pcghOtherGoalsTitle;
      TextView pcghOtherGoalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pcghOtherGoalsTitle == null) {
        break missingId;
      }

      id = R.id.pcghOtherGoalsWrapperLayout;
      LinearLayout pcghOtherGoalsWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (pcghOtherGoalsWrapperLayout == null) {
        break missingId;
      }

      id = R.id.pcghTitle;
      TextView pcghTitle = ViewBindings.findChildViewById(rootView, id);
      if (pcghTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast needs a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ListItemPersonalChatGoalsHeaderBinding((LinearLayout) rootView, expandCollapseButton,
          expandableText, pcghHelperExpandableTextView, pcghHelperTitle, pcghHelperWrapperLayout,
          pcghMyGoalsText, pcghMyGoalsTitle, pcghMyGoalsWrapperLayout, pcghOtherGoalsText,
          pcghOtherGoalsTitle, pcghOtherGoalsWrapperLayout, pcghTitle);
    }
    // Reached only through a break, so id still names the lookup that failed. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
