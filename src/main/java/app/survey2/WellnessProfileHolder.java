/*
 * Holds one wellness profile fragment reference, set once at construction, and adds no behavior of
 * its own.
 */
package app.survey2;

import com.bralador.bralador.ui.aggregated_architecture.wellness_profile.WellnessProfileFragment;

public final class WellnessProfileHolder {
    public final WellnessProfileFragment fragment;

    public WellnessProfileHolder(WellnessProfileFragment wellnessProfileFragment) {
        this.fragment = wellnessProfileFragment;
    }
}
