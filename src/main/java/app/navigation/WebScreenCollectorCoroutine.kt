/*
 * Wires the web fragment's flow collectors to the view model and builds the web view once the
 * display state turns to Success. Each collector function launches its own child coroutine in the
 * given scope and returns at once, so invoke does not suspend on collection. initWebView
 * configures the action bar, loads the screen's url with JavaScript on, and shows a non-cancelable
 * dialog when the screen has a pre-screen.
 */
package app.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.callbacks4.WebClientDelegate
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenFragment
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenViewModel.WebScreenMainState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The fragment's two view-lifecycle collectors as launch blocks: kind 0 collects the display
 * state, kind 1 the navigation events. The continuation argument is not used.
 */
internal class WebScreenCollectorCoroutine(
    private val fragment: WebScreenFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0, not only 1, selects the events collector.
        when (kind) {
            0 -> fragment.collectWebScreenDisplayState(scope)
            else -> fragment.collectWebScreenEvents(scope)
        }
    }
}

@Suppress("MagicNumber")
internal fun WebScreenFragment.collectWebScreenDisplayState(scope: CoroutineScope) {
    scope.launch {
        // The initial Init renders nothing; the web view is only set up once
        // Success arrives.
        viewModel.webScreenDataFlow.collect { displayState ->
            when (displayState) {
                // Taking ::class of the result forces this when to cover every WebScreenMainState.
                WebScreenMainState.Init,
                WebScreenMainState.Error -> {
                    // nothing to display
                }
                is WebScreenMainState.Success -> initWebView(displayState.displayData)
            }::class
        }
    }
}

internal fun WebScreenFragment.initWebView(displayData: WebScreenDisplayData) {
    logger.info(fragmentTag, "initView()")
    logger.info(fragmentTag, "Got displayData: $displayData")

    isLoaded = displayData.isFromOnBoarding
    // Every access of typeformScreen here uses !!, so it must be non-null or this throws;
    // pendingUrl takes its title, and a null title hides the up arrow and leaves the current
    // action bar title unchanged.
    pendingUrl = displayData.typeformScreen!!.title
    (activity as AppCompatActivity).supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(null != pendingUrl)
        setHomeButtonEnabled(displayData.isDismissible)
        setHomeAsUpIndicator(R.drawable.ic_chevron_backward)
        pendingUrl?.also(::setTitle)
    }

    binding?.webView?.run {
        // The client and JavaScript are set before loadUrl so the first page already loads with
        // them.
        webViewClient = WebClientDelegate(this@initWebView, 2)
        settings.javaScriptEnabled = true
        loadUrl(displayData.typeformScreen!!.url)
    }

    // The dialog can be neither cancelled nor dismissed, gets no image, and shows an empty title
    // when the pre-screen has none; isFromOnBoard repeats the isLoaded value set above.
    displayData.typeformScreen!!.preScreen?.let { options ->
        WebScreenDialogFragment().also {
            it.isCancelable = false
            it.arguments = Bundle().apply {
                putParcelable(
                    "WEB_PRE_SCREEN_DISPLAY_OPTIONS",
                    WebPreScreenDisplayOptions(
                        options.title.orEmpty(),
                        options.body,
                        null,
                        isDismissible = false,
                        isFromOnBoard = isLoaded,
                        options.privacyText
                    )
                )
            }
            it.show(requireActivity().supportFragmentManager, "WebScreenDialogFragment")
        }
    }
}
