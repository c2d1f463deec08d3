/*
 * Holds the four views of a helper row, looked up once by id when the holder is created, plus the
 * ImageManager passed in for loading its image.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;

import com.bralador.bralador.R;

public final class HelperViewHolder extends RecyclerView.ViewHolder {
  public final TextView helperName;
  public final TextView sharedSteps;
  public final ImageView profileImage;
  public final TextView badge;
  public final ImageManager imageLoader;

  public HelperViewHolder(View view, ImageManager imageLoader) {
    super(view);
    view.getClass();
    imageLoader.getClass();
    this.imageLoader = imageLoader;
    // findViewById returns null for a missing id, so each getClass() turns that into a
    // NullPointerException here; a view of the wrong class fails the cast with ClassCastException.
    View findViewById = view.findViewById(R.id.limhHelperName);
    findViewById.getClass();
    this.helperName = (TextView)findViewById;
    View findViewById_ = view.findViewById(R.id.limhSharedSteps);
    findViewById_.getClass();
    this.sharedSteps = (TextView)findViewById_;
    View findViewById__ = view.findViewById(R.id.limhProfileImage);
    findViewById__.getClass();
    this.profileImage = (ImageView)findViewById__;
    View findViewById___ = view.findViewById(R.id.limhBadge);
    findViewById___.getClass();
    this.badge = (TextView)findViewById___;
  }
}
