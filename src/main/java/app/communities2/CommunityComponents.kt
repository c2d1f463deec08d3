package app.communities2;

import flow.i1_2;

import b1.a2_2;
import b1.t_2;

import com.bralador.bralador.R;

import community.CommunityAction;
import community3.CommunityUiModel;

import app.ui.dimens.Dimens;

import e0.c2_2;
import e0.m2_2;
import e0.w_2;
import e0.y_2;

import errors.ErrorReporter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.community.ui.ComposeSlotLambda;
import lambdas.GridContentLambda;
import lambdas.RestartLambda;

import typography.AppColors;
import typography.TextStyles;

import widgets.TextWidgets;

import app.wiring.FunctionDispatcher;
import app.wiring.ScreenParams;

import y0.p2_2;

/**
 * Card size and stroke shared by MenuItem and HeaderRow; both cards are cardWidth wide and
 * cardHeight high, with corners from shape.
 */
public abstract class CommunityComponents {
    public static final float cardWidth = 318.0f;
    public static final float cardHeight = 160.0f;
    public static final float shape = Dimens.cornerRadius;
    public static final float spacing = Dimens.spacing;
    public static final float iconSize = 78.0f;
    public static final float strokeWidth = 2.0f;
    public static final float margin = 60.0f;

    /**
     * Draws one bordered action card showing drawable and the string resource drawable2, with
     * function0 handed to the outer modifier chain. When bit 0 of i is clear, the passed modifier
     * is replaced by the default, so callers passing null must leave that bit clear.
     */
    public static final void MenuItem(p1.p_2 modifier, Function0 function0, int drawable, int drawable2, b1.o_2 composer, int i) {
        t_2 startRestartGroup = (t_2) composer;
        startRestartGroup.c0(184193150);
        // Bit flags recording which arguments changed since the last composition
        int i4 = i | 6;
        // Each argument owns a slot of bits in i. An empty slot means the caller left the check to
        // this method: the high bit (32) means changed, the low bit (16) means unchanged.
        if ((i & 0x30) == 0) {
            i4 |= startRestartGroup.h(function0) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i4 |= startRestartGroup.d(drawable) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i4 |= startRestartGroup.d(drawable2) ? 2048 : 1024;
        }
        // The mask 0x493 equals 1170 (0x492) only when bit 0 is clear and every slot holds its low
        // "unchanged" bit; that case skips the body.
        if (startRestartGroup.S(i4 & 1, (i4 & 0x493) != 1170)) {
            startRestartGroup.X();
            if ((i & 1) != 0 && !startRestartGroup.B()) {
                startRestartGroup.V();
            } else {
                // Default modifier when none was supplied
                modifier = p1.m_2.a;
            }
            startRestartGroup.q();
            p2_2.b(z.o_2.i(m2_2.d(m2_2.m(modifier, cardWidth), cardHeight), false, null, function0, 15),
                    k0.f_2.a(shape), p2_2.h(AppColors.textPrimary, startRestartGroup), p2_2.i(62, strokeWidth),
                    j1.j_2.c(1237656652, new MenuItemContent(drawable, drawable2), startRestartGroup),
                    startRestartGroup, 196608, 16);
        } else {
            startRestartGroup.V();
        }
        p1.p_2 modifier2 = modifier;
        // The restart lambda gets the modifier actually used, so a recomposition repeats this call
        // with the same arguments.
        a2_2 endRestartGroup = startRestartGroup.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new MenuItemRestart(modifier2, function0, drawable, drawable2, i);
        }
    }

    /**
     * Shows one card per action. SHOW_COMMUNITIES uses function0 and JOIN_COMMUNITY uses
     * function02.
     */
    public static final void CommunityActions(CommunityAction communityAction, Function0 function0, Function0 function02, b1.o_2 composer, int i) {
        t_2 startRestartGroup = (t_2) composer;
        startRestartGroup.c0(-699302782);
        // The enum is compared by its ordinal, so only a different constant counts as a change.
        int i4 = (startRestartGroup.d(communityAction.ordinal()) ? 4 : 2) | i | (startRestartGroup.h(function0) ? 32 : 16) | (startRestartGroup.h(function02) ? 256 : 128);
        if (startRestartGroup.S(i4 & 1, (i4 & 0x93) != 146)) {
            switch (communityAction) {
                case SHOW_COMMUNITIES:
                    startRestartGroup.a0(1957397381);
                    MenuItem(null, function0, R.drawable.ic_groups_all, R.string.show_my_communities, startRestartGroup, i4 & 0x70);
                    startRestartGroup.p(false);
                    break;
                case JOIN_COMMUNITY:
                    startRestartGroup.a0(1957663299);
                    // Shifting by 3 moves function02's slot (0x380) into MenuItem's function0 slot
                    // (0x70); for example, 256 >> 3 = 32 keeps the "changed" mark.
                    MenuItem(null, function02, R.drawable.ic_groups_discover, R.string.join_group_title_item, startRestartGroup, (i4 >> 3) & 0x70);
                    startRestartGroup.p(false);
                    break;
                // Any other action draws nothing, is reported as unreachable and returns before a
                // restart lambda is set.
                default:
                    startRestartGroup.a0(-2015069839);
                    startRestartGroup.p(false);
                    ErrorReporter.reportUnreachable();
                    return;
            }
        } else {
            startRestartGroup.V();
        }
        a2_2 endRestartGroup = startRestartGroup.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new RestartLambda((Object) communityAction, (Object) function0, (Object) function02, i, 8);
        }
    }

    /**
     * Null arguments throw before anything is drawn. contentSlot is read as state and its current
     * value is passed on; the mask 0x1ff0 forwards the three callback slots unchanged.
     */
    public static final void CommunitiesContent(i1_2 contentSlot, Function2 function2, Function0 function0, Function0 function02, b1.o_2 composer, int i) {
        contentSlot.getClass();
        function2.getClass();
        function0.getClass();
        function02.getClass();
        t_2 startRestartGroup = (t_2) composer;
        startRestartGroup.c0(-263150719);
        int i2 = (startRestartGroup.h(contentSlot) ? 4 : 2) | i | (startRestartGroup.h(function2) ? 32 : 16) | (startRestartGroup.h(function0) ? 256 : 128) | (startRestartGroup.h(function02) ? 2048 : 1024);
        if (startRestartGroup.S(i2 & 1, (i2 & 0x493) != 1170)) {
            // The value from contentSlot must be a ListState or this cast throws.
            CommunitiesState((ListState) b1.j_2.l(contentSlot, startRestartGroup, i2 & 0xe).getValue(), function2, function0, function02, startRestartGroup, i2 & 0x1ff0);
        } else {
            startRestartGroup.V();
        }
        a2_2 endRestartGroup = startRestartGroup.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposeSlotLambda(contentSlot, function2, function0, function02, i, 5);
        }
    }

    /**
     * Draws a column with the title and a spacer. Only SuccessState adds a two-column grid; every
     * other state shows just the title.
     */
    public static final void CommunitiesState(ListState listState, Function2 function2, Function0 function0, Function0 function02, b1.o_2 composer, int i) {
        t_2 startRestartGroup = (t_2) composer;
        startRestartGroup.c0(-1259186060);
        int i4 = i | (startRestartGroup.f(listState) ? 4 : 2) | (startRestartGroup.h(function2) ? 32 : 16) | (startRestartGroup.h(function0) ? 256 : 128) | (startRestartGroup.h(function02) ? 2048 : 1024);
        if (startRestartGroup.S(i4 & 1, (i4 & 0x493) != 1170)) {
            p1.m_2 companion = p1.m_2.a;
            p1.p_2 weighted = m2_2.b(companion, 1.0F);
            y_2 columnPolicy = w_2.a(e0.h_2.c, p1.c_2.y, startRestartGroup, 0);
            int compositeKeyHash = Long.hashCode(startRestartGroup.T);
            j1.i_2 compositionReference = startRestartGroup.l();
            p1.p_2 materialized = p1.a_2.c(startRestartGroup, weighted);
            o2.g_2.q.getClass();
            o2.e_2 composeNode = o2.f_2.b;
            // Emit the column node, creating it on first composition
            startRestartGroup.e0();
            // S is true while nodes are being inserted, so the column node is created only then
            // and reused afterwards.
            if (startRestartGroup.S) {
                startRestartGroup.k(composeNode);
            } else {
                startRestartGroup.o0();
            }
            b1.j_2.B(startRestartGroup, columnPolicy, o2.f_2.f);
            b1.j_2.B(startRestartGroup, compositionReference, o2.f_2.e);
            b1.j_2.t(startRestartGroup, compositeKeyHash, o2.f_2.g);
            b1.j_2.x(startRestartGroup, o2.f_2.h);
            b1.j_2.B(startRestartGroup, materialized, o2.f_2.d);
            TextWidgets.StyledText(TextStyles.title, a.a_2.y(startRestartGroup, R.string.home_community_updates_title), startRestartGroup, 6);
            e0.c_2.g(startRestartGroup, m2_2.d(companion, Dimens.spacing));
            if (listState instanceof SuccessState) {
                startRestartGroup.a0(-1384020982);
                p1.p_2 gridModifier = m2_2.b(companion, 1.0F);
                c2_2 columns = e0.c_2.d(2);
                e0.f_2 arrangement = e0.h_2.g(spacing);
                // The grid content lambda is rebuilt only when listState or one of the three
                // callbacks was marked changed, for example (i4 & 0x1c00) == 2048 for function02;
                // otherwise the remembered one is reused.
                boolean changed = ((i4 & 0x1c00) == 2048) | ((i4 & 0xe) == 4) | ((i4 & 0x70) == 32) | ((i4 & 0x380) == 256);
                Object rememberedValue = startRestartGroup.P();
                if (changed || rememberedValue == b1.n_2.a) {
                    rememberedValue = new GridContentLambda(listState, function2, function0, function02);
                    startRestartGroup.l0(rememberedValue);
                }
                xt.c_2.d(gridModifier, null, columns, arrangement, null, null, false, null, (Function1) rememberedValue, startRestartGroup, 24966, 490);
                startRestartGroup.p(false);
            } else {
                startRestartGroup.a0(-1382615969);
                startRestartGroup.p(false);
            }
            // Closes the column node opened before the title.
            startRestartGroup.p(true);
        } else {
            startRestartGroup.V();
        }
        a2_2 endRestartGroup = startRestartGroup.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposeSlotLambda(listState, function2, function0, function02, i, 6);
        }
    }

    /**
     * Draws a community card with function0 handed to the modifier chain. The modifier argument is
     * not read when the body runs: the card always starts from p1.m_2.a, and that value goes to
     * the restart lambda.
     */
    public static final void HeaderRow(CommunityUiModel communityUiModel, Function0 function0, p1.p_2 modifier, b1.o_2 composer, int i) {
        t_2 startRestartGroup = (t_2) composer;
        startRestartGroup.c0(276416184);
        int changed = i | (startRestartGroup.h(communityUiModel) ? 4 : 2) | (startRestartGroup.h(function0) ? 32 : 16) | 0x180;
        p1.p_2 modifier2;
        if (startRestartGroup.S(changed & 1, (changed & 0x93) != 146)) {
            float width = cardWidth;
            p1.m_2 companion = p1.m_2.a;
            p2_2.b(z.o_2.i(m2_2.d(m2_2.m(companion, width), cardHeight), false, null, function0, 15),
                    k0.f_2.a(shape), null, p2_2.i(62, strokeWidth),
                    j1.j_2.c(-1298262778, new FunctionDispatcher(communityUiModel, 4), startRestartGroup),
                    startRestartGroup, 196608, 20);
            modifier2 = companion;
        } else {
            startRestartGroup.V();
            modifier2 = modifier;
        }
        a2_2 endRestartGroup = startRestartGroup.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new RestartLambda(communityUiModel, function0, modifier2, i, 7);
        }
    }

    /**
     * Draws the header card for one community. Its click callback is remembered and rebuilt
     * whenever successState, function2 or communityUiModel changes.
     */
    public static final void CommunitiesSection(CommunityUiModel communityUiModel, SuccessState successState, Function2 function2, b1.o_2 composer, int i) {
        t_2 startRestartGroup = (t_2) composer;
        startRestartGroup.c0(2061441276);
        int changed = (startRestartGroup.h(communityUiModel) ? 4 : 2) | i | (startRestartGroup.h(successState) ? 32 : 16) | (startRestartGroup.h(function2) ? 256 : 128);
        if (startRestartGroup.S(changed & 1, (changed & 0x93) != 146)) {
            boolean changed2 = startRestartGroup.h(successState) | ((changed & 0x380) == 256) | startRestartGroup.h(communityUiModel);
            Object rememberedValue = startRestartGroup.P();
            if (changed2 || rememberedValue == b1.n_2.a) {
                rememberedValue = new ScreenParams(successState, function2, communityUiModel, 6);
                startRestartGroup.l0(rememberedValue);
            }
            // Only communityUiModel's slot bits are forwarded. The callback is recreated here, so
            // its change flags do not apply.
            HeaderRow(communityUiModel, (Function0) rememberedValue, null, startRestartGroup, changed & 0xe);
        } else {
            startRestartGroup.V();
        }
        a2_2 endRestartGroup = startRestartGroup.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new RestartLambda(communityUiModel, successState, function2, i, 9);
        }
    }
}
