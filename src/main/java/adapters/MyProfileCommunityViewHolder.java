/*
 * Holds the name, image and shared-steps views of a community row, found by id once at creation,
 * plus the ImageManager the adapter uses to load that row's image.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;

import com.bralador.bralador.R;

public final class MyProfileCommunityViewHolder extends RecyclerView.ViewHolder {
  public final TextView communityName;
  public final ImageView communityImage;
  public final TextView sharedSteps;
  public final ImageManager imageLoader;

  public MyProfileCommunityViewHolder(View view, ImageManager imageLoader) {
    super(view);
    view.getClass();
    imageLoader.getClass();
    this.imageLoader = imageLoader;
    // Each lookup is null-checked with getClass(), so a layout missing one of these ids throws
    // NullPointerException when the holder is built.
    View findViewById = view.findViewById(R.id.limpcCommunityName);
    findViewById.getClass();
    this.communityName = (TextView)findViewById;
    View findViewById_ = view.findViewById(R.id.limpcCommunityImage);
    findViewById_.getClass();
    this.communityImage = (ImageView)findViewById_;
    View findViewById__ = view.findViewById(R.id.limpcSharedSteps);
    findViewById__.getClass();
    this.sharedSteps = (TextView)findViewById__;
  }
}
