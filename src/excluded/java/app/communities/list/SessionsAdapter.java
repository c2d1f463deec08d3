/*
 * Binds a RecyclerView list that holds session rows and a header row. The rows live in differ,
 * built with an ItemDiffCallback, and getItemCount, getItemViewType and onBindViewHolder all read
 * them through differ.f, so they index the same list. getItemViewType maps each row's class to a
 * view type. onCreateViewHolder inflates a SessionViewHolder or a HeaderViewHolder for that type,
 * and onBindViewHolder casts the holder back by the same type before filling it. Session rows show
 * a SessionUI's title, mentor, date, image, live badges and join button; the header row gets only
 * a click action.
 */
package app.communities.list;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.h_2;
import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.flow.SwitchingCallback;

import categories.CommunityCategories;

import com.bralador.bralador.R;

import util.date.DateFormatter;

import app.countryselect.ItemDiffCallback;

import app.dispatch2.DispatchLambda;

import errors.ErrorReporter;

import app.feed.NotificationRow;
import app.feed.PlaceholderItem;
import app.feed.SessionUI;

import app.common.ImageManager;

import java.util.Arrays;
import java.util.Date;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.joda.time.DateTime;

import timeunits.RelativeUnit;

import util.AppUtils;

public final class SessionsAdapter extends u0_2 {
    public final DateFormatter dateFormatter;
    public final h_2 differ;
    public final ImageManager imageLoader;
    public final CommunityCategories listener;
    public final Function0 onHeaderClick;

    /**
     * Calling getClass() on a null argument throws NullPointerException, so imageManager and
     * dateFormatter must be non-null. The category listener and the header callback are stored
     * unchecked and handed to each new holder.
     */
    public SessionsAdapter(ImageManager imageManager, DateFormatter dateFormatter, CommunityCategories communityCategories, Function0 function0) {
        imageManager.getClass();
        dateFormatter.getClass();
        this.imageLoader = imageManager;
        this.dateFormatter = dateFormatter;
        this.listener = communityCategories;
        this.onHeaderClick = function0;
        this.differ = new h_2(this, new ItemDiffCallback(17));
    }

    @Override // androidx.recyclerview.widget.u0_2
    public final int getItemCount() {
        return this.differ.f.size();
    }

    @Override // androidx.recyclerview.widget.u0_2
    public final int getItemViewType(int i) {
        NotificationRow notificationRow = (NotificationRow) this.differ.f.get(i);
        if (notificationRow instanceof PlaceholderItem) {
            return 1;
        }
        if (notificationRow instanceof SessionUI) {
            return 0;
        }
        // Any other row class is reported and then falls back to type 0.
        ErrorReporter.reportUnreachable();
        return 0;
    }

    @Override // androidx.recyclerview.widget.u0_2
    public final void onBindViewHolder(RecyclerView.ViewHolder u1_2Var, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) u1_2Var;
        baseViewHolder.getClass();
        int itemViewType = getItemViewType(i);
        DateFormatter dateFormatter = this.dateFormatter;
        ImageManager imageManager = this.imageLoader;
        h_2 differ = this.differ;
        if (itemViewType == 0) {
            SessionViewHolder sessionViewHolder = (SessionViewHolder) baseViewHolder;
            Object obj = differ.f.get(i);
            obj.getClass();
            SessionUI sessionUI = (SessionUI) obj;
            ImageView imageView = sessionViewHolder.communityImageView;
            TextView textView = sessionViewHolder.joinSessionButton;
            imageManager.getClass();
            dateFormatter.getClass();
            View itemView = sessionViewHolder.itemView;
            itemView.getClass();
            AppUtils.setOnClickAction(itemView, new DispatchLambda(2, sessionViewHolder, sessionUI));
            View groupImageCard = sessionViewHolder.groupImageCard;
            // Each bind creates a new kind-0 provider that rounds the image card to
            // medium_image_radius; clipToOutline makes the card's content follow that shape.
            groupImageCard.setOutlineProvider(new ClipOutlineProvider(sessionViewHolder, 0));
            groupImageCard.setClipToOutline(true);
            String str = sessionUI.title;
            String str2 = sessionUI.imageUrl;
            boolean z2 = sessionUI.isLive;
            Date date = sessionUI.sessionDate;
            sessionViewHolder.nameText.setText(str);
            sessionViewHolder.mentorNameText.setText(sessionUI.mentorName);
            boolean isParticipant = sessionUI.isParticipant;
            // 0 is View.VISIBLE and 8 is View.GONE, so the video icon shows only for participants
            // and takes no space otherwise.
            sessionViewHolder.liveVideoIcon.setVisibility(isParticipant ? 0 : 8);
            Context context = sessionViewHolder.itemView.getContext();
            context.getClass();
            date.getClass();
            // Flag 2 (FORMAT_SHOW_WEEKDAY) gives the weekday, and flag 1 (FORMAT_SHOW_TIME) below
            // gives the time. For example, "Tuesday" and "3:00 PM" become "Tuesday" and "3:00 PM
            // GMT" when a zone name is returned, and both fill the session_date format in that
            // order.
            String formatDateTime = DateUtils.formatDateTime(context, date.getTime(), 2);
            formatDateTime.getClass();
            Context context2 = sessionViewHolder.itemView.getContext();
            context2.getClass();
            String formatDateTime2 = DateUtils.formatDateTime(context2, date.getTime(), 1);
            formatDateTime2.getClass();
            String timeZoneName = DateFormatter.getTimeZoneName();
            if (timeZoneName != null) {
                formatDateTime2 = formatDateTime2 + " " + timeZoneName;
            }
            TextView textView2 = sessionViewHolder.sessionTimeText;
            String string = sessionViewHolder.itemView.getContext().getString(R.string.session_date);
            string.getClass();
            textView2.setText(String.format(string, Arrays.copyOf(new Object[]{formatDateTime, formatDateTime2}, 2)));
            // A null or empty imageUrl shows the community placeholder drawable instead of loading
            // anything.
            if (str2 != null && str2.length() != 0) {
                // The medium_image width and height dimensions, truncated from float pixels to
                // int, size the transformed URL before it is loaded into the image view.
                imageManager.loadNoTransform(imageManager.transformUrl((int) sessionViewHolder.itemView.getContext().getResources().getDimension(R.dimen.medium_image_width), (int) sessionViewHolder.itemView.getContext().getResources().getDimension(R.dimen.medium_image_height), str2), imageView);
            } else {
                imageView.setImageResource(R.drawable.img_community_placeholder);
            }
            // Both live badges follow isLive. The button text switches between the join-live label
            // and a relative-time label built from the session date.
            sessionViewHolder.liveNowText.setVisibility(z2 ? 0 : 8);
            sessionViewHolder.liveIndicatorDot.setVisibility(z2 ? 0 : 8);
            if (z2) {
                textView.setText(sessionViewHolder.itemView.getContext().getString(R.string.btn_join_live_video_session));
            } else {
                Object[] objArr = new Object[1];
                // Relative time until the session starts
                Pair pair = xt.c_2.I(new DateTime(date));
                Context context3 = sessionViewHolder.itemView.getContext();
                context3.getClass();
                objArr[0] = xt.c_2.s(context3, (RelativeUnit) pair.a, ((Number) pair.b).intValue());
                String string2 = sessionViewHolder.itemView.getContext().getString(R.string.mentor_session_adapter_live_in, objArr);
                string2.getClass();
                textView.setText(string2);
            }
            // Only participation enables the button, so a non-participant sees the live or
            // countdown text on a disabled button.
            textView.setEnabled(isParticipant);
            return;
        }
        // Header rows get no text or image binding, only the click action below.
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) baseViewHolder;
        Object obj2 = differ.f.get(i);
        obj2.getClass();
        PlaceholderItem placeholderItem = (PlaceholderItem) obj2;
        imageManager.getClass();
        dateFormatter.getClass();
        View headerItemView = headerViewHolder.itemView;
        headerItemView.getClass();
        AppUtils.setOnClickAction(headerItemView, new SwitchingCallback(headerViewHolder, 10));
    }

    @Override // androidx.recyclerview.widget.u0_2
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        // Type 0 inflates the session layout with the category listener; every other type inflates
        // the header layout with onHeaderClick.
        if (i == 0) {
            return new SessionViewHolder(AppUtils.inflateView(viewGroup, R.layout.list_item_mentored_session), this.listener);
        }
        return new HeaderViewHolder(AppUtils.inflateView(viewGroup, R.layout.list_item_my_mentored_sessions_header_home), this.onHeaderClick);
    }
}
