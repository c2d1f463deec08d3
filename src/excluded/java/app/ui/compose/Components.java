package app.ui.compose;

import app.community.ui.ScreenContent;
import app.coroutines.ActionSuspendLambda;
import app.coroutines.ComposableUpdater;
import app.tagusers.DispatchFunction1;
import app.ui.dimens.Dimens;
import app.ui.dimens.Sizes;
import app.ui.search.SearchFieldLambda;

import b1.a2_2;
import b1.n_2;
import b1.o_2;
import b1.t_2;

import com.bralador.bralador.R;

import e0.g0_2;
import e0.h2_2;
import e0.i2_2;
import e0.m2_2;
import e0.p1_2;
import e0.w_2;
import e0.y_2;

import j1.j_2;

import k3.k;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m2.p0_2;

import p1.h_2;
import p1.m_2;
import p1.p_2;

import app.analytics3.k0_2;

import typography.AppColors;
import typography.Palette;
import typography.TextStyles;

import w1.s_2;
import w1.z_2;

import y0.d4_2;
import y0.n2_2;
import y0.o4_2;
import y0.p2_2;
import y0.p3_2;
import y0.q4_2;
import y0.t3_2;
import y0.v_2;
import y0.x3_2;
import y0.x_2;

import z2.q0_2;

public abstract class Components {
    /**
     * Built once when the class loads, so every call passes the same instance. cachedLambdaOne
     * fills a slot of the search field.
     */
    public static final j1.e_2 cachedLambdaOne;
    public static final j1.e_2 cachedLambdaTwo;

    static {
        cachedLambdaOne = new j1.e_2(new ComposableUpdater(15), false, -807619374);
        cachedLambdaTwo = new j1.e_2(new ComposableUpdater(16), false, 34051899);
    }

    // A column holding a row of leading slot, title and trailing slot, with an optional divider below.
    public static final void LabeledButton(p_2 modifier, String text, int textAlign, q0_2 textStyle, long color,
                                           boolean enabled, Function0 onClick, Function2 trailingContent,
                                           Function2 leadingContent, boolean showDivider, o_2 composer, int changed,
                                           int defaults) {
        h_2 topStart = p1.c_2.a;
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(-1606783715);
        // Each parameter has a 3-bit group in dirty: group i is value v << 3i. A check that
        // returns true records 4, false records 2, and a default records 6. Modifier (group 0) is
        // always 6, so it never forces a redraw by itself.
        int dirty = changed | 6;
        int textDefault = defaults & 2;
        String currentText;
        if (textDefault != 0) {
            dirty = changed | 0x36;
            currentText = text;
        } else if ((changed & 0x30) == 0) {
            currentText = text;
            dirty |= composerImpl.f(text) ? 32 : 16;
        } else {
            currentText = text;
        }
        int alignFlag;
        if ((defaults & 4) == 0 && composerImpl.d(textAlign)) {
            alignFlag = 256;
        } else {
            alignFlag = 128;
        }
        int dirtyWithAlign = dirty | alignFlag;
        int styleFlag;
        q0_2 currentStyle;
        if ((defaults & 8) == 0) {
            currentStyle = textStyle;
            if (composerImpl.f(textStyle)) {
                styleFlag = 2048;
            } else {
                styleFlag = 1024;
            }
        } else {
            currentStyle = textStyle;
            styleFlag = 1024;
        }
        // 0x36000 records 6 for color (group 4) and for enabled (group 5). Neither of them forces
        // a redraw on its own.
        int dirtyFlags = dirtyWithAlign | styleFlag | 0x36000 | (composerImpl.h(onClick) ? 1048576 : 524288);
        int trailingDefault = defaults & 0x80;
        Function2 currentTrailing;
        if (trailingDefault != 0) {
            dirtyFlags |= 0xc00000;
            currentTrailing = trailingContent;
        } else if ((changed & 0xc00000) == 0) {
            currentTrailing = trailingContent;
            dirtyFlags |= composerImpl.h(trailingContent) ? 8388608 : 4194304;
        } else {
            currentTrailing = trailingContent;
        }
        int dirtyAll = 0x6000000 | dirtyFlags;
        int dividerDefault = defaults & 0x200;
        if (dividerDefault != 0) {
            dirtyAll = 0x36000000 | dirtyFlags;
        } else if ((changed & 0x30000000) == 0) {
            dirtyAll |= composerImpl.g(showDivider) ? 536870912 : 268435456;
        }
        Function2 currentLeading;
        int currentAlign;
        p_2 currentModifier;
        // The body is skipped only when bit 0 is clear and every group has its low bit set
        // (recorded as 2 or 6). 306783378 is 0x12492492, the mask without bit 0. Any group left at
        // 0 or 4 forces a full redraw.
        if (composerImpl.S(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composerImpl.X();
            m_2 modifierCompanion = m_2.a;
            // Restart path: keep the passed values. Groups for a defaulted align or style are
            // cleared, so the flags passed on later claim nothing about those two.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                if ((defaults & 4) != 0) {
                    dirtyAll &= ~0x380;
                }
                dirtyAll = (defaults & 8) != 0 ? dirtyAll & ~0x1c00 : dirtyAll;
                currentModifier = modifier;
                currentLeading = leadingContent;
            } else {
                // Fresh path: defaults apply. textAlign becomes 5, style becomes bold16, text and
                // trailing become null, and showDivider becomes false. Color, modifier and enabled
                // are reset whatever the defaults say.
                if (textDefault != 0) {
                    currentText = null;
                }
                if ((defaults & 4) != 0) {
                    dirtyAll &= ~0x380;
                    textAlign = 5;
                }
                if ((defaults & 8) != 0) {
                    currentStyle = TextStyles.bold16((o4_2) composerImpl.j(q4_2.a));
                    dirtyAll &= ~0x1c00;
                }
                color = s_2.c;
                if (trailingDefault != 0) {
                    currentTrailing = null;
                }
                // On this path the leading slot is always built from onClick. The leadingContent
                // argument is not used here.
                currentLeading = j_2.c(-1559330852, new ScreenContent(8, onClick), composerImpl);
                if (dividerDefault != 0) {
                    currentModifier = modifierCompanion;
                    enabled = true;
                    showDivider = false;
                } else {
                    currentModifier = modifierCompanion;
                    enabled = true;
                }
            }
            composerImpl.q();
            y_2 columnPolicy = w_2.a(e0.h_2.c, p1.c_2.y, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            j1.i_2 columnLocals = composerImpl.l();
            p_2 columnModifier = p1.a_2.c(composerImpl, modifierCompanion);
            o2.g_2.q.getClass();
            o2.e_2 nodeFactory = o2.f_2.b;
            // S chooses between creating a node through nodeFactory and reusing the current one
            // with o0. Every node then sets measure policy, locals, key hash and modifier in this
            // order.
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            o2.d_2 setMeasurePolicy = o2.f_2.f;
            b1.j_2.B(composerImpl, columnPolicy, setMeasurePolicy);
            o2.d_2 setLocals = o2.f_2.e;
            b1.j_2.B(composerImpl, columnLocals, setLocals);
            Integer columnKey = columnKeyHash;
            o2.d_2 setKeyHash = o2.f_2.g;
            b1.j_2.t(composerImpl, columnKey, setKeyHash);
            o2.c_2 applyKeyHash = o2.f_2.h;
            b1.j_2.x(composerImpl, applyKeyHash);
            o2.d_2 setModifier = o2.f_2.d;
            b1.j_2.B(composerImpl, columnModifier, setModifier);
            p_2 fullWidth = m2_2.b(currentModifier, 1.0F);
            // P returns the stored slot value, and n_2.a means nothing is stored yet. The block is
            // stored once with l0 and the same instance is reused on later redraws.
            Object semanticsBlock = composerImpl.P();
            if (semanticsBlock == n_2.a) {
                semanticsBlock = new DispatchFunction1(13);
                composerImpl.l0(semanticsBlock);
            }
            p_2 rowBackground = z.o_2.d(fc.h_2.n(fullWidth, enabled, (Function1) semanticsBlock), color, z_2.b);
            float spacing = Dimens.spacing;
            p_2 rowModifier = e0.c_2.A(rowBackground, spacing);
            p1.g_2 centerVertically = p1.c_2.w;
            i2_2 rowPolicy = h2_2.a(e0.h_2.e, centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            j1.i_2 rowLocals = composerImpl.l();
            p_2 rowMaterialized = p1.a_2.c(composerImpl, rowModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            b1.j_2.B(composerImpl, rowPolicy, setMeasurePolicy);
            b1.j_2.B(composerImpl, rowLocals, setLocals);
            e8.a_2.u(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            b1.j_2.B(composerImpl, rowMaterialized, setModifier);
            if (currentLeading != null) {
                // Each branch opens a group with its own key and closes it with p(false). This
                // keeps the groups apart when the slot switches between present and absent.
                composerImpl.a0(825792911);
                p_2 slotModifier = m2_2.n(modifierCompanion, 0.0F, Sizes.minTouchTarget, 1);
                p0_2 boxPolicy = e0.p_2.d(topStart, false);
                int boxKeyHash = Long.hashCode(composerImpl.T);
                j1.i_2 boxLocals = composerImpl.l();
                p_2 boxModifier = p1.a_2.c(composerImpl, slotModifier);
                composerImpl.e0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                b1.j_2.B(composerImpl, boxPolicy, setMeasurePolicy);
                b1.j_2.B(composerImpl, boxLocals, setLocals);
                e8.a_2.u(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                b1.j_2.B(composerImpl, boxModifier, setModifier);
                // p(true) closes the box node, and a spacer of Dimens.spacing follows the leading
                // slot.
                currentLeading.invoke(composerImpl, 6);
                composerImpl.p(true);
                e0.c_2.g(composerImpl, m2_2.m(modifierCompanion, spacing));
                composerImpl.p(false);
            } else {
                composerImpl.a0(825992799);
                composerImpl.p(false);
            }
            if (currentText != null) {
                composerImpl.a0(826034215);
                if (!(1.0F > 0.0)) {
                    f0.a_2.a("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill=true gives the text all the free width, which pushes the
                // trailing slot to the end. Flags move each group into the callee's layout: text
                // bits 4-6 >>3 go to group 0 (for example 32 becomes 4), and style bits 10-12 <<12
                // go to bits 22-24.
                d4_2.b(currentText, new p1_2(1.0F, true), 0L, 0L, 0L, new k(currentAlign = textAlign), 0L, 0, false, 1,
                        0, currentStyle, composerImpl, dirtyAll >> 3 & 0xe,
                        dirtyAll >> 6 & 0xe | 0x6000 | dirtyAll << 12 & 0x1c00000, 113660);
                e0.c_2.g(composerImpl, m2_2.m(modifierCompanion, spacing));
                composerImpl.p(false);
            } else {
                currentAlign = textAlign;
                composerImpl.a0(826334047);
                composerImpl.p(false);
            }
            if (currentTrailing != null) {
                composerImpl.a0(826380454);
                p_2 slotModifier = m2_2.n(modifierCompanion, 0.0F, Sizes.minTouchTarget, 1);
                p0_2 boxPolicy = e0.p_2.d(topStart, false);
                int boxKeyHash = Long.hashCode(composerImpl.T);
                j1.i_2 boxLocals = composerImpl.l();
                p_2 boxModifier = p1.a_2.c(composerImpl, slotModifier);
                composerImpl.e0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                b1.j_2.B(composerImpl, boxPolicy, setMeasurePolicy);
                b1.j_2.B(composerImpl, boxLocals, setLocals);
                e8.a_2.u(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                b1.j_2.B(composerImpl, boxModifier, setModifier);
                // The trailing group (bits 22-24) is moved to bits 1-3. For example, the default
                // 0xc00000 >> 21 gives 6.
                currentTrailing.invoke(composerImpl, dirtyAll >> 21 & 0xe);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.a0(826527487);
                composerImpl.p(false);
            }
            // Closes the row; the divider, when shown, goes below it inside the column.
            composerImpl.p(true);
            if (showDivider) {
                composerImpl.a0(1687233351);
                p_2 dividerModifier = m2_2.b(modifierCompanion, 1.0F);
                Divider(0.0F, 54, 4, AppColors.divider, composerImpl, dividerModifier);
                composerImpl.p(false);
            } else {
                composerImpl.a0(1687406331);
                composerImpl.p(false);
            }
            // Closes the column opened at columnPolicy.
            composerImpl.p(true);
        } else {
            // Nothing was drawn, so the arguments are carried unchanged into the restart lambda.
            composerImpl.V();
            currentModifier = modifier;
            currentLeading = leadingContent;
            currentAlign = textAlign;
        }
        // The scope can be null. When it exists, it is given a lambda holding the resolved values
        // with the original changed and defaults.
        a2_2 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new ContentLambda(currentModifier, currentText, currentAlign, currentStyle, color, enabled,
                    onClick, currentTrailing, currentLeading, showDivider, changed, defaults);
        }
    }

    /**
     * Full-size box with a centred column holding a message and a retry button. Bit 1 of defaults
     * makes error null.
     */
    public static final void ErrorView(Throwable error, Function0 onRetry, o_2 composer, int changed, int defaults) {
        // A null onRetry throws NullPointerException here, before anything is composed.
        onRetry.getClass();
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(104559664);
        int errorDefault = defaults & 1;
        int dirty;
        Throwable currentError;
        if (errorDefault != 0) {
            dirty = changed | 6;
            currentError = error;
        } else {
            currentError = error;
            dirty = changed | (composerImpl.h(error) ? 4 : 2);
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onRetry) ? 32 : 16;
        }
        // The body is skipped only when bit 0 is clear and both groups have their low bit set
        // (mask 0x13 against 18).
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            if (errorDefault != 0) {
                currentError = null;
            }
            g0_2 fillMaxSize = m2_2.c;
            p0_2 boxPolicy = e0.p_2.d(p1.c_2.a, false);
            int boxKeyHash = Long.hashCode(composerImpl.T);
            j1.i_2 boxLocals = composerImpl.l();
            p_2 boxModifier = p1.a_2.c(composerImpl, fillMaxSize);
            o2.g_2.q.getClass();
            o2.e_2 nodeFactory = o2.f_2.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            o2.d_2 setMeasurePolicy = o2.f_2.f;
            b1.j_2.B(composerImpl, boxPolicy, setMeasurePolicy);
            o2.d_2 setLocals = o2.f_2.e;
            b1.j_2.B(composerImpl, boxLocals, setLocals);
            Integer boxKey = boxKeyHash;
            o2.d_2 setKeyHash = o2.f_2.g;
            b1.j_2.t(composerImpl, boxKey, setKeyHash);
            o2.c_2 applyKeyHash = o2.f_2.h;
            b1.j_2.x(composerImpl, applyKeyHash);
            o2.d_2 setModifier = o2.f_2.d;
            b1.j_2.B(composerImpl, boxModifier, setModifier);
            e0.t_2 boxScope = e0.t_2.b;
            h_2 center = p1.c_2.e;
            m_2 modifierCompanion = m_2.a;
            p_2 centered = boxScope.e(modifierCompanion, center);
            p1.f_2 centerHorizontally = p1.c_2.z;
            y_2 columnPolicy = w_2.a(e0.h_2.c, centerHorizontally, composerImpl, 48);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            j1.i_2 columnLocals = composerImpl.l();
            p_2 columnModifier = p1.a_2.c(composerImpl, centered);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            b1.j_2.B(composerImpl, columnPolicy, setMeasurePolicy);
            b1.j_2.B(composerImpl, columnLocals, setLocals);
            e8.a_2.u(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            b1.j_2.B(composerImpl, columnModifier, setModifier);
            String message;
            if (currentError != null) {
                message = currentError.getMessage();
            } else {
                message = null;
            }
            // A null error, or an error with a null message, shows the something_went_wrong
            // string. The else branch opens an empty group so that both branches keep the same
            // group structure.
            if (message == null) {
                message = k0_2.n(composerImpl, -247086975, R.string.something_went_wrong, composerImpl, false);
            } else {
                composerImpl.a0(-247087533);
                composerImpl.p(false);
            }
            q0_2 bodyStyle = TextStyles.body((o4_2) composerImpl.j(q4_2.a));
            d4_2.b(message, null, 0L, 0L, 0L, new k(3), 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 130046);
            e0.c_2.g(composerImpl, m2_2.i(modifierCompanion, Dimens.spacing));
            // The onRetry group (bits 4-6) is moved by <<21 into bits 25-27 for the button call.
            android.support.v4.media.session.b_2.g(a.a_2.y(composerImpl, R.string.retry), null, null, null, 0, 0.0F,
                    0.0F, false, onRetry, composerImpl, dirty << 21 & 0xe000000, 254);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        a2_2 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new ErrorViewLambda(currentError, onRetry, changed, defaults);
        }
    }

    /**
     * Progress indicator of size 56, centred in a box that fills the available space. There are no
     * parameters, so the body runs whenever changed is non-zero.
     */
    public static final void LoadingView(o_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(309938760);
        if (composerImpl.S(changed & 1, changed != 0)) {
            g0_2 fillMaxSize = m2_2.c;
            p0_2 boxPolicy = e0.p_2.d(p1.c_2.a, false);
            int boxKeyHash = Long.hashCode(composerImpl.T);
            j1.i_2 boxLocals = composerImpl.l();
            p_2 boxModifier = p1.a_2.c(composerImpl, fillMaxSize);
            o2.g_2.q.getClass();
            o2.e_2 nodeFactory = o2.f_2.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            b1.j_2.B(composerImpl, boxPolicy, o2.f_2.f);
            b1.j_2.B(composerImpl, boxLocals, o2.f_2.e);
            b1.j_2.t(composerImpl, boxKeyHash, o2.f_2.g);
            b1.j_2.x(composerImpl, o2.f_2.h);
            b1.j_2.B(composerImpl, boxModifier, o2.f_2.d);
            p_2 indicatorSize = m2_2.i(m_2.a, 56);
            h_2 center = p1.c_2.e;
            n2_2.a(e0.t_2.b.e(indicatorSize, center), 0L, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 62);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        a2_2 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new ComposableUpdater(changed, 17);
        }
    }

    /**
     * Bits in defaults: 1 modifier, 2 color, 4 thickness. A defaulted thickness is 1 and a
     * defaulted color is Palette.dividerDefault.
     */
    public static final void Divider(float thickness, int changed, int defaults, long color, o_2 composer,
                                     p_2 modifier) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(-1052093832);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int colorDefault = defaults & 2;
        if (colorDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.e(color) ? 32 : 16;
        }
        int thicknessDefault = defaults & 4;
        if (thicknessDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.c(thickness) ? 256 : 128;
        }
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            if (modifierDefault != 0) {
                modifier = m_2.a;
            }
            color = colorDefault != 0 ? Palette.dividerDefault : color;
            thickness = thicknessDefault != 0 ? 1 : thickness;
            // p2_2.c takes thickness before color, so those two groups swap places. Bits 7-9 >>3
            // go to bits 4-6, and bits 4-6 <<3 go to bits 7-9. Modifier stays in bits 1-3.
            p2_2.c(modifier, thickness, color, composerImpl, dirty & 0xe | dirty >> 3 & 0x70 | dirty << 3 & 0x380);
        } else {
            composerImpl.V();
        }
        a2_2 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new DividerLambda(modifier, color, thickness, changed, defaults);
        }
    }

    /**
     * Text field with a rounded background and a border; it asks for focus through a remembered
     * requester. A null value, onValueChange or onTrailingClick throws NullPointerException.
     */
    public static final void SearchField(p_2 modifier, String value, String placeholder, Function1 onValueChange,
                                         Function0 onTrailingClick, o_2 composer, int changed) {
        value.getClass();
        onValueChange.getClass();
        onTrailingClick.getClass();
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(454545592);
        // The caller's group bits are not consulted; all five parameters are checked on every
        // call.
        int dirty = changed | (composerImpl.f(modifier) ? 4 : 2) | (composerImpl.f(value) ? 32 : 16)
                | (composerImpl.f(placeholder) ? 256 : 128) | (composerImpl.h(onValueChange) ? 2048 : 1024)
                | (composerImpl.h(onTrailingClick) ? 16384 : 8192);
        if (composerImpl.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object rememberedFocus = composerImpl.P();
            b1.g_2 empty = n_2.a;
            // The focus requester is stored once, so the effect below and the field modifier share
            // the same instance across redraws.
            if (rememberedFocus == empty) {
                rememberedFocus = new u1.s_2();
                composerImpl.l0(rememberedFocus);
            }
            u1.s_2 focusRequester = (u1.s_2) rememberedFocus;
            long background = AppColors.fieldBackground;
            float cornerRadius = 30;
            p_2 fieldModifier = m2_2.f(u1.d_2.j(m2_2.b(z.o_2.e(z.o_2.d(modifier, background,
                    k0.f_2.a(cornerRadius)), 2, AppColors.fieldBorder, k0.f_2.a(cornerRadius)), 1.0F),
                    focusRequester), 34, 2);
            t3_2 textFieldDefaults = t3_2.a;
            long transparent = s_2.f;
            p3_2 fieldColors = t3_2.c(0L, 0L, transparent, transparent, transparent, transparent, composerImpl,
                    2147477455);
            q0_2 fieldStyle = q0_2.a(TextStyles.body((o4_2) composerImpl.j(q4_2.a)),
                    ((v_2) composerImpl.j(x_2.a)).q, 0L, null, null, 0L, 0, 0L, null, 16777214);
            j1.e_2 placeholderContent = j_2.c(-146029901, new TextLambda(placeholder, 0), composerImpl);
            j1.e_2 trailingIcon = j_2.c(-1469208847, new TrailingIconLambda(value, onTrailingClick), composerImpl);
            // The value group (bits 4-6) goes to group 0 and the onValueChange group (bits 10-12)
            // goes to bits 4-6.
            x3_2.a(value, onValueChange, fieldModifier, false, fieldStyle, placeholderContent, cachedLambdaOne,
                    trailingIcon, null, null, null, 0, 0, null, fieldColors, composerImpl,
                    dirty >> 3 & 0xe | 0x36c00000 | dirty >> 6 & 0x70);
            Object focusEffect = composerImpl.P();
            if (focusEffect == empty) {
                focusEffect = new ActionSuspendLambda(focusRequester, null, 4);
                composerImpl.l0(focusEffect);
            }
            // The effect holds the same requester as fieldModifier. Replacing either one on its
            // own breaks that link.
            b1.j_2.f(composerImpl, null, (Function2) focusEffect);
        } else {
            composerImpl.V();
        }
        a2_2 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new SearchFieldLambda(modifier, value, placeholder, onValueChange, onTrailingClick,
                    changed);
        }
    }
}
