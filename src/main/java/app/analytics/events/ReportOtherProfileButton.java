/*
 * Holds one event, btn_report_scr_other_profile, created with null params and mask 6, both passed
 * unchanged to OtherProfileEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class ReportOtherProfileButton extends OtherProfileEvent {
    public static final ReportOtherProfileButton INSTANCE = new ReportOtherProfileButton("btn_report_scr_other_profile", null, 6);

    public ReportOtherProfileButton(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
