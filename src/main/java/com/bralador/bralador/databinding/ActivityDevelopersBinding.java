/*
 * Binds the activity_developers layout to four typed controls under a LinearLayout root: an
 * EditText, a Switch, a Spinner and a TextView. inflate creates the tree without letting the
 * inflater attach it and hands the root to bind. bind looks the controls up in field order and
 * builds the binding when all four exist. Otherwise it throws, naming the first one absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityDevelopersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText adCustomEnvEt;

  /**
   * Declared as android.widget.Switch; the layout element must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final Switch adDebugSwitch;

  @NonNull
  public final Spinner adEnvSpinner;

  @NonNull
  public final TextView adSaveTv;

  private ActivityDevelopersBinding(@NonNull LinearLayout rootView,
      @NonNull EditText adCustomEnvEt, @NonNull Switch adDebugSwitch, @NonNull Spinner adEnvSpinner,
      @NonNull TextView adSaveTv) {
    this.rootView = rootView;
    this.adCustomEnvEt = adCustomEnvEt;
    this.adDebugSwitch = adDebugSwitch;
    this.adEnvSpinner = adEnvSpinner;
    this.adSaveTv = adSaveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevelopersBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params; the caller attaches it, for example via
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevelopersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; passing false keeps the inflated root as the return
    // value.
    View root = inflater.inflate(R.layout.activity_developers, parent, false);
    if (attachToParent) {
      // Throws when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevelopersBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // If both adDebugSwitch and adSaveTv are absent, binding stops at adDebugSwitch, so adSaveTv
    // is never looked up.
    missingId: {
      id = R.id.adCustomEnvEt;
      EditText adCustomEnvEt = ViewBindings.findChildViewById(rootView, id);
      if (adCustomEnvEt == null) {
        break missingId;
      }

      id = R.id.adDebugSwitch;
      Switch adDebugSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adDebugSwitch == null) {
        break missingId;
      }

      id = R.id.adEnvSpinner;
      Spinner adEnvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (adEnvSpinner == null) {
        break missingId;
      }

      id = R.id.adSaveTv;
      TextView adSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (adSaveTv == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root; any other root class throws ClassCastException here.
      return new ActivityDevelopersBinding((LinearLayout) rootView, adCustomEnvEt, adDebugSwitch,
          adEnvSpinner, adSaveTv);
    }
    // The message is built from the id of the failed lookup. When only adEnvSpinner is absent, it
    // reads the fixed prefix followed by adEnvSpinner's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
