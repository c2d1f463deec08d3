/*
 * Adapts a RegistrationStatesFragment to a one-argument callback whose kind, fixed at
 * construction, picks the behaviour: kind 0 pushes a received list into the fragment's adapter,
 * and any other kind handles a received String by passing the something_went_wrong string and the
 * fragment's context to x_2.C.
 */
package app.country.ui;

import android.content.Context;

import cc.x_2;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.state.RegistrationStatesFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegistrationStatesCallback implements Function1 {
    public final int kind;
    public final RegistrationStatesFragment fragment;

    public RegistrationStatesCallback(RegistrationStatesFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        RegistrationStatesFragment fragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) obj;
                // The adapter comes from the fragment's adapterLazy field, read through getValue
                // after a cast to zq.j_2.
                RegistrationStatesAdapter adapter = (RegistrationStatesAdapter) ((zq.j_2) fragment.adapterLazy).getValue();
                adapter.differ.submit(list);
                return Unit.a;
            default:
                String error = (String) obj;
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context.
                Context requireContext = fragment.requireContext();
                requireContext.getClass();
                x_2.C(R.string.something_went_wrong, requireContext);
                return Unit.a;
        }
    }
}
