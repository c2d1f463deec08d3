/*
 * Shared event btn_terms_scr_sign_in with screen sign_in. AnalyticsEventType.secondaryList is
 * passed explicitly, because its ScreenListEvent-based parent takes the type list from the caller.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public final class TermsButtonSignInEvent extends AbstractSignInButtonEvent {
    public static final TermsButtonSignInEvent instance = new TermsButtonSignInEvent("btn_terms_scr_sign_in", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "sign_in")), AnalyticsEventType.secondaryList);

    public TermsButtonSignInEvent(String name, Map params, List types) {
        super(name, params, types);
    }
}
