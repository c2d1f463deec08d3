/*
 * Renders the settings list through a composer, choosing one of two paths by id. Id 0 passes its
 * captured user id, item list and click handler to SettingsFragmentKt.SettingsList. Any other id
 * lays out a column itself. In non-release builds that column first shows the configured base URL
 * and the user id, then a SettingsSection whose content is a cached SectionItemsLambda over the
 * same items and handler. The constructor that is used fixes the path, and all three captured
 * values are shared by both paths.
 */
package io;

import b1.e3_2;
import b1.j_2;
import b1.n_2;
import b1.o_2;
import b1.t_2;

import components.SettingsSectionKt;

import app.ui.dimens.Dimens;

import e0.g0_2;
import e0.h_2;
import e0.m2_2;
import e0.w_2;
import e0.y_2;

import app.config.ConfigLookup;

import j1.i_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p1.m_2;
import p1.p_2;

import screen.SettingsFragmentKt;

import section.SectionItemsLambda;

import theme.AppColors;
import typography.TextStyles;

import y0.d4_2;
import y0.o4_2;
import y0.q4_2;

import z2.q0_2;

public final class SettingsListContent implements Function2 {
    /**
     * Set to 0 by the four-argument constructor and to 1 by the three-argument one; any value
     * other than 0 takes the default branch.
     */
    public final int id;
    public final String userId;
    public final List items;
    public final Function1 onClick;

    /**
     * Selects branch 0, so invoke forwards straight to SettingsList.
     */
    public SettingsListContent(int i2, String str, List list, Function1 function1) {
        this.id = 0;
        this.userId = str;
        this.items = list;
        this.onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.id;
        Function1 onItemClick = this.onClick;
        List itemList = this.items;
        String userIdValue = this.userId;
        switch (classId) {
            case 0: {
                o_2 composer = (o_2) obj;
                ((Number) obj2).intValue();
                SettingsFragmentKt.SettingsList(userIdValue, itemList, onItemClick, composer, j_2.E(1));
                return Unit.INSTANCE;
            }
            default: {
                o_2 composer = (o_2) obj;
                int changed = (Integer) obj2;
                // Only the low two bits matter. For changed = 2, 2 & 3 = 2, so shouldRender is
                // false; for 0, 1 or 3 it is true. force is bit 0, so changed = 3 gives 1 and
                // changed = 2 gives 0.
                boolean shouldRender = (changed & 3) != 2;
                int force = changed & 1;
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.S(force, shouldRender)) {
                    // fillMaxWidth is reused below as the modifier handed to SettingsSection, so
                    // the column and the section get the same value.
                    g0_2 fillMaxWidth = m2_2.c;
                    y_2 measurePolicy = w_2.a(h_2.c, p1.c_2.y, composerImpl, 0);
                    // Long.hashCode folds the 64-bit value into an int (high word XOR low word)
                    // before it is passed to j_2.t.
                    int hashCode = Long.hashCode(composerImpl.T);
                    i_2 localMap = composerImpl.l();
                    p_2 modifier = p1.a_2.c(composerImpl, fillMaxWidth);
                    o2.g_2.q.getClass();
                    o2.e_2 nodeFactory = o2.f_2.b;
                    // Every child below (spacers, texts and the section) is emitted after this e0
                    // call and before the closing p(true).
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    j_2.B(composerImpl, measurePolicy, o2.f_2.f);
                    j_2.B(composerImpl, localMap, o2.f_2.e);
                    j_2.t(composerImpl, hashCode, o2.f_2.g);
                    j_2.x(composerImpl, o2.f_2.h);
                    j_2.B(composerImpl, modifier, o2.f_2.d);
                    // Non-release builds show the API base URL and the user id above the list.
                    if (!ConfigLookup.findCurrent().isRelease()) {
                        // Each branch opens with its own a0 key and closes with p(false), and the
                        // release branch emits nothing in between; new debug content belongs
                        // inside this pair.
                        composerImpl.a0(-132528990);
                        // Debug layout order is an itemSpacing spacer, the base URL text, another
                        // itemSpacing spacer, the user id text, then a screenPadding spacer before
                        // the section.
                        float itemSpacing = Dimens.itemSpacing;
                        m_2 modifierCompanion = m_2.a;
                        e0.c_2.g(composerImpl, m2_2.d(modifierCompanion, itemSpacing));
                        // findCurrent is called again rather than reusing the earlier lookup, so
                        // the URL shown comes from whatever config is current at this point.
                        String baseURL = ConfigLookup.findCurrent().getBaseURL();
                        float screenPadding = Dimens.screenPadding;
                        p_2 paddedModifier = e0.c_2.C(modifierCompanion, screenPadding, 0.0F, 2);
                        e3_2 localTypography = q4_2.a;
                        // The style is read from the composition through q4_2.a, made bold16, then
                        // given secondaryText as its color through q0_2.a; the user id line
                        // rebuilds the same style.
                        q0_2 textStyle = TextStyles.bold16((o4_2) composerImpl.j(localTypography));
                        long textColor = AppColors.secondaryText;
                        d4_2.b(baseURL, paddedModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                q0_2.a(textStyle, textColor, 0L, null, null, 0L, 0, 0L, null, 16777214), composerImpl, 48, 0, 131068);
                        e0.c_2.g(composerImpl, m2_2.d(modifierCompanion, itemSpacing));
                        // userIdValue is the single format argument of label_user_id.
                        d4_2.b(a.a_2.x(com.bralador.bralador.R.string.label_user_id, new Object[]{userIdValue}, composerImpl),
                                e0.c_2.C(modifierCompanion, screenPadding, 0.0F, 2), 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                q0_2.a(TextStyles.bold16((o4_2) composerImpl.j(localTypography)), textColor, 0L, null, null, 0L, 0, 0L, null, 16777214), composerImpl,
                                48, 0, 131068);
                        e0.c_2.g(composerImpl, m2_2.d(modifierCompanion, screenPadding));
                        composerImpl.p(false);
                    } else {
                        composerImpl.a0(-131576639);
                        composerImpl.p(false);
                    }
                    // The | operator, not ||, makes both h and f run on every pass;
                    // short-circuiting would skip f whenever h returned true.
                    boolean argsChanged = composerImpl.h(itemList) | composerImpl.f(onItemClick);
                    Object sectionContent = composerImpl.P();
                    // A new SectionItemsLambda is built and stored only when the list or handler
                    // check reports a change or the cached slot holds n_2.a; otherwise the stored
                    // object is reused.
                    if (argsChanged || sectionContent == n_2.a) {
                        sectionContent = new SectionItemsLambda(itemList, onItemClick, 1);
                        composerImpl.l0(sectionContent);
                    }
                    // The section gets the shared fillMaxWidth modifier and the cached lambda as
                    // its Function1 content, with the other slots left null or false.
                    SettingsSectionKt.SettingsSection(fillMaxWidth, null, null, null, null, null, false, null, (Function1) sectionContent, composerImpl, 6, 510);
                    composerImpl.p(true);
                } else {
                    // When the S check fails, only V runs, so none of the column above is emitted
                    // on this pass.
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Selects the default branch, which lays out the column itself.
     */
    public SettingsListContent(String str, List list, Function1 function1) {
        this.id = 1;
        this.userId = str;
        this.items = list;
        this.onClick = function1;
    }
}
