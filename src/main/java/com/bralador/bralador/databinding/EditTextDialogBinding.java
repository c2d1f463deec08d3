/*
 * Gives typed access to a layout with a title, an edit text and an OK text button, all under a
 * RelativeLayout root. inflate builds the view tree and hands it to bind. bind checks the three
 * children by id and returns a binding whose fields are all non-null, or throws naming the first
 * id it could not find.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class EditTextDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * This is the root itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainFrame;

  @NonNull
  public final TextView tvOkButton;

  @NonNull
  public final TextView tvTitle;

  private EditTextDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull RelativeLayout mainFrame, @NonNull TextView tvOkButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.mainFrame = mainFrame;
    this.tvOkButton = tvOkButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment is left to the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // No lookup or check is needed here, because the root cannot be missing; this reference and
      // rootView point to one object.
      RelativeLayout mainFrame = (RelativeLayout) rootView;

      id = R.id.tvOkButton;
      TextView tvOkButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOkButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and mainFrame are passed as the same view, so a cast failure on a
      // non-RelativeLayout root would surface here as ClassCastException.
      return new EditTextDialogBinding((RelativeLayout) rootView, editText, mainFrame, tvOkButton,
          tvTitle);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
