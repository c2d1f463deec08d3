/*
 * Parcelable target for a main-screen tab with an optional community id. Reading is handled by a
 * NavItemCreator.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.activities.MainNavActivity

data class MainScreen(
    val tab: MainNavActivity.MainTab,
    val communityId: String?
) : BaseParcelable() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MainScreen> = NavItemCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The tab is written as its enum name, not its ordinal.
        out.writeString(tab.name)
        out.writeString(communityId)
    }

    override fun describeContents() = 0

    /**
     * Opens a tab with no community id.
     */
    constructor(tab: MainNavActivity.MainTab) : this(tab, null)
}
