package app.navigation

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.callbacks4.WebClientDelegate
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("MagicNumber")
internal fun WebScreenFragment.collectWebScreenDisplayState(scope: CoroutineScope) {
    scope.launch {
        // The initial TerminalNavigate.SECOND renders nothing; the web view is only set up once
        // SuccessState arrives.
        viewModel.displayStateFlow.collect { displayState ->
            when (displayState) {
                // Taking ::class of the result forces this when to cover every WebScreenState.
                TerminalNavigate.SECOND,
                TerminalNavigate.FIRST -> {
                    // nothing to display
                }
                is SuccessState -> initWebView(displayState.displayData)
            }::class
        }
    }
}

internal fun WebScreenFragment.initWebView(displayData: WebScreenDisplayData) {
    logger.info(TAG, "initView()")
    logger.info(TAG, "Got displayData: $displayData")

    // Holds the onboarding flag so the pre-screen dialog below receives it as isFromOnBoard.
    isLoaded = displayData.isFromOnBoarding
    // Throws if typeformScreen is null; the title drives the action bar below.
    pendingUrl = displayData.typeformScreen!!.title
    (activity as AppCompatActivity).supportActionBar?.apply {
        // The up arrow shows only when a title exists; isDismissible decides whether it is
        // enabled.
        setDisplayHomeAsUpEnabled(null != pendingUrl)
        setHomeButtonEnabled(displayData.isDismissible)
        setHomeAsUpIndicator(R.drawable.ic_chevron_backward)
        pendingUrl?.also(::setTitle)
    }

    (binding?.secondary as WebView?)?.run {
        webViewClient = WebClientDelegate(this@initWebView, 2)
        settings.javaScriptEnabled = true
        loadUrl(displayData.typeformScreen!!.url)
    }

    // A pre-screen, when present, is a non-cancelable dialog over the web view, always with no
    // image.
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
