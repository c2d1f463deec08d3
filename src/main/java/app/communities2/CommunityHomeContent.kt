package app.communities2;

import app.coroutines.ActionDispatcher;
import app.coroutines.LambdaDispatcher;

import flow.t0_2;

import b1.t_2;

import com.bralador.bralador.ui.aggregated_architecture.community_updates_home.CommunityRecommendationHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import typography.ThemeDefaults;

public final class CommunityHomeContent implements Function2 {
    public final CommunityRecommendationHomeFragment fragment;
    public final int kind;

    public CommunityHomeContent(CommunityRecommendationHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 wraps a new kind-1 instance for the same fragment in ProvideTextStyle; every
        // other kind draws the communities content.
        switch (this.kind) {
            case 0:{
                b1.o_2 composerBase = (b1.o_2) composerArg;
                int changed = (Integer) changedArg;
                // shouldRender is false only when bits 0-1 equal exactly 2, as with changed = 2 or
                // 6; changed = 0 or 1 renders.
                boolean shouldRender = (changed & 3) != 2;
                t_2 composer = (t_2) composerBase;
                if (composer.S(changed & 1, shouldRender)) {
                    ThemeDefaults.ProvideTextStyle(null, j1.j_2.c(-129069044, new CommunityHomeContent(this.fragment, 1), composer), composer, 48);
                }
                else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default:{
                b1.o_2 composerBase = (b1.o_2) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRender = (changed & 3) != 2;
                t_2 composer = (t_2) composerBase;
                if (composer.S(changed & 1, shouldRender)) {
                    CommunityRecommendationHomeFragment fragment = this.fragment;
                    // getViewModel must return a CommunitiesViewModel here, or the cast throws.
                    t0_2 uiState = ((CommunitiesViewModel) fragment.getViewModel()).uiState;
                    TabBase clickViewModel = fragment.getViewModel();
                    boolean clickChanged = composer.h(clickViewModel);
                    // P returns the cached slot; matching the empty sentinel means nothing was
                    // stored yet.
                    Object communityClicked = composer.P();
                    b1.g_2 empty = b1.n_2.a;
                    // Remembered method references are recreated only when the view model changes
                    if (clickChanged || communityClicked == empty) {
                        // Binds onCommunityClicked(CommunityUIModel, int) to this view model
                        // instance; l0 stores it for later passes.
                        LambdaDispatcher reference = new LambdaDispatcher(2, clickViewModel, TabBase.class, "onCommunityClicked", "onCommunityClicked(Lcom/bralador/bralador/ui/models/uimodels/community/CommunityUIModel;I)V", 0, 6);
                        composer.l0(reference);
                        communityClicked = reference;
                    }
                    Function2 onCommunityClicked = (Function2) communityClicked;
                    TabBase showViewModel = fragment.getViewModel();
                    // Each callback has its own change check and slot, read in this fixed order;
                    // reordering them would mismatch cached values between passes.
                    boolean showChanged = composer.h(showViewModel);
                    Object showClicked = composer.P();
                    if (showChanged || showClicked == empty) {
                        // Binds onShowMyCommunitiesClicked() on the current view model.
                        ActionDispatcher reference = new ActionDispatcher(0, showViewModel, TabBase.class, "onShowMyCommunitiesClicked", "onShowMyCommunitiesClicked()V", 0, 20);
                        composer.l0(reference);
                        showClicked = reference;
                    }
                    Function0 onShowMyCommunities = (Function0) showClicked;
                    TabBase discoverViewModel = fragment.getViewModel();
                    boolean discoverChanged = composer.h(discoverViewModel);
                    Object discoverClicked = composer.P();
                    if (discoverChanged || discoverClicked == empty) {
                        // Binds onDiscoverCommunitiesClicked() on the current view model.
                        ActionDispatcher reference = new ActionDispatcher(0, discoverViewModel, TabBase.class, "onDiscoverCommunitiesClicked", "onDiscoverCommunitiesClicked()V", 0, 21);
                        composer.l0(reference);
                        discoverClicked = reference;
                    }
                    CommunityComponents.CommunitiesContent(uiState, onCommunityClicked, onShowMyCommunities, (Function0) discoverClicked, composer, 0);
                }
                else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
