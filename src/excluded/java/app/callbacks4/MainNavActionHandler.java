/*
 * Handles three MainNavActivity events chosen by kind. kind 0 forwards a deep-link target, with
 * the lifecycle coroutine scope, to the activity's DeepLinkNavigator; kind 1 runs handleIntent on
 * the activity's current intent again; any other kind stores a search-visibility flag and
 * invalidates the options menu. Handled cases return Unit.INSTANCE.
 */
package app.callbacks4;

import android.content.Intent;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import com.bralador.bralador.activities.MainNavActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.chat7.NavigateToDeepLink;

import app.deeplink.BaseParcelable;
import app.deeplink.DeepLinkNavigator;
import app.deeplink.Marker;

import reporting.ErrorReporter;

public final class MainNavActionHandler implements Function1 {
    public final int kind;
    public final MainNavActivity activity;
    public MainNavActionHandler(MainNavActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        MainNavActivity activity = this.activity;
        switch (kind) {
            case 0:
                NavigateToDeepLink navigateToDeepLink = (NavigateToDeepLink) obj;
                // A null event throws NullPointerException here.
                navigateToDeepLink.getClass();
                if (navigateToDeepLink instanceof NavigateToDeepLink) {
                    // deepLinkHandler is cast to DeepLinkNavigator, so any other Marker type
                    // throws ClassCastException.
                    Marker deepLinkHandler = activity.deepLinkHandler;
                    BaseParcelable deepLinkType = navigateToDeepLink.deepLinkType;
                    LifecycleCoroutineScope lifecycleScope = LifecycleKt.getCoroutineScope(activity.getLifecycle());
                    ((DeepLinkNavigator) deepLinkHandler).navigate2(deepLinkType, lifecycleScope, activity);
                    return Unit.INSTANCE;
                }
                ErrorReporter.report();
                return null;
            case 1:
                Boolean value = (Boolean) obj;
                Intent intent = activity.getIntent();
                // Throws NullPointerException on a null intent, before handleIntent runs.
                intent.getClass();
                activity.handleIntent(intent);
                return Unit.INSTANCE;
            default:
                Boolean visible = (Boolean) obj;
                // A null flag throws before searchVisible is written.
                visible.getClass();
                activity.searchVisible = visible;
                // Invalidating the options menu makes Android rebuild it on the next menu pass.
                activity.invalidateOptionsMenu();
                return Unit.INSTANCE;
        }
    }
}
