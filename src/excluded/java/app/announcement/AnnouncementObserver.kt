/*
 * Shows or hides the announcement section, fills in its texts, or acts on an announcement event,
 * depending on kind. Kind 0 treats the value as a UiState2. Kind 1 treats it as
 * AnnouncementUiData. Any other kind treats it as an AnnouncementEvent. Every branch casts value
 * without checking, so each instance must observe a source whose values match its kind.
 */
package app.announcement

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import app.chat2.PopUpDialogsManager
import app.chat7.ErrorResult
import app.chat7.UiState2
import app.deeplink.Marker
import app.util2.CountryFlags
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.announcement.AnnouncementHomeFragment
import com.bralador.bralador.ui.aggregated_architecture.announcement.AnnouncementViewModelImpl.AnnouncementUiData

class AnnouncementObserver(
    val fragment: AnnouncementHomeFragment,
    val kind: Int
) : Observer<Any> {
    
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // Only an ErrorResult hides the section; every other UiState2 shows it.
                val state = value as UiState2
                val v = fragment.interactionInterface
                if (state is ErrorResult) {
                    v.hideSection(HomeComponentsTypes.ANNOUNCEMENT)
                } else {
                    v.showSection(HomeComponentsTypes.ANNOUNCEMENT)
                }
            }
            1 -> {
                // A null subtitle hides view e and leaves its previous text unchanged; a non-null
                // subtitle goes through CountryFlags.toDisplayText before it is shown, while
                // title, body and action are set as given.
                val data = value as AnnouncementUiData
                (fragment.binding.e as TextView).visibility =
                    if (data.subtitle != null) {
                        (fragment.binding.e as TextView).text = CountryFlags.toDisplayText(data.subtitle)
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                (fragment.binding.f as TextView).text = data.title
                (fragment.binding.c as TextView).text = data.body
                (fragment.binding.a as TextView).text = data.action
            }
            else -> {
                // An event of neither branch's type is ignored.
                val event = value as AnnouncementEvent
                when (event) {
                    is NavigateToDeepLink -> {
                        (fragment.primaryLazy.value as Marker).navigate2(event.deepLinkType, fragment.lifecycle.coroutineScope, fragment.requireActivity())
                    }
                    is AnnouncementDialog -> {
                        (fragment.secondaryLazy.value as PopUpDialogsManager).showAnnouncement(event.announcementDialogData)
                    }
                }
            }
        }
    }
}
