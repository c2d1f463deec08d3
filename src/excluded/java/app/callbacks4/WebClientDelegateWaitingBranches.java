/*
 * Branches of app/callbacks4/WebClientDelegate.java moved out verbatim, not compiled. Kind 0
 * belongs to com.bralador.bralador.activities.WebViewActivity, a written host that has no
 * onPageLoaded and sets no client; they go back into WebClientDelegate, under the method named
 * above each, when it has. (Kind 1, WebEvaluationSurveyFragment's error branches, is back.)
 */

// onPageFinished
            case 0:
                // Only kind 0 notifies its owner, after the default handling has run.
                super.onPageFinished(view, url);
                ((WebViewActivity) this.owner).onPageLoaded();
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
