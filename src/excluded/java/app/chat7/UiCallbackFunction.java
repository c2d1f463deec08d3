/*
 * Function1 callback for StartupViewModel, with behaviour chosen by a kind code. Kind 0 takes a
 * DeepLink. When the link is present, it clears the saved external link and emits a
 * NavigateToDeepLink event. Any other code takes an Integer and hands it to countLiveData. Both
 * paths return Unit.INSTANCE.
 */
package app.chat7;

import app.deeplink.DeepLink;
import app.deeplink.DeepLinkStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UiCallbackFunction implements Function1 {
    public final int kind;
    public final StartupViewModel viewModel;

    public UiCallbackFunction(StartupViewModel startupViewModel, int i) {
        this.kind = i;
        this.viewModel = startupViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    DeepLink deepLink = (DeepLink) o;
                    // A null link does nothing and still returns Unit.
                    if (deepLink != null) {
                        StartupViewModel startupViewModel = this.viewModel;
                        ((DeepLinkStore) startupViewModel.userStatus).saveExternalDeepLink(null);
                        startupViewModel.events.k(new NavigateToDeepLink(deepLink));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The cast throws ClassCastException for a non-Integer argument. The unboxing
                    // on the next line throws NullPointerException for null.
                    Integer integer = (Integer) o;
                    int intValue = integer;
                    this.viewModel.countLiveData.k(intValue);
                    return Unit.INSTANCE;
                }
        }
    }
}
