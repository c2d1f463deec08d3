/*
 * Keeps the name, image and shared-steps views of a profile community row, found by id once,
 * together with the ImageManager used to load the image.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;

import com.bralador.bralador.R;

public final class ProfileCommunityViewHolder extends RecyclerView.ViewHolder {
  public final TextView communityName;
  public final TextView sharedSteps;
  public final ImageView communityImage;
  public final ImageManager imageLoader;

  public ProfileCommunityViewHolder(View view, ImageManager imageLoader) {
    super(view);
    view.getClass();
    imageLoader.getClass();
    this.imageLoader = imageLoader;
    // A missing id makes findViewById return null, which the getClass() check turns into a
    // NullPointerException at construction.
    View findViewById = view.findViewById(R.id.lipcCommunityName);
    findViewById.getClass();
    this.communityName = (TextView)findViewById;
    View findViewById_ = view.findViewById(R.id.lipcCommunityImage);
    findViewById_.getClass();
    this.communityImage = (ImageView)findViewById_;
    View findViewById__ = view.findViewById(R.id.lipcSharedSteps);
    findViewById__.getClass();
    this.sharedSteps = (TextView)findViewById__;
  }
}
