/*
 * Shows the web screen body and builds its view model from the display data in the fragment's
 * arguments. Once its view exists, it starts two collectors in the view lifecycle's coroutine
 * scope. The binding exists only from onCreateView until onDestroyView, so code outside that span
 * must not dereference it. A back-press callback is registered in onAttach.
 */
package com.bralador.bralador.ui.aggregated_architecture.typeform

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.coroutineScope

import com.bralador.bralador.base.v3.BaseFragment

import com.bralador.bralador.databinding.FragmentWebEvaluationSurveyBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import registration.BackPressCallback
import app.navigation.WebScreenCollectorCoroutine

class WebScreenFragment : BaseFragment() {

    /** Its definition takes the display data the activity put in the arguments. */
    internal val viewModel: WebScreenViewModel by viewModel<WebScreenViewModelImpl> {
        // Evaluated when the view model is first accessed, so the arguments must be set before
        // then, as WebScreenActivity does; missing data becomes a null parameter.
        parametersOf(arguments?.getParcelable<Parcelable>("ARG_TYPEFORM_SCREEN_DISPLAY_DATA"))
    }

    internal var binding: FragmentWebEvaluationSurveyBinding? = null

    val fragmentTag: String = "WebScreenFragment"
    var pendingUrl: String? = null
    var isLoaded = false
    override fun onAttach(
        context: Context
    ) {
        super.onAttach(context)
        // Because this fragment is the callback's owner, the dispatcher removes the callback when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 11))
    }

    override fun onCreateView(
        inflate: LayoutInflater,
        group: ViewGroup?,
        savedInstance: android.os.Bundle?
    ): View? {
        binding = FragmentWebEvaluationSurveyBinding.inflate(inflate, group, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstance: android.os.Bundle?) {
        super.onViewCreated(view, savedInstance)
        // Both jobs are cancelled when the view lifecycle is destroyed; they differ only in the
        // last constructor argument.
        getViewLifecycleOwner().lifecycle.coroutineScope.launch(
            block = WebScreenCollectorCoroutine(this, null, 0)
        )
        getViewLifecycleOwner().lifecycle.coroutineScope.launch(
            block = WebScreenCollectorCoroutine(this, null, 1)
        )
    }

    companion object {

        @JvmStatic
        fun dispatchScreenEvent(fragment: WebScreenFragment) {
            // Logs the loading error, then leaves the screen the way the flow says.
            fragment.viewModel.onWebViewGotError()
        }

    }

}
