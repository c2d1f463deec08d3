/*
 * Shows communities in a RecyclerView from the items list, which starts empty and is a public
 * field that callers replace. onCreateViewHolder inflates the row and attaches a click listener
 * once per holder. onBindViewHolder fills the name, the image and a counts line from the
 * MyCommunitiesProfileUiData at each position.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;
import app.profile.nav.MyCommunitiesProfileUiData;
import app.util2.AppUtils;

import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

public final class MyProfileCommunityAdapter extends RecyclerView.Adapter {
  public final Function2 onItemClick;
  /**
   * Not final: the whole list is swapped from outside, and this class never adds to it.
   */
  public List items;
  public final ImageManager imageLoader;

  public MyProfileCommunityAdapter(ImageManager imageLoader, Function2 onItemClick) {
    super();
    imageLoader.getClass();
    onItemClick.getClass();
    this.imageLoader = imageLoader;
    this.onItemClick = onItemClick;
    // EmptyList keeps getItemCount at 0 until items is replaced.
    this.items = EmptyList.INSTANCE;
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MyProfileCommunityViewHolder holder_ = (MyProfileCommunityViewHolder)holder;
    holder_.getClass();
    Object object = this.items.get(position);
    object.getClass();
    MyCommunitiesProfileUiData listItem_;
    listItem_ = (MyCommunitiesProfileUiData)object;
    View itemView = holder_.itemView;
    TextView nameView = holder_.communityName;
    String title = listItem_.title;
    nameView.setText(title);
    // Loads through the holder's own ImageManager, which is the one this adapter passed at
    // creation.
    holder_.imageLoader.loadNoTransform(listItem_.imageUrl, holder_.communityImage);
    itemView.getClass();
    int beenThereCounter = listItem_.beenThereCounter;
    int thereNowCounter = listItem_.thereNowCounter;
    String string3;
    // Counts text: when both counters are above 0, each is formatted into its own string and the
    // two are inserted into the total-count template, e.g. 2 and 1 yield the been-there text with
    // 2 and the there-now text with 1 inside the total. With only one positive counter, just its
    // own string is used. With neither, the text is empty, so a recycled row is cleared.
    if(beenThereCounter > 0 && thereNowCounter > 0) {
      Object[] objArray4 = new Object[2];
      String sharedSteps = itemView.getResources().getString(R.string.profile_my_steps_been_there_count);
      sharedSteps.getClass();
      objArray4[0] = String.format(sharedSteps, Arrays.copyOf(new Object[] {Integer.valueOf(beenThereCounter)}, 1));
      String string5 = itemView.getResources().getString(R.string.profile_my_steps_there_now_count);
      string5.getClass();
      objArray4[1] = String.format(string5, Arrays.copyOf(new Object[] {Integer.valueOf(thereNowCounter)}, 1));
      String string4 = itemView.getResources().getString(R.string.profile_my_steps_total_count);
      string4.getClass();
      string3 = String.format(string4, Arrays.copyOf(objArray4, 2));
    } else if(beenThereCounter > 0) {
      String string6 = itemView.getResources().getString(R.string.profile_my_steps_been_there_count);
      string6.getClass();
      string3 = String.format(string6, Arrays.copyOf(new Object[] {Integer.valueOf(beenThereCounter)}, 1));
    } else if(thereNowCounter > 0) {
      String string7 = itemView.getResources().getString(R.string.profile_my_steps_there_now_count);
      string7.getClass();
      string3 = String.format(string7, Arrays.copyOf(new Object[] {Integer.valueOf(thereNowCounter)}, 1));
    } else {
      string3 = "";
    }
    TextView sharedStepsView = holder_.sharedSteps;
    sharedStepsView.setText(string3);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    parent.getClass();
    int inflatedView= R.layout.list_item_my_profile_community;
    View view= AppUtils.inflateView(parent, inflatedView);
    ImageManager imageLoader= this.imageLoader;
    MyProfileCommunityViewHolder holder= new MyProfileCommunityViewHolder(view, imageLoader);
    RecyclerView.ViewHolder holder_= holder;
    View itemView= holder_.itemView;
    // The listener is set once per holder at creation, not on each bind, and gets the adapter and
    // the holder rather than a position.
    NavigationMenuClickListener onClickListener = new NavigationMenuClickListener(11, this, holder_);
    itemView.setOnClickListener(onClickListener);
    return holder_;
  }
}
