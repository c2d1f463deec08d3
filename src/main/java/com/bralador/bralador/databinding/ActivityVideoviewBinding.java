/*
 * Binds the video screen layout, exposing its VideoView and the included main progress bar layout
 * as typed fields on a RelativeLayout root. inflate builds the view tree and passes it to bind.
 * bind looks up both children in order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityVideoviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MainProgressBarBinding containerMainProgressBar;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MainProgressBarBinding containerMainProgressBar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.containerMainProgressBar = containerMainProgressBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_videoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is an included layout, so the found view is handed to
      // MainProgressBarBinding.bind rather than stored directly.
      id = R.id.container_main_progress_bar;
      View containerMainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (containerMainProgressBar == null) {
        break missingId;
      }
      MainProgressBarBinding bindingContainerMainProgressBar = MainProgressBarBinding.bind(containerMainProgressBar);

      id = R.id.videoView;
      // findChildViewById returns whatever type the local variable expects. A view with this ID
      // that is not a VideoView therefore fails with ClassCastException rather than the
      // missing-view error.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoviewBinding((RelativeLayout) rootView, bindingContainerMainProgressBar,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
