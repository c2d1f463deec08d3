/*
 * Branches of app/callbacks4/WebClientDelegate.java moved out verbatim, not compiled. Kind 0
 * belongs to com.bralador.bralador.activities.WebViewActivity (not in the sources) and kind 1 to
 * WebEvaluationSurveyFragment (still in src/excluded/java). They wait until those screens build;
 * then each goes back into its switch in WebClientDelegate, under the method named above it.
 */

// onPageFinished
            case 0:
                // Only kind 0 notifies its owner, after the default handling has run.
                super.onPageFinished(view, url);
                ((WebViewActivity) this.owner).onPageLoaded();
                return;

// onReceivedError
            case 1:
                WebEvaluationSurveyFragment fragment = (WebEvaluationSurveyFragment) this.owner;
                LogFacade logger = fragment.getLogger();
                String tag = fragment.tag;
                // Throws NullPointerException before logging if the fragment's tag is null.
                tag.getClass();
                logger.error(tag, "load url - onReceivedError() - close the survey screen");
                fragment.onSurveyCompleted();
                return;

// onReceivedHttpError
            case 1:
                WebEvaluationSurveyFragment fragment = (WebEvaluationSurveyFragment) this.owner;
                LogFacade logger = fragment.getLogger();
                String tag = fragment.tag;
                tag.getClass();
                logger.error(tag, "load url - onReceivedHttpError() - close the survey screen");
                fragment.onSurveyCompleted();
                return;

// onReceivedSslError
            case 1:
                WebEvaluationSurveyFragment fragment = (WebEvaluationSurveyFragment) this.owner;
                LogFacade logger = fragment.getLogger();
                String tag = fragment.tag;
                tag.getClass();
                logger.error(tag, "load url- onReceivedSslError() - close the survey screen ");
                fragment.onSurveyCompleted();
                return;

// shouldOverrideUrlLoading
            case 0:
                Context context = (WebViewActivity) this.owner;
                String url = request.getUrl().toString();
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // If no installed activity can handle the scheme, the link is silently dropped
                    // and the page stays put.
                    if (i.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(i);
                    }
                } else {
                    // Web links stay inside this WebView.
                    view.loadUrl(url);
                }
                return true;
