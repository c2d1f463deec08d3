/*
 * Builds the body of one lazy-list item for one of two layouts, picked by $r8$classId. Both
 * branches read the item at the index given as the second argument of a, fold the caller's flag
 * bits into a dirty mask, and build content only when S accepts that mask; otherwise they call V.
 * Id 0 passes a SessionUI to MentorSessionsComposeKt.SessionDetails. Id 1 lays an ItemEvent row
 * out in a column and adds a divider after each row except the last.
 */
package jaldaza;

import a.FontMatcher;

import app.community.items.ItemEvent;

import app.feed.SessionUI;

import app.ui.compose.Components;

import b1.t_2;

import e0.w_2;
import e0.y_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mr.n_2;
import mr.o_2;

import p1.m_2;
import p1.p_2;

import util.date.DateFormatter;

public final class JaldaZaListContent implements o_2 {
    /**
     * Set by the constructor that was used: 1 for the (List, Function1, List) form and 0 for the
     * (List, DateFormatter, n_2) form.
     */
    public final int $r8$classId;
    /**
     * Holds a DateFormatter for id 0 and a Function1 for id 1, so the casts in a only hold if the
     * constructor matches the branch.
     */
    public final Object onSessionClick;
    /**
     * Holds an n_2 for id 0 and a List for id 1; that list's size, not the size of sessions,
     * decides where dividers go.
     */
    public final Object callback;
    public final List sessions;

    public JaldaZaListContent(List list, Function1 function1, List list2) {
        this.$r8$classId = 1;
        this.sessions = list;
        this.onSessionClick = function1;
        this.callback = list2;
    }

    public JaldaZaListContent(List list, DateFormatter dateFormatter, n_2 onSessionClicked) {
        this.$r8$classId = 0;
        this.sessions = list;
        this.onSessionClick = dateFormatter;
        this.callback = onSessionClicked;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$r8$classId) {
            case 0:
                g0.c_2 lazyItemScope = (g0.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                b1.o_2 composer = (b1.o_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                int dirty = intValue2;
                // Flag bits 6 cover the first argument. When both are clear, the caller left that
                // slot open, so 4 or 2 is added according to f on the scope.
                if ((intValue2 & 6) == 0) {
                    dirty = intValue2 | (((t_2) composer).f(lazyItemScope) ? 4 : 2);
                }
                // Bits 48 cover the index in the same way: 32 or 16, from d on the index.
                if ((intValue2 & 48) == 0) {
                    dirty = dirty | (((t_2) composer).d(intValue) ? 32 : 16);
                }
                t_2 composerImpl = (t_2) composer;
                // 147 is 128|16|2|1 and 146 is 128|16|2. For example, dirty 2|16|128 gives 146 and
                // a false second argument, while 4|16 gives 20 and a true one.
                if (composerImpl.S(dirty & 1, (dirty & 147) != 146)) {
                    // An index outside sessions throws IndexOutOfBoundsException here.
                    SessionUI sessionUI = (SessionUI) this.sessions.get(intValue);
                    // This a0 call and the p(false) after SessionDetails are paired within the
                    // branch.
                    composerImpl.a0(1073463781);
                    MentorSessionsComposeKt.SessionDetails(sessionUI, (DateFormatter) this.onSessionClick, g0.c_2.a(lazyItemScope, m_2.a), (n_2) this.callback, composerImpl, 0);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return Unit.a;
            default:
                g0.c_2 lazyItemScope2 = (g0.c_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                b1.o_2 composer2 = (b1.o_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                int dirty2 = intValue4;
                if ((intValue4 & 6) == 0) {
                    dirty2 = intValue4 | (((t_2) composer2).f(lazyItemScope2) ? 4 : 2);
                }
                if ((intValue4 & 48) == 0) {
                    dirty2 = dirty2 | (((t_2) composer2).d(intValue3) ? 32 : 16);
                }
                t_2 composerImpl2 = (t_2) composer2;
                if (composerImpl2.S(dirty2 & 1, (dirty2 & 147) != 146)) {
                    ItemEvent itemEvent = (ItemEvent) this.sessions.get(intValue3);
                    composerImpl2.a0(-1248686812);
                    y_2 columnScope = w_2.a(e0.h_2.c, p1.c_2.y, composerImpl2, 0);
                    int hashCode = Long.hashCode(composerImpl2.T);
                    j1.i_2 reference = composerImpl2.l();
                    p_2 modifier = p1.a_2.c(composerImpl2, m_2.a);
                    o2.g_2.q.getClass();
                    o2.e_2 factory = o2.f_2.b;
                    composerImpl2.e0();
                    if (composerImpl2.S) {
                        composerImpl2.k(factory);
                    } else {
                        composerImpl2.o0();
                    }
                    b1.j_2.B(composerImpl2, columnScope, o2.f_2.f);
                    b1.j_2.B(composerImpl2, reference, o2.f_2.e);
                    b1.j_2.t(composerImpl2, hashCode, o2.f_2.g);
                    b1.j_2.x(composerImpl2, o2.f_2.h);
                    b1.j_2.B(composerImpl2, modifier, o2.f_2.d);
                    FontMatcher.ItemRow(itemEvent, (Function1) this.onSessionClick, composerImpl2, 6);
                    // The divider is added only for indices below callback.size() - 1: with size
                    // 3, indices 0 and 1 get one and index 2 does not. With an empty list the
                    // bound is -1, so no index gets a divider.
                    if (intValue3 < ((List) this.callback).size() - 1) {
                        composerImpl2.a0(1739595233);
                        Components.Divider(0.0f, 0, 7, 0L, composerImpl2, null);
                        composerImpl2.p(false);
                    } else {
                        // The else branch also opens and closes its own key, so both outcomes
                        // issue one a0 and one p(false).
                        composerImpl2.a0(1739665386);
                        composerImpl2.p(false);
                    }
                    // p(true) pairs with the e0 call above, and the last p(false) pairs with
                    // a0(-1248686812). Their order must mirror that opening order.
                    composerImpl2.p(true);
                    composerImpl2.p(false);
                } else {
                    composerImpl2.V();
                }
                return Unit.a;
        }
    }
}
