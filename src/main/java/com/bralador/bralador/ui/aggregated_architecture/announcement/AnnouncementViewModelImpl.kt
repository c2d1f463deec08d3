package com.bralador.bralador.ui.aggregated_architecture.announcement

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import cg.AnalyticsManager
import com.bralador.bralador.network.response.AnnouncementData
import eo.BaseViewModel
import gd.a_2
import gd.c_2
import hg.AnalyticsEvents
import qe.Logger
import sn.SingleLiveEvent
import vn.DeepLinkUtils

class AnnouncementViewModelImpl(
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager,
    private val deepLinkUtils: DeepLinkUtils,
    private val announcementData: AnnouncementData?
) : BaseViewModel(), AnnouncementViewModel {

    private val uiData = MutableLiveData<AnnouncementUiData>()
    private val events = SingleLiveEvent<AnnouncementViewModel.Event>()

    override fun getUiData(): MutableLiveData<AnnouncementUiData> = uiData

    // Opens the action's deep link when it has one, otherwise shows its dialog.
    override fun onActionClick() {
        // With no announcement or no action, a click does nothing and no analytics event is sent.
        val action = announcementData?.action ?: return

        analyticsManager.trackEvent(AnalyticsEvents.AnnouncementViewed(announcementData.id))

        // An empty deep link counts as none. If the dialog is also null, the analytics event is
        // the only effect.
        if (!action.deepLink.isNullOrEmpty()) {
            val deepLink = deepLinkUtils.parseDeepLink(action.deepLink)
            events.p(AnnouncementViewModel.Event.OpenDeepLink(deepLink))
        } else action.dialog?.let { response ->
            events.p(AnnouncementViewModel.Event.ShowDialog(response))
        }
    }

    override fun getEvents(): SingleLiveEvent<AnnouncementViewModel.Event> = events

    init {
        // Without announcement data, uiData stays unset and the view state reports failure
        // instead.
        if (announcementData != null) {
            // actionTitle falls back to an empty string when there is no action or it has no
            // title.
            getUiData().n(
                AnnouncementUiData(
                    announcementData.sectionTitle,
                    announcementData.title,
                    announcementData.body,
                    actionTitle = announcementData.action?.title.orEmpty()
                )
            )
            getViewState().p(BaseViewModel.ViewState.Loaded)
        } else {
            getViewState().p(BaseViewModel.ViewState.Failed(BaseViewModel.ErrorState.Info()))
        }
    }

    data class AnnouncementUiData(
        @a_2
        @c_2("sectionTitle")
        val sectionTitle: String? = null,
        @a_2
        @c_2("title")
        val title: String,
        @a_2
        @c_2("body")
        val body: String,
        @a_2
        @c_2("actionTitle")
        val actionTitle: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sectionTitle)
            parcel.writeString(title)
            parcel.writeString(body)
            parcel.writeString(actionTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AnnouncementUiData> {
            /**
             * Reads fields in the same order writeToParcel wrote them. Only sectionTitle may come
             * back null; the other three are asserted non-null.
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
