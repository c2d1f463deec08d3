/*
 * Feeds a RecyclerView a mixed list of country rows and title rows. The list lives in an
 * AsyncListDiffer, so item count and item lookups read the differ's f list, not a list field of
 * the adapter. getItemViewType maps CountryItem to 0 and TitleItem to 1. onCreateViewHolder and
 * onBindViewHolder switch on those same numbers to inflate and to cast back, so all three methods
 * must stay in step.
 */
package app.country;

import app.countryselect.ItemDiffCallback;
import app.ui.countries.CountryViewHolder;
import app.ui.countries.TitleViewHolder;
import app.util2.AppUtils;
import helpers.EventParams;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

import java.util.InputMismatchException;

import kotlin.jvm.functions.Function1;

import actions.QueryRunnable;

public final class CountryAdapter extends RecyclerView.Adapter {
    public final Function1 onItemClick;
    public final AsyncListDiffer differ;
    public CountryAdapter(Function1 onItemClick) {
        this.onItemClick = onItemClick;
        // Passing this adapter to the differ lets it post change notifications to the adapter once
        // a new list has been diffed.
        this.differ = new AsyncListDiffer(this, new ItemDiffCallback(26));
    }
    public final int getItemCount() {
        return this.differ.f.size();
    }
    public final int getItemViewType(int position) {
        // Any other CountryListItem subtype falls through to the throw below. For example, a third
        // subclass at position 3 fails with an InputMismatchException built from position 3.
        CountryListItem item = (CountryListItem)this.differ.f.get(position);
        if(item instanceof CountryItem) {
            return 0;
        }
        if (item instanceof TitleItem) {
            return 1;
        }
        throw new InputMismatchException(EventParams.concat(position, "Can not get item view type for position: "));
    }
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Calling getClass only acts as a null check, failing fast with NullPointerException.
        holder.getClass();
        int viewType = this.getItemViewType(position);
        AsyncListDiffer differ = this.differ;
        switch(viewType) {
            case 0: {
                CountryViewHolder countryVh = (CountryViewHolder)holder;
                Object r5 = differ.f.get(position);
                r5.getClass();
                Country countryModel = ((CountryItem)r5).country;
                // This adapter always passes true as the second argument to bind.
                countryVh.bind(countryModel, true);
                return;
            }
            case 1: {
                TitleViewHolder titleVh = (TitleViewHolder)holder;
                Object r5 = differ.f.get(position);
                r5.getClass();
                String title = ((TitleItem)r5).text;
                title.getClass();
                titleVh.title.setText(title);
                return;
            }
            default: {
                return;
            }
        }
    }
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        switch(viewType) {
            case 0: {
                View countryView = AppUtils.inflateView(parent, R.layout.list_item_select_country_info);
                CountryViewHolder countryVh = new CountryViewHolder(countryView);
                View vh = countryVh.itemView;
                vh.getClass();
                // Only country rows get a click handler, and it receives both this adapter and the
                // holder. Title rows created below get none.
                AppUtils.setOnClickAction(vh, new QueryRunnable(5, this, countryVh));
                return countryVh;
            }
            case 1: {
                return new TitleViewHolder(AppUtils.inflateView(parent, R.layout.list_item_select_country_info_title));
            }
            default: {
                // getItemViewType throws before returning anything but 0 or 1, so this adapter
                // never passes another type here.
                throw new InputMismatchException(EventParams.concat(viewType, "Can not create ViewHolder for type with value: "));
            }
        }
    }
}
