/*
 * Binds the main screen layout: a toolbar include, a main frame, a dialog frame and two debug
 * frames. The root itself doubles as the appScreen field. inflate creates the tree and delegates
 * to bind, which looks up the children by ID. The toolbar is wrapped in its own binding. bind
 * returns only when every lookup succeeds and throws otherwise.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed publicly, because this ID belongs to the layout's root.
   */
  @NonNull
  public final RelativeLayout appScreen;

  @NonNull
  public final FrameLayout debug;

  @NonNull
  public final FrameLayout debugMenu;

  @NonNull
  public final FrameLayout dialogFrame;

  /**
   * A nested binding over the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final FrameLayout mainFrame;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appScreen,
      @NonNull FrameLayout debug, @NonNull FrameLayout debugMenu, @NonNull FrameLayout dialogFrame,
      @NonNull ToolbarBinding includeToolbar, @NonNull FrameLayout mainFrame) {
    this.rootView = rootView;
    this.appScreen = appScreen;
    this.debug = debug;
    this.debugMenu = debugMenu;
    this.dialogFrame = dialogFrame;
    this.includeToolbar = includeToolbar;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView runs on the parent, so the parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root instead of looked up, because the child search does not match the
      // root's own ID. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout appScreen = (RelativeLayout) rootView;

      // id is set before each lookup so that a break leaves it on the first missing view; later
      // lookups are skipped.
      id = R.id.debug;
      FrameLayout debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.debugMenu;
      FrameLayout debugMenu = ViewBindings.findChildViewById(rootView, id);
      if (debugMenu == null) {
        break missingId;
      }

      id = R.id.dialogFrame;
      FrameLayout dialogFrame = ViewBindings.findChildViewById(rootView, id);
      if (dialogFrame == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, wrapping the found include in its own binding.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.mainFrame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as appScreen.
      return new ActivityMainBinding((RelativeLayout) rootView, appScreen, debug, debugMenu,
          dialogFrame, binding_includeToolbar, mainFrame);
    }
    // The integer ID is converted to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
