/*
 * Each invoke looks up one dependency for PreOnBoardingActivity through EventParams.resolve,
 * chosen by kind. Kind 0 gives EventSink, 1 ColorSpanFactory, 2 ChatSender, 3
 * RegistrationRepository, and any other value GeneralPreferences.
 */
package app.onboarding;

import analytics.EventSink;

import app.chat2.ColorSpanFactory;
import app.chat6.RegistrationRepository;
import app.threading2.ChatSender;

import com.bralador.bralador.ui.aggregated_architecture.onboarding.PreOnBoardingActivity;

import events.EventParams;

import kotlin.jvm.functions.Function0;

import preferences.GeneralPreferences;

/* Resolves the dependencies of PreOnBoardingActivity */
public final class KoinResolver implements Function0 {
    public final int kind;
    public final PreOnBoardingActivity activity;

    public KoinResolver(PreOnBoardingActivity preOnBoardingActivity, int i) {
        this.kind = i;
        this.activity = preOnBoardingActivity;
    }

    @Override
    public final Object invoke() {
        // kind is fixed when the resolver is built, so one instance always resolves the same type.
        // The scope argument is taken from the activity again on every call.
        switch (kind) {
            case 0:
                return EventParams.resolve(EventSink.class, android.support.v4.media.session.b_2.w(activity), null, null);
            case 1:
                return EventParams.resolve(ColorSpanFactory.class, android.support.v4.media.session.b_2.w(activity), null, null);
            case 2:
                return EventParams.resolve(ChatSender.class, android.support.v4.media.session.b_2.w(activity), null, null);
            case 3:
                return EventParams.resolve(RegistrationRepository.class, android.support.v4.media.session.b_2.w(activity), null, null);
            default:
                return EventParams.resolve(GeneralPreferences.class, android.support.v4.media.session.b_2.w(activity), null, null);
        }
    }
}
