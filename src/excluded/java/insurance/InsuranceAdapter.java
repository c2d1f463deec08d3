/*
 * Shows insurance rows in a RecyclerView. The items live in the list differ.f, built with
 * ItemDiffCallback(10); both the item count and the binding read from that list. There is one view
 * type. Each row shows the insurance name, and its click is handled by a SwitchingFunction1 that
 * captures the adapter and the holder.
 */
package insurance;

import app.coroutines.SwitchingFunction1;
import app.countryselect.ItemDiffCallback;
import app.util2.AppUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class InsuranceAdapter extends u0_2 {
    public final InsuranceListState state;
    public final androidx.recyclerview.widget.h_2 differ;

    public InsuranceAdapter(InsuranceListState listState) {
        listState.getClass();
        this.state = listState;
        this.differ = new androidx.recyclerview.widget.h_2(this, new ItemDiffCallback(10));
    }

    @Override
    public final int getItemCount() {
        // The count always reflects the differ's current list, so new data has to go through
        // differ rather than being set directly.
        return this.differ.f.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row uses the same layout, so the view type is always 0.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InsuranceViewHolder insuranceHolder = (InsuranceViewHolder) holder;
        insuranceHolder.getClass();
        // The position must be valid for differ.f, and a null element throws at the getClass that
        // follows.
        Object obj = this.differ.f.get(position);
        obj.getClass();
        InsuranceUiData uiData = (InsuranceUiData) obj;
        // Holders are recycled, so the item is overwritten on every bind, and the holder always
        // refers to the row it currently shows.
        insuranceHolder.item = uiData;
        insuranceHolder.titleView.setText(uiData.insuranceName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        RecyclerView.ViewHolder holder = new InsuranceViewHolder(AppUtils.inflateView(parent, R.layout.list_item_insurance_selection));
        View itemView = holder.itemView;
        itemView.getClass();
        // The listener is attached once per created holder rather than per bind. It captures the
        // holder instead of an item, so it keeps working after the holder is rebound.
        AppUtils.setOnClickAction(itemView, new SwitchingFunction1(27, this, holder));
        return holder;
    }
}
