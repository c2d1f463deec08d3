package com.bralador.bralador.ui.aggregated_architecture.typeform

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope

import com.bralador.bralador.base.v3.BaseFragment

import analytics.AnalyticsManager
import app.chat6.MultiHolder
import app.analytics.events.LoadingErrorOnTypeformScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import registration.BackPressCallback
import webscreen.BaseWebScreenViewModel
import app.navigation.WebScreenCollectorCoroutine
import app.navigation.WebScreenViewModel

class WebScreenFragment : BaseFragment() {

    private val viewModel: BaseWebScreenViewModel by viewModel()

    /**
     * Holds views only between onCreateView and onDestroyView. It is cleared so the fragment keeps
     * no destroyed views.
     */
    private var binding: MultiHolder? = null

    /**
     * The activity looks up this same string before adding the fragment.
     */
    val fragmentTag: String = "WebScreenFragment"
    lateinit var pendingUrl: String
    var isLoaded = false
    override fun onAttach(
        context: Context
    ) {
        super.onAttach(context)
        // Passing the fragment as owner ties the callback to its lifecycle. It is active only
        // while the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 11))
    }

    override fun onCreateView(
        inflate: LayoutInflater,
        group: ViewGroup?,
        savedInstance: android.os.Bundle?
    ): View? {
        binding = MultiHolder.inflateWebEvaluation(inflate, group)
        // `binding` was assigned on the line above, so it is non-null here.
        val rootView = binding!!.primary as ConstraintLayout
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstance: android.os.Bundle?) {
        super.onViewCreated(view, savedInstance)
        // Both collectors run in the view lifecycle scope and are cancelled in onDestroyView,
        // before `binding` is cleared.
        getViewLifecycleOwner().lifecycle.coroutineScope.launch(
            block = WebScreenCollectorCoroutine(this, null, 0)
        )
        getViewLifecycleOwner().lifecycle.coroutineScope.launch(
            block = WebScreenCollectorCoroutine(this, null, 1)
        )
    }

    companion object {

        /**
         * Exposed as a static method for Java callers.
         */
        @JvmStatic
        fun dispatchScreenEvent(fragment: WebScreenFragment) {
            (fragment.viewModel as WebScreenViewModel).apply {
                val analyticsTracker = tracker
                val typeformDisplayData = displayData
                (analyticsTracker as AnalyticsManager).logEventWithProperties(
                    LoadingErrorOnTypeformScreen(
                        typeformDisplayData?.typeformScreen?.url ?: "None"
                    )
                )
                // Navigation runs after the error event is logged.
                navigateToNextScreenOrFinish()
            }
        }

    }

}
