/*
 * Builds the body of a people search screen in a column: a titled search card showing the current
 * query, a spacer, a content block shown together with the loading flag, and the list of people.
 * The query and people holders are read through getValue on each composition, so a new value
 * appears on the next pass. Callbacks are handed straight to the child composables; nothing here
 * changes state itself.
 */
package app.tagusers;

import app.callbacks.ContentLambda;
import app.ui.dimens.Dimens;
import app.search.SearchComposables;

import b1.d3_2;
import b1.e1_2;
import b1.o_2;
import b1.t_2;

import com.bralador.bralador.R;

import e0.m2_2;
import e0.w_2;
import e0.y1_2;
import e0.y_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mr.n_2;

import p1.m_2;
import p1.p_2;

import w.l_2;

public final class SearchPeopleContent implements n_2 {
    public final Function0 onBack;
    /**
     * Declared as d3_2 but assigned from an e1_2 parameter, so e1_2 must be assignable to d3_2;
     * queryState is declared the same way.
     */
    public final d3_2 people;
    public final e1_2 listState;
    public final d3_2 queryState;
    public final Function1 onPersonSelected;
    public final boolean loading;
    public final Function2 onItemClick;
    public final Function1 onQueryChanged;

    /**
     * Parameter order differs from field order: callers pass onPersonSelected first and people
     * last.
     */
    public SearchPeopleContent(Function1 onPersonSelected, Function0 onBack, boolean loading, Function2 onItemClick, e1_2 queryState, Function1 onQueryChanged, e1_2 listState, e1_2 people) {
        this.onPersonSelected = onPersonSelected;
        this.onBack = onBack;
        this.loading = loading;
        this.onItemClick = onItemClick;
        this.queryState = queryState;
        this.onQueryChanged = onQueryChanged;
        this.listState = listState;
        this.people = people;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        y1_2 scope = (y1_2) scopeArg;
        o_2 composer = (o_2) composerArg;
        int changed = (Integer) changedArg;
        // Only the scope bits are derived here; 0x13 keeps bits 1, 2 and 16, so composition is
        // skipped only when these bits equal 18, e.g. a scope check that set 2 together with 16
        // already present in changed.
        if ((changed & 6) == 0) {
            changed |= ((t_2) composer).f(scope) ? 4 : 2;
        }
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        t_2 composerImpl = (t_2) composer;
        if (composerImpl.S(forceFlag, shouldCompose)) {
            float spacing = Dimens.spacingMedium;
            m_2 base = m_2.a;
            p_2 modifier = e0.c_2.E(base, spacing, spacing, spacing, 0.0F, 8);
            y_2 columnMeasurePolicy = w_2.a(e0.h_2.c, p1.c_2.y, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            j1.i_2 localMap = composerImpl.l();
            p_2 materialized = p1.a_2.c(composerImpl, modifier);
            o2.e_2 factory = o2.f_2.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.o0();
            }
            b1.j_2.B(composerImpl, columnMeasurePolicy, o2.f_2.f);
            b1.j_2.B(composerImpl, localMap, o2.f_2.e);
            b1.j_2.t(composerImpl, compositeKeyHash, o2.f_2.g);
            b1.j_2.x(composerImpl, o2.f_2.h);
            b1.j_2.B(composerImpl, materialized, o2.f_2.d);
            // Reads the query from queryState on each pass; onPersonSelected and onBack go to the
            // card, not to the list.
            SearchComposables.TitledCard(e0.c_2.z(base, scope), (String) queryState.getValue(),
                    a.a_2.y(composerImpl, R.string.search_people_hint), onPersonSelected, this.onBack, composerImpl, 0);
            e0.c_2.g(composerImpl, m2_2.d(base, spacing));
            // The content lambda captures onQueryChanged and listState; l_2.c receives it together
            // with loading.
            j1.e_2 content = j1.j_2.c(1053538801, new ContentLambda(onQueryChanged, this.listState), composerImpl);
            l_2.c(loading, null, null, null, null, content, composerImpl, 1572870);
            // Reads the current people list and hands it to the list call together with
            // onItemClick.
            com.bumptech.glide.c_2.e((List) people.getValue(), onItemClick, composerImpl, 0);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        return Unit.a;
    }
}
