/*
 * Fills one chat-room search row from a Match and opens that room on tap. The constructor looks up
 * the row's views once. bindView sets the title, subtitle, last-message time and icon. For
 * personal rooms that carry a user, it then replaces the title and icon with that user's name and
 * thumbnail and hides the time. A tap starts the personal chat activity for personal rooms and
 * otherwise routes to the group room through Router.
 */
package com.bralador.bralador.fragments.search;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.PersonalChatRoomActivity;
import com.bralador.bralador.base.RecyclerViewItemClickListener;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.interfaces.DateManager;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.managers.interfaces.Router;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo;
import com.bralador.bralador.managers.server.chat.models.rooms.RoomType;
import com.bralador.bralador.managers.server.users.models.Match;

public class SearchChatViewHolder extends BaseSearchViewHolder {

  public ImageView icon;
  public LinearLayout rootItem;
  public TextView tvTitle;
  public TextView tvSubTitle;
  protected TextView lastMessageCreatedAt;

  private final ImageManager mImageManager;
  private final Router mRouter;
  private final DateManager mDateManager;

  public SearchChatViewHolder(View itemView, AnalyticsManager analyticsManager, ImageManager imageManager, Router router, DateManager dateManager) {
    super(itemView,analyticsManager);
    mImageManager = imageManager;
    mRouter = router;
    mDateManager = dateManager;

    lastMessageCreatedAt = (TextView) itemView.findViewById(R.id.lastMessageCreatedAt);
    rootItem = (LinearLayout) itemView.findViewById(R.id.rootItem);
    tvSubTitle = (TextView) itemView.findViewById(R.id.tvSubTitle);
    tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
    icon = (ImageView) itemView.findViewById(R.id.ivGroup);
  }

  @Override public void bindView(Match match) {

    ChatRoom chat = match.chat;

    // The fallback branch reads match.user, so a chat with no title needs a user in its match.
    if (chat.title != null) {
      tvTitle.setText(chat.title);
    }else {
      tvTitle.setText(match.user.getFullName());
    }

    ParticipationInfo participationInfo = chat.participationInfo;

    // Subtitle priority is life challenge, then step, then last message text, which is empty when
    // there is no last message.
    if (match.lifeChallenge != null) {
      tvSubTitle.setText(getString(R.string.related_to_format,match.lifeChallenge.getTitle()));
    }else if (match.step != null){
      tvSubTitle.setText(getString(R.string.related_to_format,match.step.title));
    }else {
      tvSubTitle.setText(participationInfo.getLastMessageText());
    }

    // Visibility is set back to VISIBLE on every bind because the personal-room branch below may
    // have set it to GONE on this recycled holder.
    lastMessageCreatedAt.setVisibility(View.VISIBLE);
    lastMessageCreatedAt.setText(mDateManager.conversationDateFormatted(participationInfo.getLastMessageCreatedAt()));

    // The room image is shown first. For personal rooms with a user it is replaced right after by
    // the user's thumbnail, with the same circle placeholder.
    mImageManager.displayCircleImage(chat.image, icon, R.drawable.ic_comp9_circle);

    // Personal rooms show the other party instead of the room. This overrides the title set above,
    // while the subtitle chosen above stays.
    if (chat.getRoomType() == RoomType.PERSONAL && match.user!=null) {

      mImageManager.displayCircleImage(match.user.getImageThumbnailUrl(), icon, R.drawable.ic_comp9_circle);

      tvTitle.setText(match.user.getFullName());
      lastMessageCreatedAt.setVisibility(View.GONE);

    }

    // The lambda captures this bind's chat, and a rebind installs a new listener, so a recycled
    // row opens the room it currently shows.
    rootItem.setOnClickListener(v -> {

      // The cast requires the row's context to be an Activity.
      Activity context = (Activity) itemView.getContext();

      if (chat.getRoomType() == RoomType.PERSONAL) {
        context.startActivity(PersonalChatRoomActivity.Companion.getIntent(context, chat.getId(), null, null));
      }else {
        // Only the room id and the context are given; every other argument is null or false.
        mRouter.showGroupChatRoom(chat.getId(), context, null, false, null, null, null, null);
      }

    });
  }

  // Clicks are handled in bindView, so the adapter's item listener is ignored.
  @Override public void setItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {}

}
