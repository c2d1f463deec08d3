/*
 * Turns an optional AnnouncementData into the announcement card's display state and handles taps
 * on its action. The init block runs once at construction: it posts an AnnouncementUiData built
 * from the data and marks the layout as Success, or marks it as an Error when there is no data.
 * onActionClick reads the same data, sends a tap analytics event, then emits a one-off event to
 * either navigate to a deep link or show a dialog. AnnouncementUiData is written to and read from
 * a Parcel by hand.
 */
package com.bralador.bralador.ui.aggregated_architecture.announcement

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.announcement.AnnouncementDialog
import app.announcement.AnnouncementEvent
import app.announcement.NavigateToDeepLink
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.HomeTabScreen
import com.bralador.bralador.network.response.AnnouncementData
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AnnouncementViewModelImpl(
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager,
    private val deepLinkUtils: DeepLinkUtils,
    private val announcementData: AnnouncementData?
) : BaseViewModel(), AnnouncementViewModel {

    /**
     * Holds the state that init posts; getUiData exposes it as mutable.
     */
    private val uiData = MutableLiveData<AnnouncementUiData>()
    private val events = SingleLiveEvent<AnnouncementEvent>()

    override fun getUiData(): MutableLiveData<AnnouncementUiData> = uiData

    // Opens the action's deep link when it has one, otherwise shows its dialog.
    override fun onActionClick() {
        // With no data or no action this returns before any analytics event is sent.
        val action = announcementData?.announcementAction ?: return

        analyticsManager.sendAnalyticsEvent(HomeTabScreen.TappedAnnouncementFromHome(announcementData.analyticsContext))

        // A null or empty deeplink falls to the dialog branch. If actionableDialog is also null,
        // nothing is emitted, although the analytics event has already gone out.
        if (!action.deeplink.isNullOrEmpty()) {
            val deepLink = deepLinkUtils.from(action.deeplink)
            events.value = NavigateToDeepLink(deepLink)
        } else action.actionableDialog?.let { response ->
            events.value = AnnouncementDialog(response)
        }
    }

    override fun getEvents(): SingleLiveEvent<AnnouncementEvent> = events

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so uiData must stay
     * declared above this block or it would still be null here.
     */
    init {
        if (announcementData != null) {
            // postValue delivers on the main thread later, while _layoutState is set at once, so
            // observers can see Success before the text arrives.
            getUiData().postValue(
                AnnouncementUiData(
                    announcementData.sectionTitle,
                    announcementData.title,
                    announcementData.body,
                    actionTitle = announcementData.announcementAction?.title.orEmpty()
                )
            )
            _layoutState.value = BaseViewModel.LayoutState.Success
        } else {
            _layoutState.value = BaseViewModel.LayoutState.Error(BaseViewModel.ErrorType.DATA())
        }
    }

    data class AnnouncementUiData(
        @Expose
        @SerializedName("sectionTitle")
        val sectionTitle: String? = null,
        @Expose
        @SerializedName("title")
        val title: String,
        @Expose
        @SerializedName("body")
        val body: String,
        @Expose
        @SerializedName("actionTitle")
        val actionTitle: String
    ) : Parcelable {

        /**
         * The write order here must match the read order in createFromParcel, field for field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sectionTitle)
            parcel.writeString(title)
            parcel.writeString(body)
            parcel.writeString(actionTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion object CREATOR gives the class the static CREATOR field that
         * Android looks up to rebuild Parcelables.
         */
        companion object CREATOR : Parcelable.Creator<AnnouncementUiData> {
            /**
             * Only sectionTitle may come back null; a null title, body or actionTitle makes the !!
             * throw.
             */
            override fun createFromParcel(parcel: Parcel): AnnouncementUiData =
                AnnouncementUiData(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<AnnouncementUiData?> =
                arrayOfNulls(size)
        }
    }
}
