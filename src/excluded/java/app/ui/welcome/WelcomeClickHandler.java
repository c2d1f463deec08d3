/*
 * Turns a click on one of the login sheet's options into a call to that sheet's loginListener,
 * with kind, fixed at construction, choosing which screen object is passed. The view argument is
 * only null-checked, and when the listener is unset nothing happens beyond returning Unit.
 */
package app.ui.welcome;

import app.coroutines.LambdaDispatcher2;

import android.view.View;

import com.bralador.bralador.ui.welcomeflow.LoginBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WelcomeClickHandler implements Function1 {
    /**
     * 0 sends ScreenOne, 1 ScreenThree, 2 ScreenTwo, 3 ScreenFive, and any other value ScreenFour,
     * so the order does not follow the screen names.
     */
    public final int kind;
    public final LoginBottomSheet sheet;

    public WelcomeClickHandler(LoginBottomSheet loginBottomSheet, int i) {
        this.kind = i;
        this.sheet = loginBottomSheet;
    }

    // Passes the login option that belongs to this kind to the sheet's listener.
    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        switch (this.kind) {
            case 0: {
                view.getClass();
                // loginListener is read at click time, not at construction, so a listener set
                // after this handler was created is still used.
                LambdaDispatcher2 listener = this.sheet.loginListener;
                if (listener != null) {
                    listener.invoke(ScreenOne.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                view.getClass();
                LambdaDispatcher2 listener = this.sheet.loginListener;
                if (listener != null) {
                    listener.invoke(ScreenThree.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                view.getClass();
                LambdaDispatcher2 listener = this.sheet.loginListener;
                if (listener != null) {
                    listener.invoke(ScreenTwo.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                view.getClass();
                LambdaDispatcher2 listener = this.sheet.loginListener;
                if (listener != null) {
                    listener.invoke(ScreenFive.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                view.getClass();
                LambdaDispatcher2 listener = this.sheet.loginListener;
                if (listener != null) {
                    listener.invoke(ScreenFour.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
