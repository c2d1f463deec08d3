/*
 * Bundles three no-argument suppliers bound to one AllCommunitiesFragment into a single Function0,
 * with the integer selector fixed at construction choosing which one runs. Selector 0 yields the
 * host activity, 1 resolves an OnboardingService from the fragment's Koin scope, and any other
 * value returns the fragment itself.
 */
package app.result;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community.AllCommunitiesFragment;


import kotlin.jvm.functions.Function0;

import onboarding.OnboardingService;

public final class CommunitiesFragmentLambda implements Function0 {
    public final int i$r8$classId;
    public final AllCommunitiesFragment f$0;

    public final Object invoke() {
        switch (this.i$r8$classId) {
            case 0:
                // requireActivity throws IllegalStateException while the fragment is not attached.
                return this.f$0.requireActivity();
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.f$0).get(JvmClassMappingKt.getKotlinClass(OnboardingService.class), null, null);
            default:
                return this.f$0;
        }
    }

    public CommunitiesFragmentLambda(AllCommunitiesFragment allCommunitiesFragment, int i) {
        this.i$r8$classId = i;
        this.f$0 = allCommunitiesFragment;
    }
}
