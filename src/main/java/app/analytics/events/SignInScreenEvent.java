/*
 * Shared event scr_sign_in with screen sign_in. Its type list, AnalyticsEventType.secondaryList,
 * is passed explicitly because ScreenListEvent takes types from the caller.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public final class SignInScreenEvent extends AbstractSignInButtonEvent {
    public static final SignInScreenEvent instance = new SignInScreenEvent("scr_sign_in", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "sign_in")), AnalyticsEventType.secondaryList);

    public SignInScreenEvent(String name, Map params, List types) {
        super(name, params, types);
    }
}
