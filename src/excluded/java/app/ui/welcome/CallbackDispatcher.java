/*
 * Routes page callbacks according to a mode fixed at construction, where callbacks holds a
 * different object for each mode. The no-argument constructor builds mode 2 with an empty
 * ArrayList of capacity 3. The two-argument constructor takes both the object and the mode from
 * the caller.
 */
package app.ui.welcome;

import app.analytics.events.WelcomeScrollEvent;

import app.pager.PageChangeCallback;

import app.startup.MultiTaskHandler;

import app.viewpager.ScrollStateHolder;

import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

// Mode 0 tracks page changes on the welcome screen, 1 resets a scroll holder,
// 2 forwards every event to a list of callbacks.
public final class CallbackDispatcher extends PageChangeCallback {
    /**
     * Typed as Object because its content depends on mode. Each branch casts it, so a mismatched
     * object throws ClassCastException on the first event.
     */
    public final Object callbacks;
    public final int mode;

    public CallbackDispatcher() {
        this.mode = 2;
        this.callbacks = new ArrayList(3);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // Mode 0 falls through to default here and ignores scroll-state changes; it only reacts in
        // onPageSelected.
        switch (this.mode) {
            case 1:
                ((ScrollStateHolder) this.callbacks).setActive(false);
                return;
            case 2:
                try {
                    ArrayList arrayList = (ArrayList) this.callbacks;
                    // The size is captured once, so the list must not change during dispatch. A
                    // ConcurrentModificationException raised inside is passed to
                    // MultiTaskHandler.throwIllegalStateWithCause with a message.
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((PageChangeCallback) arrayList.get(i2)).onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    MultiTaskHandler.throwIllegalStateWithCause("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        // Only mode 2 reacts to scroll offsets; modes 0 and 1 return immediately.
        switch (this.mode) {
            case 2:
                try {
                    ArrayList arrayList = (ArrayList) this.callbacks;
                    int size = arrayList.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        ((PageChangeCallback) arrayList.get(i3)).onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    MultiTaskHandler.throwIllegalStateWithCause("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.mode) {
            case 0:
                WelcomeScreenActivity welcomeScreenActivity = (WelcomeScreenActivity) this.callbacks;
                int i2 = WelcomeScreenActivity.screenId;
                // Notifies the activity first, then logs a WelcomeScrollEvent with the new index;
                // for example, selecting page 2 logs WelcomeScrollEvent(2). The cast assumes the
                // activity's controller is a RegistrationController.
                welcomeScreenActivity.onPageChanged();
                RegistrationActions registrationActions = welcomeScreenActivity.getRegistrationController();
                WelcomeScrollEvent welcomeScrollEvent = new WelcomeScrollEvent(i);
                ((RegistrationController) registrationActions).onEvent(welcomeScrollEvent);
                return;
            case 1:
                ((ScrollStateHolder) this.callbacks).setActive(false);
                return;
            // Here any mode besides 0 and 1 dispatches to the list, unlike onPageScrolled, which
            // needs exactly 2.
            default:
                try {
                    ArrayList arrayList = (ArrayList) this.callbacks;
                    int size = arrayList.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        ((PageChangeCallback) arrayList.get(i3)).onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    MultiTaskHandler.throwIllegalStateWithCause("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                    return;
                }
        }
    }

    public CallbackDispatcher(Object obj, int i) {
        this.mode = i;
        this.callbacks = obj;
    }
}
