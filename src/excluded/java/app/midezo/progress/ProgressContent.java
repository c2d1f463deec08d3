/*
 * Supplies the progress activity's composable content as a Function2 of composer and change flags.
 * Variant 0 applies the app theme and places, inside it, a variant 1 instance bound to the same
 * activity. Variant 1 takes the view model from the activity's lazy holder and renders the
 * progress screen with the view model's state flow and three callbacks. The callbacks are cached
 * in the composer, built on the first pass, and rebuilt only when the object they bind to changes.
 */
package app.midezo.progress;

import app.coroutines.ActionDispatcher;
import app.coroutines.SwitchFunction0;

import flow.SharedFlowWrapper;

import uikit.ComposerCompanion;
import uikit.EmptySentinel;
import uikit.UiComposer;
import uikit.UiComposerImpl;

import com.bralador.bralador.ui.aggregated_architecture.loyalty.certified_helper.MideZoProgressActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdaref.LambdaHolder;

import lambdas.ComposableLambdas;

import lazyinit.LazyHolder;

import screens.ModifierExtensions;

import typography.ThemeDefaults;

public final class ProgressContent implements Function2 {

    // 0: theme wrapper, 1: progress screen content
    public final int variant;
    public final MideZoProgressActivity activity;

    public ProgressContent(MideZoProgressActivity mideZoProgressActivity, int i10) {
        this.variant = i10;
        this.activity = mideZoProgressActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                int stability = MideZoProgressActivity.STABILITY;
                MideZoProgressActivity mideZoProgressActivity = this.activity;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // (flags & 3) equals 2 only when bit 2 is set and bit 0 is clear. Then the theme
                // call is skipped, and any other value renders.
                if (composerImpl.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    // Wraps variant 1 in a composable lambda so the screen content is composed
                    // inside the theme.
                    ThemeDefaults.applyTheme(null, ComposableLambdas.create(1235154265, new ProgressContent(mideZoProgressActivity, 1), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.skipGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Object viewModelLazy = this.activity.viewModelLazy;
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int stability = MideZoProgressActivity.STABILITY;
                MideZoProgressActivity mideZoProgressActivity2 = this.activity;
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer2;
                if (composerImpl2.shouldRender(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // getValue is called on the lazy holder for each use. The result is treated as
                    // ProgressViewModel to read state and as ProgressActions for the callbacks.
                    ProgressViewModel progressViewModel = (ProgressViewModel) ((ProgressActions) ((LazyHolder) viewModelLazy).getValue());
                    // The wrapped state flow is passed straight to the screen, which reads the
                    // current ProgressState from it.
                    SharedFlowWrapper sharedFlowWrapper = progressViewModel.state;
                    ProgressActions progressActions = (ProgressActions) ((LazyHolder) viewModelLazy).getValue();
                    boolean changed = composerImpl2.hasChanged(progressActions);
                    Object cached = composerImpl2.cachedValue();
                    EmptySentinel empty = ComposerCompanion.EMPTY;
                    if (changed || cached == empty) {
                        // The continue callback is an ActionDispatcher bound to
                        // buttonContinueClicked on the actions object. It is rebuilt only when
                        // that object changes or the slot is empty.
                        cached = new ActionDispatcher(0, progressActions, ProgressActions.class, "buttonContinueClicked", "buttonContinueClicked()V", 0, 8);
                        composerImpl2.cacheValue(cached);
                    }
                    Function0 function0 = (Function0) ((LambdaHolder) cached);
                    ProgressActions progressActions2 = (ProgressActions) ((LazyHolder) viewModelLazy).getValue();
                    boolean changed2 = composerImpl2.hasChanged(progressActions2);
                    Object cached2 = composerImpl2.cachedValue();
                    if (changed2 || cached2 == empty) {
                        // The status-request callback is bound to requestProgressStatus and
                        // follows the same caching rule.
                        cached2 = new ActionDispatcher(0, progressActions2, ProgressActions.class, "requestProgressStatus", "requestProgressStatus()V", 0, 9);
                        composerImpl2.cacheValue(cached2);
                    }
                    Function0 function02 = (Function0) ((LambdaHolder) cached2);
                    boolean changed3 = composerImpl2.hasChanged(mideZoProgressActivity2);
                    Object cached3 = composerImpl2.cachedValue();
                    if (changed3 || cached3 == empty) {
                        // The third callback is SwitchFunction0 variant 16 over the activity,
                        // rebuilt when the activity instance changes.
                        cached3 = new SwitchFunction0(mideZoProgressActivity2, 16);
                        composerImpl2.cacheValue(cached3);
                    }
                    // Arguments are passed in the order: state, continue callback, status-request
                    // callback, activity callback.
                    ModifierExtensions.progressScreen(sharedFlowWrapper, function0, function02, (Function0) cached3, composerImpl2, 0);
                } else {
                    composerImpl2.skipGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
