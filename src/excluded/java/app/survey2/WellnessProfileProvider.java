/*
 * Supplies one of two values for a wellness profile fragment, chosen by kind each time invoke
 * runs. Kind 0 wraps the fragment's parameter in a new one-element ArrayList. Any other kind
 * builds a DividerItemDecoration from the fragment's context. Both read the fragment at call time.
 */
package app.survey2;

import androidx.room.q0_2;

import com.bralador.bralador.ui.aggregated_architecture.wellness_profile.WellnessProfileFragment;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.ResultKt;
import app.decoration.DividerItemDecoration;

public final class WellnessProfileProvider implements Function0 {
    public final int kind;
    public final WellnessProfileFragment fragment;

    public WellnessProfileProvider(WellnessProfileFragment wellnessProfileFragment, int i) {
        this.kind = i;
        this.fragment = wellnessProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.collections.CollectionsKt.arrayListOf(this.fragment.parameter);
            default:
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this kind must run while it is attached.
                WellnessProfileFragment wellnessProfileFragment = this.fragment;
                return new DividerItemDecoration(Objects.requireNonNull(wellnessProfileFragment.requireContext()), q0_2.n(20, wellnessProfileFragment.requireContext()));
        }
    }
}
