package com.bralador.bralador.ui.aggregated_architecture.community_events_calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.bridalix.BridaLixCalendarLambda
import com.bralador.bralador.base.v3.BaseFragment

class BridaLixCalendarFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The home section's card, as the app's lambda draws it for this fragment (theme, then
                // the card that opens the events page).
                BridaLixCalendarLambda(this@BridaLixCalendarFragment, 0)()
            }
        }
    }
}
