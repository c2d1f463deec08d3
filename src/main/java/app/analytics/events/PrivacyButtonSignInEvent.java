/*
 * Shared event btn_privacy_scr_sign_in with screen sign_in. It passes
 * AnalyticsEventType.secondaryList explicitly, because its ScreenListEvent-based parent takes the
 * type list from the caller.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public final class PrivacyButtonSignInEvent extends AbstractSignInButtonEvent {
    public static final PrivacyButtonSignInEvent instance = new PrivacyButtonSignInEvent("btn_privacy_scr_sign_in", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "sign_in")), AnalyticsEventType.secondaryList);

    public PrivacyButtonSignInEvent(String name, Map params, List types) {
        super(name, params, types);
    }
}
