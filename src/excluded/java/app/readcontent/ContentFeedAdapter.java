/*
 * Adapter for a content feed list that shows header rows and content item rows, and keeps its rows
 * in an AsyncListDiffer. Every count, view type and bind reads the list held in the differ's field
 * f, and each row is a ViewItem whose viewType picks the holder. The constructor sets up the
 * differ with ItemDiffCallback, creates the events flow and starts a coroutine in the given scope
 * that receives this adapter. When the adapter is attached it keeps the layout manager and adds a
 * listener to the RecyclerView. Only content rows get a click action, which is wired once per
 * holder in onCreateViewHolder.
 */
package app.readcontent;

import ad.ConnectivityEvent;

import app.countryselect.ItemDiffCallback;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;

import app.dispatch2.DispatchLambda;

import app.continuations.ContinuationDispatch;

import flow.y0_2;
import flow.z0_2;

import com.bralador.bralador.R;
import com.bralador.bralador.network.response.ContentItem;
import com.bralador.bralador.network.response.Media;

import app.common.ImageManager;
import app.chat2.ColorSpanFactory;
import app.util2.AppUtils;

import java.util.Objects;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import xr.f0_2;

public final class ContentFeedAdapter extends RecyclerView.Adapter {
    public LinearLayoutManager layoutManager;
    public final ColorSpanFactory actionHandler;
    public final ImageManager imageLoader;
    public final AsyncListDiffer differ;
    public final y0_2 events;
    public final ContentFeedViewModel viewModel;

    public ContentFeedAdapter(ImageManager imageManager, ColorSpanFactory deepLinkManager, ContentFeedViewModel viewModel, kotlinx.coroutines.CoroutineScope scope) {
        this.imageLoader = imageManager;
        this.actionHandler = deepLinkManager;
        this.viewModel = viewModel;
        // The differ sends its update calls back to this adapter, so the list must only change
        // through the differ.
        this.differ = new AsyncListDiffer(this, new ItemDiffCallback(20));
        this.events = z0_2.b(1, 0, null, 6);
        f0_2.A(scope, null, null, new ContinuationDispatch(this, null, 17), 3);
    }

    @Override
    public final int getItemCount() {
        // Size of the differ's current list, so an empty list shows no rows.
        return this.differ.f.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The row object carries its own view type, so a row's type always matches the holder that
        // was created for it.
        return ((ViewItem) this.differ.f.get(position)).viewType;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // This cast throws if the RecyclerView uses another kind of layout manager, and keeps null
        // when none is set.
        this.layoutManager = (LinearLayoutManager) layoutManager;
        recyclerView.j(new w_2(this, 11));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            // A type 0 row is taken to be a ReviewEmptyRow, and its text goes into the header's
            // titleTv.
            String text = ((ReviewEmptyRow) this.differ.f.get(position)).text;
            ((TextView) ((HeaderViewHolder) holder).itemView.findViewById(R.id.titleTv)).setText(text);
        } else if (itemViewType == 1) {
            ContentItem contentItem = ((ReviewItemRow) this.differ.f.get(position)).contentItem;
            ContentItemViewHolder contentHolder = (ContentItemViewHolder) holder;
            // The holder keeps the bound item so its click action can reach the item of the row
            // shown now.
            contentHolder.contentItem = contentItem;
            contentHolder.userNameText.setText(contentItem.getTitle());
            contentHolder.actionButton.setText(contentItem.getAction().getText());
            contentHolder.imageLoader.load(contentItem.getHeaderImage(), contentHolder.userImage);
            contentHolder.userContextText.setText(contentItem.getSubtitle());
            Media media = contentItem.getMedia();
            String image;
            // The content image is shown only when the media has an image
            if (media != null && (image = media.getImage()) != null) {
                contentHolder.imageLoader.loadNoTransform(image, contentHolder.contentImage);
                contentHolder.contentImage.setVisibility(0);
            } else {
                contentHolder.contentImage.setVisibility(8);
            }
            String bodyText = contentItem.getBodyText();
            // The body is shown only when it is non-null and StringsKt.B returns false for it;
            // otherwise the view is hidden so it cannot keep a previous row's text.
            if (bodyText != null && !StringsKt.B(bodyText)) {
                // Newlines are turned into br tags before the HTML is parsed, because
                // Html.fromHtml would fold plain newlines into spaces; for example "a\nb" is shown
                // on two lines.
                contentHolder.descriptionText.setText(Html.fromHtml(kotlin.text.t_2.k(contentItem.getBodyText(), "\n", "<br>")));
                contentHolder.descriptionText.setVisibility(0);
            } else {
                contentHolder.descriptionText.setVisibility(8);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderViewHolder(Objects.requireNonNull(AppUtils.inflateView(parent, R.layout.list_item_content_feed_header)));
        }
        if (viewType == 1) {
            ContentItemViewHolder _holder = new ContentItemViewHolder(AppUtils.inflateView(parent, R.layout.list_item_content_feed), this.imageLoader, this.actionHandler);
            // The click action is set once here, not on each bind, and it gets both the adapter
            // and the holder.
            AppUtils.setOnClickAction(_holder.actionButton, new DispatchLambda(27, this, _holder));
            return _holder;
        }
        // Any view type other than 0 or 1 is reported with a message that includes the type, for
        // example type 2, and then null is returned.
        ConnectivityEvent.fail(g.EventParams.concat(viewType, "Can not create view holder for type: "));

        return null;
    }
}
