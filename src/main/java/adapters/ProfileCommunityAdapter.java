/*
 * Lists profile communities in a RecyclerView, showing each one's name, its image and, for shared
 * communities only, a shared-steps line. items starts empty and is replaced from outside.
 * onCreateViewHolder builds a ProfileCommunityViewHolder and its click listener once, and
 * onBindViewHolder fills it from the CommunityProfileUiData at the position.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;
import app.profile.CommunityProfileUiData;
import app.util2.AppUtils;

import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

public final class ProfileCommunityAdapter extends RecyclerView.Adapter {
  /**
   * Replaced wholesale from outside; it starts as EmptyList, so the count is 0 until then.
   */
  public List items;
  public final Function2 onItemClick;
  public final ImageManager imageLoader;

  public ProfileCommunityAdapter(ImageManager imageLoader, Function2 onItemClick) {
    super();
    imageLoader.getClass();
    onItemClick.getClass();
    this.imageLoader = imageLoader;
    this.onItemClick = onItemClick;
    this.items = EmptyList.INSTANCE;
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    String string4;
    String sharedSteps;
    ProfileCommunityViewHolder holder_ = (ProfileCommunityViewHolder)holder;
    holder_.getClass();
    Object object = this.items.get(position);
    object.getClass();
    CommunityProfileUiData listItem_ = (CommunityProfileUiData)object;
    View itemView_ = holder_.itemView;
    TextView nameView = holder_.communityName;
    String title = listItem_.title;
    nameView.setText(title);
    itemView_.getClass();
    boolean sharedCommunity = listItem_.isSharedCommunity;
    int sharedStepsCounter = listItem_.sharedStepsCounter;
    TextView sharedStepsView = holder_.sharedSteps;
    // Only shared communities show the line: a counter above 0 fills the has-shared-steps
    // placeholder, e.g. 4 gives that text with 4, and 0 or less uses the no-shared-steps text.
    if(sharedCommunity) {
      sharedStepsView.setVisibility(View.VISIBLE);
      if(sharedStepsCounter > 0) {
        sharedSteps = itemView_.getResources().getString(R.string.profile_has_shared_steps);
        sharedSteps.getClass();
        Object[] formatArgs= new Object[1];
        Integer counter= Integer.valueOf(sharedStepsCounter);
        formatArgs[0] = counter;
        string4 = String.format(sharedSteps, Arrays.copyOf(formatArgs, 1));
      } else {
        string4 = itemView_.getResources().getString(R.string.profile_no_shared_steps);
      }
      sharedStepsView.setText(string4);
    } else {
      // Non-shared rows only hide the line; its old text on a recycled holder stays but is GONE.
      sharedStepsView.setVisibility(View.GONE);
    }
    ImageManager imageLoader = holder_.imageLoader;
    String imageUrl = listItem_.imageUrl;
    // The image is loaded on every bind, whatever the shared state.
    imageLoader.loadNoTransform(imageUrl, holder_.communityImage);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
    view.getClass();
    int inflatedView= R.layout.list_item_profile_community;
    View view2= AppUtils.inflateView(view, inflatedView);
    ImageManager imageLoader= this.imageLoader;
    ProfileCommunityViewHolder holder= new ProfileCommunityViewHolder(view2, imageLoader);
    RecyclerView.ViewHolder holder_= holder;
    // Set once per created holder; the listener receives the adapter and the holder, not a
    // position.
    NavigationMenuClickListener onClickListener = new NavigationMenuClickListener(12, this, holder_);
    holder_.itemView.setOnClickListener(onClickListener);
    return holder_;
  }
}
