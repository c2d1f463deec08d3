/*
 * Callback fired when the user skips onboarding; takes no arguments.
 */
package com.bralador.bralador.managers.events;

public interface OnboardingListener {

    void onSkipOnboard();
}
