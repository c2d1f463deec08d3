/*
 * Supplies values for the insurance selection fragment, chosen by kind. Kind 0 reads the
 * fragment's arguments and returns a two-element list of the insurance company list and the
 * promoted company. Any other kind returns a one-element list holding the fragment's registration
 * view model.
 */
package insurance;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.events2.AppHelpers;
import kotlin.ResultKt;
import registration.RegistrationViewModel;

import com.bralador.bralador.managers.server.bralador.InsuranceCompany;
import com.bralador.bralador.managers.server.bralador.PromotedInsuranceCompany;
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.insurance.InsuranceSelectionFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class InsuranceSelectionLambda implements Function0 {
    public final int kind;
    public final InsuranceSelectionFragment fragment;

    public InsuranceSelectionLambda(InsuranceSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Fragment fragment = this.fragment;
                Bundle bundle = fragment.getArguments();
                // Without an arguments bundle the list entry is null; a bundle that lacks the key
                // also yields whatever the compat helper returns for a missing entry.
                ArrayList list = bundle != null ? AppHelpers.getParcelableArrayListCompat(bundle, "KEY_INSURANCE_LIST", InsuranceCompany.class) : null;
                Bundle bundle2 = fragment.getArguments();
                // The order, list then promoted company, matches the first two parameters of
                // InsuranceSelectionViewModel's constructor.
                return kotlin.collections.CollectionsKt.arrayListOf(list, bundle2 != null ? (PromotedInsuranceCompany) AppHelpers.getParcelableCompat(bundle2, "KEY_PROMOTED_INSURANCE_COMPANY", PromotedInsuranceCompany.class) : null);
            default:
                // Calling getValue on registrationViewModel resolves it, creating it on first
                // access.
                return kotlin.collections.CollectionsKt.arrayListOf((RegistrationViewModel) this.fragment.registrationViewModel.getValue());
        }
    }
}
