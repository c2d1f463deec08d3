/*
 * Builds a card for one user's introduction: a column with a shaped, bordered background holds a
 * header row (avatar, then the display name with an optional badge), the introduction text, a
 * separator and an IntroButton. Two IntroStateAction handlers, mode 0 attached to the text and
 * mode 1 to the button, carry the callback and the room context response. Both handlers are cached
 * through the composer. They are rebuilt only when the response or callback bits in dirty mark a
 * change or no cached value exists. The user must be non-null; a null response only leaves the
 * text empty.
 */
package app.chat.intro;

import b1.a2_2;
import b1.e3_2;
import b1.j_2;
import b1.n_2;
import b1.o_2;
import b1.t_2;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.managers.server.chat.models.rooms.Introduction;
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.users.models.UserBadge;

import app.ui.dimens.g_2;

import e0.h2_2;
import e0.h_2;
import e0.i2_2;
import e0.k1_2;
import e0.m2_2;
import e0.p1_2;
import e0.w_2;
import e0.y0_2;
import e0.y_2;

import j1.i_2;

import k0.e_2;
import k0.f_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import p1.m_2;
import p1.p_2;

import w1.s_2;

import y0.d4_2;
import y0.o4_2;
import y0.q4_2;
import y0.v_2;
import y0.x_2;

import z2.q0_2;

public abstract class IntroSection {

    /**
     * The same value 2 goes with the border color and shape to z.o_2.e, and then alone to
     * e0.c_2.A.
     */
    public static final float spacing = (float) 2;

    public static void IntroSectionContent(p_2 modifier, User user, RoomContextResponse response, Function1 callback, o_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(-30628584);
        // Each parameter adds one bit of a pair: modifier 4/2, user 32/16, response 256/128,
        // callback 2048/1024, taking the higher one when f or h returns true.
        int dirty = changed | (composerImpl.f(modifier) ? 4 : 2) | (composerImpl.h(user) ? 32 : 16)
                | (composerImpl.f(response) ? 256 : 128) | (composerImpl.h(callback) ? 2048 : 1024);
        // 0x493 covers bits 1, 2, 16, 128 and 1024. The second argument is false only when bit 1
        // is clear and all four parameters took their low bit, which sums to 1170.
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            float elevation = g_2.a;
            float cornerRadius = dp.b_2.c;
            p_2 shadowed = t1.g_2.h(modifier, elevation, f_2.a(cornerRadius), 28);
            long borderColor = hp.c_2.a;
            e_2 shape = f_2.a(cornerRadius);
            float spacing = IntroSection.spacing;
            p_2 background = z.o_2.d(e0.c_2.A(z.o_2.e(shadowed, spacing, borderColor, shape), spacing),
                    ((v_2) composerImpl.j(x_2.a)).n, f_2.a(cornerRadius));
            float gap = g_2.g;
            p_2 padded = e0.c_2.A(background, gap);
            e0.d_2 verticalArrangement = h_2.c;
            p1.f_2 horizontalAlignment = p1.c_2.y;
            y_2 columnMeasurePolicy = w_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            i_2 localMap = composerImpl.l();
            p_2 materialized = p1.a_2.c(composerImpl, padded);
            o2.g_2.q.getClass();
            o2.e_2 constructor = o2.f_2.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.o0();
            }
            o2.d_2 setMeasurePolicy = o2.f_2.f;
            j_2.B(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            o2.d_2 setLocalMap = o2.f_2.e;
            j_2.B(composerImpl, localMap, setLocalMap);
            Integer hashKey = compositeKeyHash;
            o2.d_2 setHash = o2.f_2.g;
            j_2.t(composerImpl, hashKey, setHash);
            o2.c_2 applyHash = o2.f_2.h;
            j_2.x(composerImpl, applyHash);
            o2.d_2 setModifier = o2.f_2.d;
            j_2.B(composerImpl, materialized, setModifier);

            // Header row: avatar, name and badge.
            m_2 baseModifier = m_2.a;
            p_2 rowModifier = e0.c_2.E(m2_2.b(baseModifier, 1.0F), 0.0F, g_2.e, 0.0F, 0.0F, 13);
            p1.g_2 verticalAlignment = p1.c_2.w;
            i2_2 rowMeasurePolicy = h2_2.a(h_2.a, verticalAlignment, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            i_2 rowLocalMap = composerImpl.l();
            p_2 rowMaterialized = p1.a_2.c(composerImpl, rowModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.o0();
            }
            j_2.B(composerImpl, rowMeasurePolicy, setMeasurePolicy);
            j_2.B(composerImpl, rowLocalMap, setLocalMap);
            e8.a_2.u(rowKeyHash, composerImpl, setHash, composerImpl, applyHash);
            j_2.B(composerImpl, rowMaterialized, setModifier);
            float avatarSize = dp.b_2.d;
            p_2 avatarModifier = m2_2.i(baseModifier, avatarSize);
            // user is dereferenced here without a null check, so a null user throws
            // NullPointerException.
            String image = user.image;
            UserBadge badge = user.getBadge();
            s_2 avatarBackground;
            // Without a badge, the avatar background is passed as null.
            if (badge != null) {
                long avatarBackgroundColorCompose_0d7_KjU = badge.getAvatarBackgroundColorCompose_0d7_KjU();
                avatarBackground = new s_2(avatarBackgroundColorCompose_0d7_KjU);
            } else {
                avatarBackground = null;
            }
            String representingColor = user.getRepresentingColor();
            // representingColor reaches df.a_2.G only when it is non-null; otherwise null is
            // passed. The display name goes along as well.
            com.bumptech.glide.c_2.a(avatarModifier, image, 0, 0, avatarBackground, null,
                    representingColor != null ? df.a_2.G(representingColor) : null, user.getDisplayName(), false,
                    composerImpl, 196614, 268);
            // gap, also used for the card's inner padding, is passed again here together with
            // avatarSize.
            p_2 infoModifier = e0.c_2.E(m2_2.f(e0.c_2.s(k1_2.Max), avatarSize, 2), gap, 0.0F, 0.0F, 0.0F, 14);
            i2_2 infoMeasurePolicy = h2_2.a(h_2.e, verticalAlignment, composerImpl, 54);
            int infoKeyHash = Long.hashCode(composerImpl.T);
            i_2 infoLocalMap = composerImpl.l();
            p_2 infoMaterialized = p1.a_2.c(composerImpl, infoModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.o0();
            }
            j_2.B(composerImpl, infoMeasurePolicy, setMeasurePolicy);
            j_2.B(composerImpl, infoLocalMap, setLocalMap);
            e8.a_2.u(infoKeyHash, composerImpl, setHash, composerImpl, applyHash);
            j_2.B(composerImpl, infoMaterialized, setModifier);
            p_2 fill = m2_2.b;
            // The guard only fires for non-positive weights, so the literal 1.0 passes it.
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            p_2 weighted = fill.d(new p1_2(1.0F, true));
            y_2 nameMeasurePolicy = w_2.a(h_2.d, horizontalAlignment, composerImpl, 6);
            int nameKeyHash = Long.hashCode(composerImpl.T);
            i_2 nameLocalMap = composerImpl.l();
            p_2 nameMaterialized = p1.a_2.c(composerImpl, weighted);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.o0();
            }
            j_2.B(composerImpl, nameMeasurePolicy, setMeasurePolicy);
            j_2.B(composerImpl, nameLocalMap, setLocalMap);
            e8.a_2.u(nameKeyHash, composerImpl, setHash, composerImpl, applyHash);
            j_2.B(composerImpl, nameMaterialized, setModifier);
            String displayName = user.getDisplayName();
            e3_2 typographyLocal = q4_2.a;
            q0_2 nameStyle = hp.e_2.j((o4_2) composerImpl.j(typographyLocal));
            d4_2.b(displayName, null, hp.a_2.i, 0L, 0L, null, 0L, 0, false, 0, 0, nameStyle, composerImpl, 384, 0, 131066);
            UserBadge labelBadge = user.getBadge();
            // Each branch passes its own key to a0 and ends with p(false), so the calls stay
            // balanced with or without a badge; only the second adds the gap and badge label.
            if (labelBadge == null) {
                composerImpl.a0(167800615);
                composerImpl.p(false);
            } else {
                composerImpl.a0(167800616);
                e0.c_2.g(composerImpl, m2_2.d(baseModifier, g_2.f));
                // badgeName is obtained from the badge's string resource id and goes, with the
                // badge's text and background colors and badgeStyle, to androidx.room.q0_2.f.
                String badgeName = a.a_2.y(composerImpl, labelBadge.getBadgeNameStringRes());
                q0_2 badgeStyle = hp.e_2.d((o4_2) composerImpl.j(typographyLocal));
                long badgeBackgroundColorCompose_0d7_KjU = labelBadge.getBadgeBackgroundColorCompose_0d7_KjU();
                androidx.room.q0_2.f(badgeName, labelBadge.getBadgeTextColorCompose_0d7_KjU(), badgeBackgroundColorCompose_0d7_KjU,
                        badgeStyle, 0.0F, 0.0F, composerImpl, 0, 48);
                composerImpl.p(false);
            }
            // These three p(true) calls match the e0() calls for the name column, info row and
            // header row; the outer column's match follows the button.
            composerImpl.p(true);
            composerImpl.p(true);
            composerImpl.p(true);

            // Introduction text, divider and button.
            float sectionSpacing = g_2.m;
            e0.c_2.g(composerImpl, m2_2.d(baseModifier, sectionSpacing));
            Introduction introduction;
            PrePopulatedData data;
            String introductionText;
            // Any null link from response down to the text gives an empty string. This reads
            // getText, while the handlers read getPopulatedText.
            if (response == null || (introduction = response.getIntroduction()) == null
                    || (data = introduction.getChatTextInput()) == null || (introductionText = data.getText()) == null) {
                introductionText = "";
            }
            long textColor = hp.a_2.g;
            q0_2 textStyle = hp.e_2.i((o4_2) composerImpl.j(typographyLocal));
            // callbackBits keeps dirty bits 1024, 2048 and 4096; responseBits keeps 128, 256 and
            // 512.
            int callbackBits = dirty & 0x1c00;
            int responseBits = dirty & 0x380;
            // Click handlers are remembered and only recreated when the response or callback changed.
            int textClickInvalid = (responseBits != 256 ? 0 : 1) | (callbackBits == 2048 ? 1 : 0);
            Object textClick = composerImpl.P();
            b1.g_2 empty = n_2.a;
            if (textClickInvalid != 0 || textClick == empty) {
                // Mode 0 is the value IntroStateAction handles in its own case; every other mode
                // falls to its default branch.
                textClick = new IntroStateAction(callback, response, 0);
                composerImpl.l0(textClick);
            }
            d4_2.b(introductionText, fc.h_2.l(baseModifier, (Function0) textClick), textColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 384, 0, 131064);
            e0.c_2.g(composerImpl, m2_2.d(baseModifier, sectionSpacing));
            ip.b_2.d(0.0F, 6, 6, 0L, composerImpl, m2_2.b(baseModifier, 1.0F));
            e0.c_2.g(composerImpl, m2_2.d(baseModifier, g_2.h));
            String buttonText = a.a_2.y(composerImpl, R.string.introduce_yourself_button_text);
            // The button starts from a fresh y0_2 instead of baseModifier before the handler is
            // applied.
            y0_2 buttonModifier = new y0_2();
            // This is the same test as for the text handler, built from the same bits, so both
            // handlers are rebuilt together.
            int buttonClickInvalid = (responseBits != 256 ? 0 : 1) | (callbackBits == 2048 ? 1 : 0);
            Object buttonClick = composerImpl.P();
            if (buttonClickInvalid != 0 || buttonClick == empty) {
                buttonClick = new IntroStateAction(callback, response, 1);
                composerImpl.l0(buttonClick);
            }
            // changed is passed as 0, so IntroButtonContent's dirty comes only from its own f
            // checks.
            IntroButton.IntroButtonContent(fc.h_2.l(buttonModifier, (Function0) buttonClick), buttonText, composerImpl, 0);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        // Runs on both branches; a non-null scope keeps the original arguments and the raw changed
        // value.
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new am.o_2(modifier, user, response, callback, changed, 11);
        }
    }
}
