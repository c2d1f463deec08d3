/*
 * Holds one shared instance of an OtherProfileEvent subclass, built with a fixed event name, null
 * params and mask 6, all passed straight to the superclass.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class AllReviewsOtherProfileButtonEvent extends OtherProfileEvent {
    public static final AllReviewsOtherProfileButtonEvent INSTANCE = new AllReviewsOtherProfileButtonEvent("btn_all_reviews_scr_other_profile", null, 6);

    public AllReviewsOtherProfileButtonEvent(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
