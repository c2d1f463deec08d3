/*
 * Renders one row of a lazy list for a given index and chooses among three row types by kind. Each
 * branch widens the incoming change mask with checks on the scope and the index and calls V when
 * the guard says to skip. Otherwise it reads the item at that index, keeps a click or select
 * handler cached through P and l0, and draws the row inside a group opened with a constant key.
 * ItemListLambda creates the kind 0 instance and passes it to the scope as row content.
 */
package app.tagusers;

import app.community.ui.ViewModelResolver;
import app.ui.dimens.Dimens;
import app.loyalty.LoyaltyMilestones;
import app.loyalty.progress.MilestonesUiData;
import app.events2.AppHelpers;
import app.events2.AppUtils;

import b1.n_2;
import b1.t_2;
import b1.w0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mr.o_2;

import p1.m_2;
import p1.p_2;

public final class ItemContentLambda implements o_2 {
    /**
     * 0 draws a FilterItem remove button, 1 a FilterItem avatar with a selected state, and any
     * other value a MilestonesUiData card.
     */
    public final int kind;
    /**
     * Must hold FilterItem elements for kinds 0 and 1 and MilestonesUiData for the other kind; the
     * cast happens per row, so a wrong element type only throws when that row is drawn.
     */
    public final List items;
    /**
     * Holds a Function1 for kinds 0 and 2 and a Function2 for kind 1; each branch casts it to the
     * type it expects.
     */
    public final zq.f_2 itemHandler;

    public ItemContentLambda(List items, Function2 itemHandler) {
        this.kind = 1;
        this.items = items;
        this.itemHandler = itemHandler;
    }

    /**
     * Chosen over the List overload only when the argument's static type is ArrayList; the default
     * branch depends on this because it casts items to ArrayList.
     */
    public ItemContentLambda(ArrayList items, Function1 itemHandler) {
        this.kind = 2;
        this.items = items;
        this.itemHandler = itemHandler;
    }

    public ItemContentLambda(List items, Function1 itemHandler) {
        this.kind = 0;
        this.items = items;
        this.itemHandler = itemHandler;
    }

    @Override
    public final Object a(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                g0.c_2 scope = (g0.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                b1.o_2 composer = (b1.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function1 onClick = (Function1) this.itemHandler;
                int flags;
                // When bits 2 and 4 are clear, the scope check adds 4 if f returns true and 2 if
                // not; bits 16 and 32 record the index check the same way. Example: changed 0 with
                // both checks false gives 2 | 16 = 18.
                if ((changed & 6) == 0) {
                    flags = (((t_2) composer).f(scope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((changed & 0x30) == 0) {
                    flags |= ((t_2) composer).d(index) ? 32 : 16;
                }
                // 0x93 keeps bits 1, 2, 16 and 128, and 146 is 2 + 16 + 128, so the row is skipped
                // only when both checks set 2 and 16 and bit 128 is set; the value 18 above has
                // bit 128 clear, so it composes.
                boolean shouldCompose = (flags & 0x93) != 146;
                int forceFlag = flags & 1;
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.S(forceFlag, shouldCompose)) {
                    FilterItem item = (FilterItem) items.get(index);
                    // Each branch opens its group with its own constant key and closes it with
                    // p(false) after drawing the row.
                    composerImpl.a0(958813641);
                    p_2 modifier = g0.c_2.a(scope, m_2.a);
                    // Both checks always run because | does not short-circuit; a change in either
                    // the callback or the item rebuilds the handler.
                    boolean invalid = composerImpl.f(onClick) | composerImpl.h(item);
                    Object clickHandler = composerImpl.P();
                    if (invalid || clickHandler == n_2.a) {
                        clickHandler = new ViewModelResolver(9, onClick, item);
                        composerImpl.l0(clickHandler);
                    }
                    AppHelpers.RemoveIconButton(modifier, item, (Function0) clickHandler, composerImpl, 0);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return Unit.a;
            }
            case 1: {
                g0.c_2 scope = (g0.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                b1.o_2 composer = (b1.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function2 onSelect = (Function2) this.itemHandler;
                int flags;
                if ((changed & 6) == 0) {
                    flags = (((t_2) composer).f(scope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((changed & 0x30) == 0) {
                    flags |= ((t_2) composer).d(index) ? 32 : 16;
                }
                boolean shouldCompose = (flags & 0x93) != 146;
                int forceFlag = flags & 1;
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.S(forceFlag, shouldCompose)) {
                    FilterItem item = (FilterItem) items.get(index);
                    composerImpl.a0(1760567008);
                    float spacing = Dimens.spacingSmall;
                    p_2 modifier = g0.c_2.a(scope, e0.c_2.C(m_2.a, 0.0F, spacing, 1));
                    // The selected flag is read from item.selected each time the row composes and
                    // passed to drawUserAvatar.
                    boolean selected = (Boolean) item.selected.getValue();
                    boolean invalid = composerImpl.f(onSelect) | composerImpl.h(item);
                    Object selectHandler = composerImpl.P();
                    if (invalid || selectHandler == n_2.a) {
                        selectHandler = new w0_2(2, onSelect, item);
                        composerImpl.l0(selectHandler);
                    }
                    AppUtils.drawUserAvatar(modifier, item, selected, (Function1) selectHandler, composerImpl, 0);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return Unit.a;
            }
            default: {
                g0.c_2 scope = (g0.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                b1.o_2 composer = (b1.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function1 onClick = (Function1) this.itemHandler;
                int flags;
                if ((changed & 6) == 0) {
                    flags = (((t_2) composer).f(scope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((changed & 0x30) == 0) {
                    flags |= ((t_2) composer).d(index) ? 32 : 16;
                }
                boolean shouldCompose = (flags & 0x93) != 146;
                int forceFlag = flags & 1;
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.S(forceFlag, shouldCompose)) {
                    // Casting items to ArrayList holds only when this instance was built by the
                    // ArrayList constructor.
                    MilestonesUiData milestone = (MilestonesUiData) ((ArrayList) items).get(index);
                    composerImpl.a0(1913140410);
                    boolean invalid = composerImpl.f(onClick) | composerImpl.h(milestone);
                    Object clickHandler = composerImpl.P();
                    if (invalid || clickHandler == n_2.a) {
                        clickHandler = new ViewModelResolver(10, onClick, milestone);
                        composerImpl.l0(clickHandler);
                    }
                    LoyaltyMilestones.LoyaltyMilestoneCard(milestone, (Function0) clickHandler, composerImpl, 0);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return Unit.a;
            }
        }
    }
}
