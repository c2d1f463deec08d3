/*
 * Binds the custom_view_form_field tree, a LinearLayout root with two AppCompatEditText children,
 * shadowTextField and textField, and a title TextView. inflate builds the tree and passes it to
 * bind, which looks up the three children by ID in order. bind either returns the binding or
 * throws with the resource name of the first missing child.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class CustomViewFormFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText shadowTextField;

  @NonNull
  public final AppCompatEditText textField;

  @NonNull
  public final TextView title;

  private CustomViewFormFieldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText shadowTextField, @NonNull AppCompatEditText textField,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.shadowTextField = shadowTextField;
    this.textField = textField;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout rather than parent, and that root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.custom_view_form_field, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewFormFieldBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.shadowTextField;
      AppCompatEditText shadowTextField = ViewBindings.findChildViewById(rootView, id);
      if (shadowTextField == null) {
        break missingId;
      }

      // Both edit fields share the AppCompatEditText type but have separate IDs; a missing
      // textField is reported only if shadowTextField was found.
      id = R.id.textField;
      AppCompatEditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast to LinearLayout throws if the root is another type.
      return new CustomViewFormFieldBinding((LinearLayout) rootView, shadowTextField, textField,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
