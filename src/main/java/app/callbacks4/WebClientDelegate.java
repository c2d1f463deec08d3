/*
 * Routes WebView load callbacks to the screen that owns the view. For kinds 1 and 2, a main-frame
 * load error, a main-frame HTTP error or any SSL error logs an error under the owner's tag and
 * then hands control back to the owner: kind 1 calls onLoadingError on the survey fragment, and
 * kind 2 passes the fragment to WebScreenFragment.dispatchScreenEvent. Every other kind, and the
 * page-finished and URL-override callbacks for all kinds, keep the default WebViewClient
 * behaviour.
 */
package app.callbacks4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralador.bralador.ui.aggregated_architecture.survey.web.WebEvaluationSurveyFragment;
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenFragment;

import logging.LogFacade;

/**
 * The kind value fixes the owner's type. 0 needs a WebViewActivity, 1 a
 * WebEvaluationSurveyFragment and 2 a WebScreenFragment. A mismatch throws ClassCastException on
 * the first callback that casts. The branches of kind 0 wait in
 * src/excluded/java/app/callbacks4/WebClientDelegateWaitingBranches.java (the written
 * WebViewActivity has no onPageLoaded); until then that kind gets the default handling.
 */
public final class WebClientDelegate extends WebViewClient {
    /**
     * Final, so one delegate serves one screen type for its whole life.
     */
    public final int kind;
    /**
     * Kept as Object and cast only inside the kind 1 and 2 branches.
     */
    public final Object owner;

    public WebClientDelegate(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Every kind takes the default path here, so no owner is cast.
        switch (this.kind) {
            default:
                super.onPageFinished(view, url);
                return;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only a failing main-frame load closes the screen; subresource errors get the default handling.
        if (request != null && !request.isForMainFrame()) {
            super.onReceivedError(view, request, error);
            return;
        }
        // A null request is treated as a main-frame failure and reaches the kind switch.
        switch (this.kind) {
            case 1:
                WebEvaluationSurveyFragment fragment = (WebEvaluationSurveyFragment) this.owner;
                LogFacade logger = fragment.getLogger();
                // Kind 1 tags its log line with the fragment's simple class name; kind 2 uses
                // getFragmentTag().
                String tag = fragment.getClass().getSimpleName();
                // getClass() throws NullPointerException if the tag is null, before the owner is
                // notified.
                tag.getClass();
                logger.error(tag, "load url - onReceivedError() - close the survey screen");
                // Logging comes first, so the error is recorded even if the owner's handler
                // throws.
                fragment.onLoadingError();
                return;
            case 2:
                WebScreenFragment fragment2 = (WebScreenFragment) this.owner;
                LogFacade logger2 = fragment2.getLogger();
                String tag2 = fragment2.getFragmentTag();
                tag2.getClass();
                logger2.error(tag2, "load url - onReceivedError() - close the survey screen");
                WebScreenFragment.dispatchScreenEvent(fragment2);
                return;
            default:
                super.onReceivedError(view, request, error);
                return;
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        // Same main-frame filter as onReceivedError: HTTP errors on subresources, such as an image
        // returning 404, keep the default handling.
        if (request != null && !request.isForMainFrame()) {
            super.onReceivedHttpError(view, request, response);
            return;
        }
        switch (this.kind) {
            case 1:
                WebEvaluationSurveyFragment fragment = (WebEvaluationSurveyFragment) this.owner;
                LogFacade logger = fragment.getLogger();
                String tag = fragment.getClass().getSimpleName();
                tag.getClass();
                logger.error(tag, "load url - onReceivedHttpError() - close the survey screen");
                fragment.onLoadingError();
                return;
            case 2:
                WebScreenFragment fragment2 = (WebScreenFragment) this.owner;
                LogFacade logger2 = fragment2.getLogger();
                String tag2 = fragment2.getFragmentTag();
                tag2.getClass();
                logger2.error(tag2, "load url - onReceivedHttpError() - close the survey screen");
                WebScreenFragment.dispatchScreenEvent(fragment2);
                return;
            default:
                super.onReceivedHttpError(view, request, response);
                return;
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // SSL errors have no main-frame check, so for kinds 1 and 2 an SSL error on any resource
        // notifies the owner.
        switch (this.kind) {
            case 1:
                WebEvaluationSurveyFragment fragment = (WebEvaluationSurveyFragment) this.owner;
                LogFacade logger = fragment.getLogger();
                String tag = fragment.getClass().getSimpleName();
                tag.getClass();
                logger.error(tag, "load url- onReceivedSslError() - close the survey screen ");
                fragment.onLoadingError();
                return;
            case 2:
                WebScreenFragment fragment2 = (WebScreenFragment) this.owner;
                LogFacade logger2 = fragment2.getLogger();
                String tag2 = fragment2.getFragmentTag();
                tag2.getClass();
                logger2.error(tag2, "load url- onReceivedSslError() - close the survey screen ");
                WebScreenFragment.dispatchScreenEvent(fragment2);
                return;
            default:
                super.onReceivedSslError(view, handler, error);
                return;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Every kind keeps the default URL handling, so links load inside the WebView.
        switch (this.kind) {
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
