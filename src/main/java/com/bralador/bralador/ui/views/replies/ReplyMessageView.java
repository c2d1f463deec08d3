/*
 * Shows the message being replied to: the author's name, then either the message text or, for a
 * media message, a photo or video label. Child views are looked up in onFinishInflate, and bind
 * fills them from a ChatMessage and a display name. setButtonOnClickListener and
 * setButtonVisibility control the close button.
 */
package com.bralador.bralador.ui.views.replies;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.LinkData;
import com.bralador.bralador.utils.KotlinStringExtensionsKt;

public class ReplyMessageView extends LinearLayout {

    public TextView replyText ;

    public TextView userNameText ;

    public TextView mediaTypeText ;

    public ImageButton closeButton ;

    public LinearLayout mediaContainer ;

    public ReplyMessageView(final Context context) {
        this(context, null);
    }

    public ReplyMessageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates into this view; the fields stay null until onFinishInflate runs, so bind and the
     * button setters depend on it having run first.
     */
    public ReplyMessageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.custom_view_reply_message, this, true);
    }

    public ReplyMessageView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.custom_view_reply_message, this, true);
    }

    public final void bind(ChatMessage message, String userDisplayName) {
        // Media container hidden and text shown first, so a view bound earlier to a media message
        // is reset before the checks below.
        this.mediaContainer.setVisibility(GONE);
        this.replyText.setVisibility(VISIBLE);
        this.userNameText.setText(userDisplayName);
        String messageText = message.message;
        // Null or empty text clears replyText instead of leaving the previous message in place.
        if (messageText != null && !TextUtils.isEmpty(messageText)) {
           this.replyText.setText(KotlinStringExtensionsKt.getHtmlTextWithBreakLines(message.message));
        } else {
           this.replyText.setText(null);
        }

        // An empty text means the reply refers to a media message
        String mediaMessageText = message.message;
        if (mediaMessageText != null && mediaMessageText.isEmpty()) {
           this.mediaContainer.setVisibility(VISIBLE);
           this.replyText.setVisibility(GONE);
           LinkData linkData = message.linkData;
           // Without linkData the media label keeps whatever text it had before.
           if (linkData != null) {
              // The label depends only on the link ending: a link ending in .jpg gives the photo
              // string, and anything else, such as one ending in .mp4, gives the video string.
              boolean isPhoto = linkData.link.endsWith(".jpg");
              TextView mediaType = this.mediaTypeText;
              if (isPhoto) {
                 mediaType.setText(R.string.photo);
                 return;
              }

              mediaType.setText(R.string.video);
           }
        }
     }

    /**
     * Runs once this view finishes inflating from XML and fills all five fields from the inflated
     * layout.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.mediaContainer = (LinearLayout)this.findViewById(R.id.mediaContainer);
        this.mediaTypeText = (TextView)this.findViewById(R.id.tvMediaType);
        this.replyText = (TextView)this.findViewById(R.id.replyText);
        this.userNameText = (TextView)this.findViewById(R.id.userName);
        this.closeButton = (ImageButton)this.findViewById(R.id.closeButton);
     }

    public void setButtonOnClickListener(View.OnClickListener onClickListener) {
        this.closeButton.setOnClickListener(onClickListener);
     }

    public void setButtonVisibility(int visibility) {
        this.closeButton.setVisibility(visibility);
     }
}
