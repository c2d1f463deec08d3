/*
 * Hosts the settings screen in Compose. onCreateView builds a ComposeView, sets its composition
 * strategy and gives it content built around a SettingsScreenLambda. getViewModel casts the lazily
 * resolved view model to SettingsViewModel.
 */
package com.bralador.bralador.ui.aggregated_architecture.settings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.community.ui.ViewModelResolver
import com.bralador.bralador.base.v3.BaseFragment
import io.SettingsScreenLambda
import io.SettingsViewModel
import io.SettingsViewModelProvider
import j1.e_2
import p2.o1_2

class SettingsFragment : BaseFragment() {
    private val viewModel = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelResolver(
            20,
            this,
            SettingsViewModelProvider(this, 1)
        )
    )
    private val lazyState = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        SettingsViewModelProvider(this, 0)
    )

    fun getViewModel(): SettingsViewModel = viewModel.value as SettingsViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            // Makes the whole ComposeView move as a single unit in fragment transitions.
            isTransitionGroup = true
            setViewCompositionStrategy(o1_2.b)
        }
        composeView.setContent(e_2(
            SettingsScreenLambda(this, 0),
            true,
            534004485
        ))
        return composeView
    }
}
