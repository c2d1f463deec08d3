package app.analytics.events;

import java.util.LinkedHashMap;

public final class AllReviewsButtonEvent2 extends OtherProfileEvent {
    /**
     * Null map with flag 6; the params depend on how OtherProfileEvent reads that flag.
     */
    public static final AllReviewsButtonEvent2 INSTANCE = new AllReviewsButtonEvent2("btn_all_reviews_scr_other_profile", null, 6);

    public AllReviewsButtonEvent2(String str, LinkedHashMap linkedHashMap, int i) {
        super(str, linkedHashMap, i);
    }
}
