/*
 * Builds a registration-insurance screen event whose params carry the hasPromoted flag as text,
 * for example true gives {screen=registration_insurance, has_promoted=true}; equals, hashCode and
 * toString depend only on hasPromoted.
 */
package app.analytics.events;

import java.util.Map;

import app.analytics3.AnalyticsEventType;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RegistrationInsuranceScreen extends RegistrationEventBase {
    public final boolean hasPromoted;

    public RegistrationInsuranceScreen(boolean hasPromoted) {
        // The params come from a static helper because no statement may run before super();
        // AnalyticsEventType.secondaryList goes in as the tags list.
        super("scr_registration_insurance", screenParams(hasPromoted), AnalyticsEventType.secondaryList);
        this.hasPromoted = hasPromoted;
    }

    // Params are complete before they reach the base constructor.
    private static Map screenParams(boolean hasPromoted) {
        Map map = MapsKt.linkedMapOf(new Pair<>("screen", "registration_insurance"));
        // String.valueOf yields "true" or "false", and the LinkedHashMap keeps this key after
        // screen.
        map.put("has_promoted", String.valueOf(hasPromoted));
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegistrationInsuranceScreen)) {
            return false;
        }
        return this.hasPromoted == ((RegistrationInsuranceScreen) obj).hasPromoted;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, matching equals, which compares
        // only this flag.
        return Boolean.hashCode(this.hasPromoted);
    }

    @Override
    public final String toString() {
        return "RegistrationInsuranceShowScreen(hasPromoted=" + this.hasPromoted + ")";
    }
}
