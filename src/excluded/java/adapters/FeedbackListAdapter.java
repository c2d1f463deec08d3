/*
 * Shows a list of ConversationState rows in a RecyclerView, all using one row layout. The
 * constructor builds the differ from this adapter and an ItemDiffCallback, and the adapter reads
 * its rows from differ.f both to count them and to bind each one. onCreateViewHolder inflates the
 * row and hands the click callback, image manager and date formatter to each FeedItemViewHolder.
 * onBindViewHolder then fills the title, relative time, avatar, optional subtitle and rating from
 * the conversation at that position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import app.common.ImageManager;
import conversations.ConversationState;
import util.date.DateFormatStyle;
import util.date.DateFormatter;
import app.countryselect.ItemDiffCallback;
import app.ui.holders.FeedItemViewHolder;

import com.bralador.bralador.R;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

public final class FeedbackListAdapter extends RecyclerView.Adapter {
  public final Function1 onItemClick;
  public final ImageManager imageLoader;
  public final h_2 differ;
  public final DateFormatter dateFormatter;

  public FeedbackListAdapter(ImageManager imageLoader, Function1 onItemClick, DateFormatter dateFormatter) {
    // Each getClass() call here only forces a NullPointerException on a null argument, so a
    // missing dependency fails at construction rather than at bind time.
    imageLoader.getClass();
    onItemClick.getClass();
    dateFormatter.getClass();
    super();
    this.imageLoader = imageLoader;
    this.onItemClick = onItemClick;
    this.dateFormatter = dateFormatter;
    ItemDiffCallback itemDiffCallback= new ItemDiffCallback(4);
    h_2 differ = new h_2(this, itemDiffCallback);
    this.differ = differ;
  }

  @Override
  public final int getItemCount() {
    // Counts the same differ.f list that onBindViewHolder indexes into, so every position reported
    // here can be fetched there.
    return this.differ.f.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // Always 0, so every row uses the same layout and holder type.
    return 0;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FeedItemViewHolder holder_ = (FeedItemViewHolder)holder;
    holder_.getClass();
    Object item= this.differ.f.get(position);
    item.getClass();
    ConversationState conversation= (ConversationState)item;
    // Keeps the bound conversation on the holder, replacing whatever a recycled holder held
    // before.
    holder_.clickHandler = conversation;
    TextView titleView= holder_.titleView;
    String title= conversation.title;
    titleView.setText(title);
    DateTime date = conversation.date;
    DateFormatter dateFormatter= holder_.thumbnailLoader;
    TextView dateView= holder_.dateView;
    if(date != null) {
      dateFormatter.getClass();
      Object[] objArray= new Object[1];
      // The date is first rendered with a fixed UTC-style ISO pattern, and that string is what
      // formatRelativeTime receives with the CONVERSATION style; the result fills the single
      // placeholder of the time string resource.
      String formatWith= DateFormatter.formatWith(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
      String relativeTime= DateFormatter.formatRelativeTime(DateFormatStyle.CONVERSATION, formatWith);
      objArray[0] = relativeTime;
      Context context= dateView.getContext();
      String string= context.getString(R.string.conversations_screen_time_placeholder);
      string.getClass();
      String format= String.format(string, Arrays.copyOf(objArray, 1));
      dateView.setText(format);
    } else {
      // A null date clears the text, so a recycled row does not keep an earlier conversation's
      // time.
      dateView.setText(null);
    }
    ImageManager avatarLoader= holder_.avatarLoader;
    String avatarUrl= conversation.avatarUrl;
    ImageView imageView= holder_.imageView;
    int placeholderRes= R.drawable.ic_user_avatar_circle_66;
    avatarLoader.loadWithPlaceholder(avatarUrl, imageView, placeholderRes);
    TextView SubtitleView= holder_.subtitleView;
    String subtitle= conversation.subtitle;
    // A null or empty subtitle hides the view with GONE (8) so it takes no space; otherwise it is
    // made VISIBLE (0) and filled.
    if(subtitle != null && subtitle.length() != 0) {
      SubtitleView.setVisibility(0);
      SubtitleView.setText(subtitle);
    } else {
      SubtitleView.setVisibility(8);
    }
    RatingBar ratingView= holder_.ratingView;
    int rating= conversation.rating;
    ratingView.setRating((float)rating);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    parent.getClass();
    int viewType_= FeedItemViewHolder.VIEW_TYPE;
    Function1 onItemClick = this.onItemClick;
    onItemClick.getClass();
    ImageManager imageLoader = this.imageLoader;
    imageLoader.getClass();
    DateFormatter dateFormatter = this.dateFormatter;
    dateFormatter.getClass();
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    int layoutRes = R.layout.feedback_list_item;
    // attachToRoot is false because RecyclerView adds the row itself; parent is still passed so
    // the layout params are resolved.
    View inflater_ = inflater.inflate(layoutRes, parent, false);
    FeedItemViewHolder holder;
    holder = new FeedItemViewHolder(Objects.requireNonNull(inflater_), onItemClick, imageLoader, dateFormatter);
    return (RecyclerView.ViewHolder)holder;
  }
}
