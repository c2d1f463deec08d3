package com.bralador.bralador.managers.server.users.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator
import app.util2.CountryFlags
import com.google.gson.annotations.SerializedName

class LocationInfo(
    /**
     * User country.
     */
    @SerializedName("country")
    val country: CountryInfo,

    /**
     * User state, if any.
     */
    @SerializedName("state")
    val state: CountryInfo? = null
) : Parcelable {
    /**
     * Format our location using a full format string.
     *
     * @param context the context for formatting strings.
     * @param shorten shorten the location to exclude the country name.
     */
    fun formatLocation(context: Context, shorten: Boolean): String {
        // The flag always comes from the country code, even when a state name is shown beside it.
        val flag = CountryFlags.flagFor(country.code)
        if (state != null) {
            // shorten matters only when a state is present. Without a state the country name is
            // always shown.
            if (shorten) {
                // Example: emoji + state name
                return context.getString(
                    R.string.profile_about_me_location_placeholder_with_state_short, flag, state.name
                )
            } else {
                // Example: emoji + state name + country name
                return context.getString(
                    R.string.profile_about_me_location_placeholder_with_state, flag, state.name, country.name
                )
            }
        } else {
            // Example: emoji + country name
            val stringRes: Int = R.string.profile_about_me_location_placeholder_without_state
            return context.getString(stringRes, flag, country.name)
        }
    }

    // Region generated code.

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // country is non-null, so it is written inline with no marker ahead of it, and its two
        // strings come first.
        country.writeToParcel(dest, flags)
        // state is nullable, so a 1 or 0 marker comes before it and the reader must check that int
        // before reading a nested CountryInfo. For example, with no state the parcel holds code,
        // name, 0.
        if (state != null) {
            dest.writeInt(1)
            state.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationInfo

        if (country != other.country) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = country.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocationInfo(country=$country, state=$state)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        final val CREATOR: Parcelable.Creator<LocationInfo> =
            ParcelableModelCreator(9) as Parcelable.Creator<LocationInfo>
    }
    // endregion
}
