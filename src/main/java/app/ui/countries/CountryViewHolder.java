/*
 * Shows one country as a line of text in a RecyclerView list. bind stores the CountryInfo and sets
 * the title either to the plain name or, when simCountry is true, to a formatted string with the
 * flag for the country code and the name.
 */
package app.ui.countries;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.CountryInfo;

import app.util2.CountryFlags;

/**
 * ViewHolder that display a country item
 */
public final class CountryViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;

    public CountryInfo country;

    public final Context context;

    public CountryViewHolder(@NonNull View itemView) {
        super(itemView);
        View view = itemView;
        title = view.findViewById(R.id.liTitle);
        // The item view's context is kept for the string lookup in bind.
        context = view.getContext();
    }

    /**
     * Bind given {@link CountryInfo} to the view
     *
     * @param country current {@link CountryInfo}
     */
    public final void bind(final CountryInfo country, final boolean simCountry) {
        // Throws NullPointerException for a null country before any field or view changes.
        country.getClass();
        CountryInfo country2 = country;
        this.country = country2;
        if (simCountry) {
            title.setText(context.getString(R.string.country_info_select_item_placeholder_with_flag,
                    CountryFlags.flagFor(country.getCode()), country.getName()));
        } else {
            title.setText(country.getName());
        }
    }
}
