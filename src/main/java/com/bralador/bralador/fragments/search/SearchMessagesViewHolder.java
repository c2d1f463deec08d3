/*
 * Fills a message search row with the title and image of the room the message belongs to, plus the
 * first highlighted snippet. The room is looked up in StoreManager rather than taken from the
 * match. Taps go to the adapter's listener, tagged as a chat-message result.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.base.RecyclerViewItemClickListener;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.TextFormatManager;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.users.models.Match;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;

public class SearchMessagesViewHolder extends BaseSearchViewHolder {

  public OnlineUserIndicatorView icon;
  public TextView tvTitle;
  public TextView tvSubTitle;
  public LinearLayout rootItem;
  private final TextFormatManager mTextFormatManager;
  private final StoreManager mStoreManager;

  public SearchMessagesViewHolder(View itemView, AnalyticsManager analyticsManager, TextFormatManager textFormatManager,
                                  StoreManager storeManager) {
    super(itemView,analyticsManager);
    mTextFormatManager = textFormatManager;
    mStoreManager = storeManager;

    icon = (OnlineUserIndicatorView) itemView.findViewById(R.id.userOnlineIndicator);
    tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
    tvSubTitle = (TextView) itemView.findViewById(R.id.tvSubTitle);
    rootItem = (LinearLayout) itemView.findViewById(R.id.rootItem);
  }

  /**
   * The position is read at tap time rather than at bind time, so it follows the holder's current
   * place in the adapter.
   */
  @Override public void setItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
    rootItem.setOnClickListener(view -> recyclerViewItemClickListener.onItemClick(getAdapterPosition(), SearchType.CHAT_MESSAGE));
  }

  @Override public void bindView(Match match) {

    ChatMessage chatMessage = match.message;

    ChatRoom chatRoom = mStoreManager.getChatRoomById(chatMessage.roomId);
    // If the store has no such room the row is left as it was, so a recycled holder keeps the
    // previous row's title, snippet and image.
    if (chatRoom == null) return;
    tvTitle.setText(chatRoom.title);
    // Only the first highlight is shown. With no highlights the subtitle is not reset and keeps
    // its old text.
    if (match.highlight.size()>0) {
      tvSubTitle.setText(mTextFormatManager.getBoldColoredHtmlText(itemView.getContext(),match.highlight.get(0), R.color.comp1));
    }

    icon.setImage(chatRoom.image);
  }

}
