package com.bralador.bralador.ui.aggregated_architecture.community_events_calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import app.bridalix.BridaLixCalendarLambda
import com.bralador.bralador.base.v3.BaseFragment
import compose.setComposeContent

class BridaLixCalendarFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setComposeContent {
                // The calendar is always given an empty events list here. Back pops this
                // destination off the navigation stack.
                BridaLixCalendarLambda(
                    eventsState = emptyList(),
                    onBack = { findNavController().popBackStack() },
                )()
            }
        }
    }
}
