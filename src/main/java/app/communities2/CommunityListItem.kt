package app.communities2;

import app.community.ContentRenderer;

import b1.t_2;

import community3.CommunityAction;
import community3.CommunityItem;
import community3.CommunityUiModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommunityListItem implements ContentRenderer {
    public final Function2 renderItem;
    public final ArrayList items;
    public final CommunityResult uiState;
    public final Function0 onShowMyCommunities;
    public final Function0 onDiscoverCommunities;

    public CommunityListItem(ArrayList items, CommunityResult uiState, Function2 renderItem,
                             Function0 onShowMyCommunities, Function0 onDiscoverCommunities) {
        this.items = items;
        this.uiState = uiState;
        this.renderItem = renderItem;
        this.onShowMyCommunities = onShowMyCommunities;
        this.onDiscoverCommunities = onDiscoverCommunities;
    }

    @Override public final Object render(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        g0.c_2 scope = (g0.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        b1.o_2 composerBase = (b1.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();

        int dirty;
        // If the caller left bits 1-2 unset, f(scope) decides: 4 marks scope changed, 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = (((t_2) composerBase).f(scope) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        // Index uses the same scheme in bits 4-5: 32 means changed, 16 unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= ((t_2) composerBase).d(index) ? 32 : 16;
        }

        // 0x93 masks bits 0, 1, 4 and 7; skipping needs exactly 146 = 128 + 16 + 2, with bit 0
        // clear.
        boolean shouldRender = (dirty & 0x93) != 146;

        t_2 composer = (t_2) composerBase;
        if (composer.S(dirty & 1, shouldRender)) {
            // index must be within items. An item that is neither a model nor an action draws
            // nothing, but its group still opens and closes.
            CommunityItem item = (CommunityItem) items.get(index);
            composer.a0(1880769080);
            if (item instanceof CommunityUiModel) {
                composer.a0(1880818245);
                // uiState is cast to SuccessState; any other CommunityResult here throws.
                CommunityComponents.CommunitiesSection((CommunityUiModel) item, (SuccessState) uiState,
                        renderItem, composer, 0);
                composer.p(false);
            }
            else if (item instanceof CommunityAction) {
                composer.a0(1881001920);
                CommunityComponents.CommunityActions((CommunityAction) item, onShowMyCommunities,
                        onDiscoverCommunities, composer, 0);
                composer.p(false);
            }
            else {
                composer.a0(1881274565);
                composer.p(false);
            }
            composer.p(false);
        }
        else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
