/*
 * Collects static helpers used across the app, plus an abstract base whose instance methods encode
 * items into a statement prepared from a connection. Subclasses supply getTypeName, which chooses
 * the statement, and encodeItem, which binds one item. encodeAll and encodeValue then drive the
 * sequence of prepare, bind, Y and closing through x_2.e. The static side covers argument checks,
 * edge-effect pulls by API level, card padding, saved-state writes, per-activity layout listener
 * registration, text range and corner-radius math, crash and ANR report records, and token parsing
 * from JSON. It also holds Compose UI functions that cache state holders in composer slots and
 * skip their body when every input is marked unchanged.
 */
package app.helpers;

import ad.s_2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EdgeEffect;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import b1.a0_2;
import b1.a2_2;
import b1.d3_2;
import b1.e3_2;
import b1.g_2;
import b1.j_2;
import b1.n_2;
import b1.o_2;
import b1.t_2;

import cc.x_2;

import com.facebook.FacebookException;
import com.bralador.bralador.R;
import com.bralador.bralador.network.response.Step;

import e0.h2_2;
import e0.i2_2;
import e0.m2_2;
import e0.w_2;
import e0.y_2;

import fc.h_2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CancellationException;

import k4.c1_2;

import kc.c0_2;

import kotlin.Pair;
import kotlin.collections.p_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l3.k;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.helper.ValidationException;

import p1.m_2;

import app.analytics3.k0_2;

import v7.l_2;
import v7.z_2;

import w1.f_2;

import app.lottie.i_2;
import app.lottie.q_2;
import app.lottie.r;

import y0.d4_2;
import y0.o4_2;
import y0.p2_2;
import y0.q4_2;

import z2.g0_2;
import z2.h0_2;
import z2.p0_2;
import z2.q0_2;

import app.ui.dimens.Dimens;
import typography.AppColors;
import typography.TextStyles;
import parcel2.StepStatus;

/**
 * Abstract only because encodeItem and getTypeName have no body; every static helper can be called
 * without creating a subclass.
 */
public abstract class AppUtils implements c1_2 {

    public static y1.b_2 colorScheme;
    public static w1.b_2 imageLoader;
    public static f_2 cacheStore;

    /**
     * Empty implementations of the two c1_2 callbacks; neither a nor b keeps state or has side
     * effects in this class.
     */
    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    /**
     * Throws ValidationException for a null argument and returns silently otherwise;
     * checkNotEmpty, checkTrue and checkArgument follow the same throw-on-failure pattern with
     * their own messages.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new ValidationException("Object must not be null");
        }
    }

    /**
     * Splits by API level. On SDK 31 and above the returned amount comes from o4.c_2.c, so it can
     * differ from the request. Below 31, o4.b_2.a is called and the requested deltaDistance is
     * returned unchanged, so callers always see the full delta as consumed there.
     */
    public static float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return o4.c_2.c(edgeEffect, deltaDistance, displacement);
        }
        o4.b_2.a(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Copies items into a new ArrayList through p_2(items, false), so later changes to the list do
     * not write into the varargs array, then wraps it in bu.a_2 with the tag 2.
     */
    public static final bu.a_2 arrayListOf(Object... items) {
        return new bu.a_2(2, new ArrayList<>(new p_2(items, false)));
    }

    /**
     * Rounds each of the four float edges a, b, c, d with Math.round, which rounds halves toward
     * positive infinity: 1.5 becomes 2, -1.5 becomes -1 and 2.4 becomes 2.
     */
    public static final k toRect(v1.c_2 rect) {
        return new k(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d));
    }

    /**
     * Writes chatRoomId under the key arg_chat_room_id into the m1_2 handle reached from the entry
     * for destinationId. The value is accepted only when one of the classes in l5.a_2.a reports it
     * as an instance; the first match wins and ends the method. If no class matches, s_2.k is
     * called with the value's class and two message pieces. A null chatRoomId matches no class, so
     * chatRoomId.getClass() then throws NullPointerException.
     */
    public static final void putSavedStateArg(z_2 navController, int destinationId, String chatRoomId) {
        m1_2 savedStateHandle = (m1_2) navController.b.e(destinationId).u.getValue();
        ArrayList acceptedTypes = l5.a_2.a;
        for (int index = 0; index < acceptedTypes.size(); index++) {
            if (((Class) acceptedTypes.get(index)).isInstance(chatRoomId)) {
                // A MutableLiveData already stored under the key receives the new value first, so
                // its observers see it; a missing entry, or an entry of another type, is left
                // alone.
                Object current = savedStateHandle.a.get("arg_chat_room_id");
                androidx.lifecycle.LiveData liveData;
                if (current instanceof androidx.lifecycle.MutableLiveData) {
                    liveData = (androidx.lifecycle.MutableLiveData) current;
                } else {
                    liveData = null;
                }
                if (liveData != null) {
                    liveData.k(chatRoomId);
                }
                // The value is written to the handle's store b whether or not a live data entry
                // existed, so later reads of the key return it.
                savedStateHandle.b.B(chatRoomId, "arg_chat_room_id");
                return;
            }
        }
        s_2.k(chatRoomId.getClass(), "Can't put value with type ", " into saved state");
    }

    public static void updateCardPadding(sa.c_2 cardDelegate, float elevation) {
        t.a_2 background = (t.a_2) cardDelegate.a;
        CardView cardView = (CardView) cardDelegate.b;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The background is rebuilt only when elevation, compat padding or corner overlap differs
        // from its stored copy in fields e, f and g. The fields are updated before b(null) and
        // invalidateSelf run, so the redraw sees the new values.
        if (elevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = elevation;
            background.f = useCompatPadding;
            background.g = preventCornerOverlap;
            background.b(null);
            background.invalidateSelf();
        }
        // Without compat padding, the delegate gets zero padding on all four sides and the size
        // math below is skipped.
        if (!cardView.getUseCompatPadding()) {
            cardDelegate.p(0, 0, 0, 0);
            return;
        }
        // Reads back from the same background object, so maxElevation here equals the elevation
        // just stored in e.
        t.a_2 paddingSource = (t.a_2) cardDelegate.a;
        float maxElevation = paddingSource.e;
        float cornerRadius = paddingSource.a;
        float horizontal;
        if (cardView.getPreventCornerOverlap()) {
            // With corner overlap prevented, the horizontal inset adds (1 - t.b_2.a) times the
            // corner radius a to the elevation; otherwise it is the elevation alone.
            horizontal = (float) ((1.0d - t.b_2.a) * cornerRadius + maxElevation);
        } else {
            horizontal = maxElevation;
        }
        int horizontalPadding = (int) Math.ceil(horizontal);
        // Vertical padding uses 1.5 times the elevation in place of the plain elevation, and both
        // sides are rounded up with Math.ceil. For elevation 4 without overlap prevention the
        // padding is 4 horizontally and 6 vertically; for elevation 3.2 it is 4 and 5, from ceil
        // of 3.2 and of 4.8.
        int verticalPadding = (int) Math.ceil(cardView.getPreventCornerOverlap()
                ? (float) ((1.0d - t.b_2.a) * cornerRadius + maxElevation * 1.5f)
                : maxElevation * 1.5f);
        cardDelegate.p(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Registers one ic.e_2 per activity as a global layout listener on the activity's root view.
     * Entries live in the static map ic.e_2.d keyed by activity.hashCode(), so repeated calls for
     * the same activity reuse one listener, and stopViewObserver removes the same key. Each access
     * is guarded by the set pc.a_2.a: when ic.e_2 or the listener is in it, the work is skipped.
     * Any Throwable is handed to pc.a_2.a together with the class or listener instead of
     * propagating.
     */
    public static void startViewObserver(Activity activity) {
        int activityKey = activity.hashCode();
        HashMap listeners = null;
        if (!pc.a_2.a.contains(ic.e_2.class)) {
            try {
                listeners = ic.e_2.d;
            } catch (Throwable thrown) {
                pc.a_2.a(thrown, ic.e_2.class);
            }
        }
        Object existing = listeners.get(Integer.valueOf(activityKey));
        if (existing == null) {
            ic.e_2 created = new ic.e_2(activity);
            listeners.put(Integer.valueOf(activityKey), created);
            existing = created;
        }
        ic.e_2 listener = (ic.e_2) existing;
        Set disabled = pc.a_2.a;
        if (!disabled.contains(ic.e_2.class)) {
            try {
                if (!disabled.contains(listener)) {
                    try {
                        // getAndSet(true) returns the previous value, so the listener is added
                        // only on the call that flips the flag from false; a second start without
                        // a stop in between does not add it twice.
                        if (!listener.c.getAndSet(true)) {
                            // The activity is read from listener.a through get(). When ec.e_2.l
                            // yields no root view, or the observer is no longer alive, nothing is
                            // registered and the flag remains true.
                            View rootView = ec.e_2.l((Activity) listener.a.get());
                            if (rootView != null) {
                                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.addOnGlobalLayoutListener(listener);
                                    // listener.a() is called right after registration, before any
                                    // layout callback has arrived.
                                    listener.a();
                                }
                            }
                        }
                    } catch (Throwable thrown) {
                        pc.a_2.a(thrown, listener);
                    }
                }
            } catch (Throwable thrown) {
                pc.a_2.a(thrown, ic.e_2.class);
            }
        }
    }

    /**
     * Compares only the first prefix.length bytes of data. A null prefix, or data shorter than the
     * prefix, gives false; an empty prefix gives true for any data. For data {1,2,3}, prefix {1,2}
     * gives true, {2} gives false, and {1,2,3,4} gives false because it is longer.
     */
    public static boolean startsWithBytes(byte[] data, byte[] prefix) {
        if (prefix != null && data.length >= prefix.length) {
            for (int index = 0; index < prefix.length; index++) {
                if (data[index] != prefix[index]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Reverses startViewObserver. The entry for activity.hashCode() is removed from ic.e_2.d
     * first, so the map drops the listener even when deregistration below is skipped or fails.
     */
    public static void stopViewObserver(Activity activity) {
        int activityKey = activity.hashCode();
        HashMap listeners = null;
        if (!pc.a_2.a.contains(ic.e_2.class)) {
            try {
                listeners = ic.e_2.d;
            } catch (Throwable thrown) {
                pc.a_2.a(thrown, ic.e_2.class);
            }
        }
        ic.e_2 listener = (ic.e_2) listeners.remove(Integer.valueOf(activityKey));
        if (listener != null) {
            Set disabled = pc.a_2.a;
            if (!disabled.contains(ic.e_2.class)) {
                try {
                    if (!disabled.contains(listener)) {
                        try {
                            // getAndSet(false) returns true only when a start call had set the
                            // flag, so the listener is removed at most once per registration; a
                            // stop without an earlier start changes nothing on the view.
                            if (listener.c.getAndSet(false)) {
                                View rootView = ec.e_2.l((Activity) listener.a.get());
                                if (rootView != null) {
                                    ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                    if (viewTreeObserver.isAlive()) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(listener);
                                    }
                                }
                            }
                        } catch (Throwable thrown) {
                            pc.a_2.a(thrown, listener);
                        }
                    }
                } catch (Throwable thrown) {
                    pc.a_2.a(thrown, ic.e_2.class);
                }
            }
        }
    }

    // The packed value holds the x radius in the high 32 bits and the y radius in the low 32 bits.
    public static String cornerRadiusToString(long packedRadius) {
        // The x half is the high word taken by arithmetic shift and the y half is the masked low
        // word; each is reinterpreted as float bits, not converted numerically.
        int xBits = (int) (packedRadius >> 32);
        float radiusX = Float.intBitsToFloat(xBits);
        int yBits = (int) (packedRadius & 0xffffffffL);
        // Equal halves print one value in the circular form; otherwise both values print in the
        // elliptical form, each formatted through c0_2.s0. NaN never equals itself under ==, so a
        // NaN radius always takes the elliptical form even when both halves hold the same bits.
        if (radiusX == Float.intBitsToFloat(yBits)) {
            return "CornerRadius.circular(" + c0_2.s0(Float.intBitsToFloat(xBits)) + ')';
        }
        return "CornerRadius.elliptical(" + c0_2.s0(Float.intBitsToFloat(xBits)) + ", "
                + c0_2.s0(Float.intBitsToFloat(yBits)) + ')';
    }

    // Adjusts a text range after the characters of the deleted range were removed.
    public static final long clipRange(long range, long deleted) {
        // start and end come from p0_2.f and p0_2.e of the packed range, and g0_2.b packs the
        // adjusted pair again at the end.
        int start = p0_2.f(range);
        int end = p0_2.e(range);
        // The ranges overlap when the deleted start lies before the range end and the range start
        // lies before the deleted end. A range 2..4 and a deletion 4..6 only touch, so they count
        // as not overlapping and fall through to the shift case.
        if ((p0_2.f(deleted) < p0_2.e(range)) & (p0_2.f(range) < p0_2.e(deleted))) {
            // A deletion covering the whole range collapses it to an empty range at the deleted
            // start: range 3..5 with deleted 2..7 becomes 2..2.
            if ((p0_2.f(deleted) <= p0_2.f(range)) & (p0_2.e(range) <= p0_2.e(deleted))) {
                start = p0_2.f(deleted);
                end = start;
            } else if ((p0_2.f(range) <= p0_2.f(deleted)) & (p0_2.e(deleted) <= p0_2.e(range))) {
                // A deletion inside the range keeps the start and pulls the end back by
                // p0_2.d(deleted).
                end -= p0_2.d(deleted);
            } else {
                // Partial overlap. When the deletion starts after the range start it cuts off the
                // tail, so the end moves to the deleted start: range 2..6 with deleted 4..9
                // becomes 2..4. Otherwise it cuts off the head, so the start moves to the deleted
                // start and the end moves back by p0_2.d(deleted).
                int deletedStart = p0_2.f(deleted);
                if (start >= p0_2.e(deleted) || deletedStart > start) {
                    end = p0_2.f(deleted);
                } else {
                    start = p0_2.f(deleted);
                    end -= p0_2.d(deleted);
                }
            }
        } else if (end > p0_2.f(deleted)) {
            start -= p0_2.d(deleted);
            end -= p0_2.d(deleted);
        }
        return g0_2.b(start, end);
    }

    /**
     * Renders one step card. An outer bordered, clickable column holds a full-width row, whose
     * inner column shows the numbered label and the step title, followed by an animation only for
     * COMPLETE steps. Both colors come from state holders cached in composer slots and rebuilt
     * when the status ordinal changes. The click wrapper and the progress provider are cached the
     * same way, keyed on onClick and progress.
     */
    public static final void ProgressStep(Step step, int index, Function0 onClick, o_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(-1053356653);
        // Each parameter owns a pair of bits in dirty: step adds 4 when composerImpl.f reports it
        // changed and 2 otherwise, and index adds 32 or 16. onClick gets no check of its own, so
        // its bits come only from the caller's changed value.
        int dirty = changed | (composerImpl.f(step) ? 4 : 2) | (composerImpl.d(index) ? 32 : 16);
        // The body is skipped only when bit 0 is clear and the masked bits equal 146, that is 2 +
        // 16 + 128, the unchanged marks of all three parameters. For example, changed 128 with
        // step and index unchanged gives 146 and takes the else branch, which calls V().
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            boolean statusChanged = composerImpl.d(step.getStatus().ordinal());
            Object labelColorState = composerImpl.P();
            g_2 emptyMarker = n_2.a;
            // A slot holding the empty marker n_2.a means the holder was never built, so it is
            // created even when the status key did not change; l0 stores it so the next pass reads
            // it back with P.
            if (statusChanged || labelColorState == emptyMarker) {
                labelColorState = j_2.p(new cn.b_2(step, 1));
                composerImpl.l0(labelColorState);
            }
            d3_2 labelColor = (d3_2) labelColorState;
            // The P and l0 pairs are read in a fixed order on every pass, so the label block must
            // stay before the title block; swapping them would hand each block the other's cached
            // holder.
            boolean statusChangedForTitle = composerImpl.d(step.getStatus().ordinal());
            Object titleColorState = composerImpl.P();
            if (statusChangedForTitle || titleColorState == emptyMarker) {
                titleColorState = j_2.p(new cn.b_2(step, 0));
                composerImpl.l0(titleColorState);
            }
            d3_2 titleColor = (d3_2) titleColorState;
            // R.raw.animated_v is loaded into compositionResult on every pass, and x_2.b turns its
            // value into the progress object used by the COMPLETE branch. Both calls run for every
            // status, which keeps the call sequence the same.
            q_2 compositionResult = com.bumptech.glide.d_2.N(new r(R.raw.animated_v), composerImpl);
            i_2 progress = x_2.b((s9.i_2) compositionResult.getValue(), null, composerImpl, 1022);
            float borderWidth = Dimens.a;
            long borderColor = AppColors.f;
            float cardPadding = Dimens.m;
            k0.e_2 shape = k0.f_2.a(cardPadding);
            m_2 baseModifier = m_2.a;
            // The border uses width Dimens.a and color AppColors.f, and both the border and the
            // t1.g_2.b call take shapes built by k0.f_2.a from Dimens.m, which e0.c_2.A also
            // applies after the click wrapper.
            p1.p_2 bordered = t1.g_2.b(z.o_2.e(baseModifier, borderWidth, borderColor, shape), k0.f_2.a(cardPadding));
            boolean clickChanged = composerImpl.h(onClick);
            Object clickHandler = composerImpl.P();
            if (clickChanged || clickHandler == emptyMarker) {
                // The click wrapper am.k(6, onClick) is rebuilt only when composerImpl.h reports
                // onClick as different, so an unchanged lambda keeps the same modifier input.
                clickHandler = new am.k(6, onClick);
                composerImpl.l0(clickHandler);
            }
            p1.p_2 cardModifier = e0.c_2.A(h_2.l(bordered, (Function0) clickHandler), cardPadding);
            e0.d_2 verticalArrangement = e0.h_2.c;
            p1.f_2 startAlignment = p1.c_2.y;
            y_2 columnPolicy = w_2.a(verticalArrangement, startAlignment, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            j1.i_2 localMap = composerImpl.l();
            p1.p_2 materialized = p1.a_2.c(composerImpl, cardModifier);
            o2.g_2.q.getClass();
            o2.e_2 nodeFactory = o2.f_2.b;
            // Each layout follows one node sequence: e0 starts the node, then a new node is
            // created through nodeFactory when composerImpl.S is set, or the existing one is
            // reused with o0. After that, the measure policy, local map, composite key, key
            // applier and modifier are written in that order.
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            o2.d_2 setMeasurePolicy = o2.f_2.f;
            j_2.B(composerImpl, columnPolicy, setMeasurePolicy);
            o2.d_2 setLocalMap = o2.f_2.e;
            j_2.B(composerImpl, localMap, setLocalMap);
            o2.d_2 setCompositeKey = o2.f_2.g;
            j_2.t(composerImpl, Integer.valueOf(hashCode), setCompositeKey);
            o2.c_2 applyCompositeKey = o2.f_2.h;
            j_2.x(composerImpl, applyCompositeKey);
            o2.d_2 setModifier = o2.f_2.d;
            j_2.B(composerImpl, materialized, setModifier);
            // The row fills the full width with fraction 1.0f and is emitted with the same
            // sequence; e8.a_2.u takes the composite key hash and both key setters in one call.
            p1.p_2 rowModifier = m2_2.b(baseModifier, 1.0f);
            i2_2 rowPolicy = h2_2.a(e0.h_2.e, p1.c_2.w, composerImpl, 54);
            int rowHashCode = Long.hashCode(composerImpl.T);
            j1.i_2 rowLocalMap = composerImpl.l();
            p1.p_2 rowMaterialized = p1.a_2.c(composerImpl, rowModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            j_2.B(composerImpl, rowPolicy, setMeasurePolicy);
            j_2.B(composerImpl, rowLocalMap, setLocalMap);
            e8.a_2.u(rowHashCode, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            j_2.B(composerImpl, rowMaterialized, setModifier);
            y_2 textColumnPolicy = w_2.a(verticalArrangement, startAlignment, composerImpl, 0);
            int textColumnHashCode = Long.hashCode(composerImpl.T);
            j1.i_2 textColumnLocalMap = composerImpl.l();
            p1.p_2 textColumnMaterialized = p1.a_2.c(composerImpl, baseModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            j_2.B(composerImpl, textColumnPolicy, setMeasurePolicy);
            j_2.B(composerImpl, textColumnLocalMap, setLocalMap);
            e8.a_2.u(textColumnHashCode, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            j_2.B(composerImpl, textColumnMaterialized, setModifier);
            // The label formats the loyalty title resource with index as its only argument, so
            // index 3 is shown as 3, with no offset added.
            String label = a.a_2.x(R.string.loyalty_progress_item_title, new Object[]{Integer.valueOf(index)}, composerImpl);
            e3_2 themeTypography = q4_2.a;
            q0_2 labelStyle = TextStyles.j((o4_2) composerImpl.j(themeTypography));
            d4_2.b(label, null, ((w1.s_2) labelColor.getValue()).a, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 131066);
            // An e0.c_2.g element with a modifier built from Dimens.f sits between the label and
            // the title.
            e0.c_2.g(composerImpl, m2_2.d(baseModifier, Dimens.f));
            String title = step.getTitle();
            long titleColorValue = ((w1.s_2) titleColor.getValue()).a;
            q0_2 titleStyle;
            // NEXT steps render the title with the same TextStyles.j style as the label, and every
            // other status uses TextStyles.i. Each branch opens its own group with a distinct key
            // through a0 and closes it with p(false).
            if (step.getStatus() == StepStatus.NEXT) {
                composerImpl.a0(680049233);
                titleStyle = TextStyles.j((o4_2) composerImpl.j(themeTypography));
                composerImpl.p(false);
            } else {
                composerImpl.a0(680051309);
                titleStyle = TextStyles.i((o4_2) composerImpl.j(themeTypography));
                composerImpl.p(false);
            }
            d4_2.b(title, null, titleColorValue, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 131066);
            // This p(true) closes the inner text column; the two calls at the end close the row
            // and then the outer column, matching the three nodes opened above.
            composerImpl.p(true);
            // Only COMPLETE steps draw the animation through com.bumptech.glide.c_2.b with a
            // modifier from m2_2.d(baseModifier, 38). The provider cn.a_2 is rebuilt only when
            // progress changes. Other statuses open and close an empty keyed group instead.
            if (step.getStatus() == StepStatus.COMPLETE) {
                composerImpl.a0(2001592095);
                s9.i_2 composition = (s9.i_2) compositionResult.getValue();
                boolean progressChanged = composerImpl.f(progress);
                Object progressProvider = composerImpl.P();
                if (progressChanged || progressProvider == emptyMarker) {
                    progressProvider = new cn.a_2(progress, 0);
                    composerImpl.l0(progressProvider);
                }
                com.bumptech.glide.c_2.b(composition, (Function0) progressProvider, m2_2.d(baseModifier, 38), composerImpl, 384);
                composerImpl.p(false);
            } else {
                composerImpl.a0(2001847721);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        // On both paths the restart scope, when present, receives an a0_2 holding the same
        // arguments and the caller's changed bits, not the computed dirty value.
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new a0_2(step, index, onClick, changed);
        }
    }

    /**
     * Draws a group header. A full-width column with backgroundColor shows the item title, then
     * the video session status when item.w is present or the member count otherwise, then an
     * optional action button whose label and icon depend on the action value. Bit 2 of defaults
     * marks buttonWidth as not passed; the value is then set to -1.0f, which is read later as no
     * fixed width.
     */
    public static final void CommunityHeader(p1.p_2 modifier, float buttonWidth, boolean detailed, vl.c_2 item,
            long backgroundColor, long textColor, Function1 onActionClick, Function0 onMembersClick, o_2 composer,
            int changed, int defaults) {
        vl.d_2 session = item.w;
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(-2030089729);
        int dirty;
        // Each parameter is checked only when its two bits in changed are zero; otherwise the
        // caller's bits are kept. Slot values shift left by three bits per parameter: modifier 4
        // or 2, buttonWidth 32 or 16, detailed 256 or 128, up to onMembersClick at 8388608 or
        // 4194304.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            int widthFlag;
            // A defaulted buttonWidth is never compared and always gets 16, the unchanged mark,
            // because its real value is decided below.
            if ((defaults & 2) == 0 && composerImpl.c(buttonWidth)) {
                widthFlag = 32;
            } else {
                widthFlag = 16;
            }
            dirty |= widthFlag;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(detailed) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(item) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.e(backgroundColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.e(textColor) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.h(onActionClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.h(onMembersClick) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 and the low bit of each of the eight slots. 4793490 is 0x492492,
        // meaning every slot is marked unchanged and bit 0 is clear, which is the only case that
        // skips the body.
        if (composerImpl.S(dirty & 1, (dirty & 0x492493) != 4793490)) {
            composerImpl.X();
            // When bit 0 of changed is set and B() returns false, V() is called and the passed
            // buttonWidth is kept; otherwise a defaulted buttonWidth becomes -1.0f. In both cases
            // a defaulted width has its slot bits cleared from dirty.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaults & 2) != 0) {
                dirty &= ~0x70;
                buttonWidth = -1.0f;
            }
            composerImpl.q();
            // Three holders are cached here. isLive comes from xl.a_2(item, 0) keyed on session,
            // action from xl.a_2(item, 1) keyed on item, and showAction from gn.b_2(action, 3)
            // keyed on the action's ordinal, so a new action value also rebuilds showAction.
            boolean sessionChanged = composerImpl.f(session);
            Object liveState = composerImpl.P();
            g_2 emptyMarker = n_2.a;
            if (sessionChanged || liveState == emptyMarker) {
                liveState = j_2.p(new xl.a_2(item, 0));
                composerImpl.l0(liveState);
            }
            d3_2 isLive = (d3_2) liveState;
            boolean itemChanged = composerImpl.f(item);
            Object actionState = composerImpl.P();
            if (itemChanged || actionState == emptyMarker) {
                actionState = j_2.p(new xl.a_2(item, 1));
                composerImpl.l0(actionState);
            }
            d3_2 action = (d3_2) actionState;
            boolean actionChanged = composerImpl.d(((ul.a_2) action.getValue()).ordinal());
            Object showActionState = composerImpl.P();
            if (actionChanged || showActionState == emptyMarker) {
                showActionState = j_2.p(new gn.b_2(action, 3));
                composerImpl.l0(showActionState);
            }
            d3_2 showAction = (d3_2) showActionState;
            ul.a_2 actionValue = (ul.a_2) action.getValue();
            // The ordinal is mapped through the switch table: case 1 gives the join-group label,
            // case 2 the join-live-session label, and case 3 the book-session label. Any other
            // case leaves actionLabel null, which hides the button below.
            int[] actionSwitchMap = xl.h_2.$SwitchMap$ul$a_2;
            int actionCase = actionSwitchMap[actionValue.ordinal()];
            b2.c_2 actionIcon = null;
            String actionLabel;
            switch (actionCase) {
                case 1:
                    actionLabel = k0_2.n(composerImpl, -1001042047, R.string.joinGroup, composerImpl, false);
                    break;
                case 2:
                    actionLabel = k0_2.n(composerImpl, -1001038957, R.string.btn_join_live_video_session, composerImpl, false);
                    break;
                case 3:
                    actionLabel = k0_2.n(composerImpl, -1001035664, R.string.book_session_button_text, composerImpl, false);
                    break;
                default:
                    composerImpl.a0(-967270434);
                    composerImpl.p(false);
                    actionLabel = null;
                    break;
            }
            // A second switch on the same value loads the calendar icon only for case 3; other
            // cases keep actionIcon null and open an empty keyed group.
            switch (actionSwitchMap[((ul.a_2) action.getValue()).ordinal()]) {
                case 3:
                    composerImpl.a0(-1001029877);
                    actionIcon = xt.c_2.B(R.drawable.ic_calander, 0, composerImpl);
                    composerImpl.p(false);
                    break;
                default:
                    composerImpl.a0(-967095842);
                    composerImpl.p(false);
                    break;
            }
            // The container fills the width, draws backgroundColor with w1.z_2.b, and passes
            // through e0.c_2.C with Dimens.m.
            p1.p_2 containerModifier = e0.c_2.C(z.o_2.d(m2_2.b(modifier, 1.0f), backgroundColor, w1.z_2.b), 0.0f, Dimens.m, 1);
            p1.f_2 startAlignment = p1.c_2.z;
            y_2 columnPolicy = w_2.a(e0.h_2.c, startAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            j1.i_2 localMap = composerImpl.l();
            p1.p_2 materialized = p1.a_2.c(composerImpl, containerModifier);
            o2.g_2.q.getClass();
            o2.e_2 nodeFactory = o2.f_2.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            j_2.B(composerImpl, columnPolicy, o2.f_2.f);
            j_2.B(composerImpl, localMap, o2.f_2.e);
            j_2.t(composerImpl, Integer.valueOf(hashCode), o2.f_2.g);
            j_2.x(composerImpl, o2.f_2.h);
            j_2.B(composerImpl, materialized, o2.f_2.d);
            String title = item.c;
            e3_2 themeTypography = q4_2.a;
            // dirty >> 9 & 0x380 moves textColor's bits from 0x30000 to 0x180, the slot of the
            // third argument of d4_2.b, so the text call sees whether the color changed.
            d4_2.b(title, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.j((o4_2) composerImpl.j(themeTypography)), composerImpl, dirty >> 9 & 0x380, 0,
                    131066);
            float spacing = Dimens.g;
            m_2 baseModifier = m_2.a;
            e0.c_2.g(composerImpl, m2_2.d(baseModifier, spacing));
            // Only one of the two callees runs, and each branch opens a group with its own key
            // through a0.
            if (session != null) {
                composerImpl.a0(217280352);
                // Flags are repacked for the callee. detailed stays within 0x380, textColor moves
                // by >> 6 from 0x30000 to 0xc00, and onMembersClick moves by >> 3 from 0xc00000 to
                // 0x180000. isMentored, memberCount and session come from item.v, item.u and
                // item.w with zero flags, so the callee compares them itself.
                VideoSessionStatus(item.v, (Boolean) isLive.getValue(), detailed, textColor, item.u, item.w, onMembersClick, composerImpl,
                        dirty & 0x380 | dirty >> 6 & 0x1c00 | dirty >> 3 & 0x380000);
                composerImpl.p(false);
            } else {
                composerImpl.a0(217716925);
                // For MemberCount, textColor moves by >> 12 from 0x30000 to 0x30, and
                // onMembersClick moves by >> 15 from 0xc00000 to 0x180; memberCount comes from
                // item.u with zero flags.
                MemberCount(item.u, textColor, onMembersClick, composerImpl, dirty >> 12 & 0x70 | dirty >> 15 & 0x380);
                composerImpl.p(false);
            }
            if ((Boolean) showAction.getValue() && actionLabel != null) {
                composerImpl.a0(218005442);
                e0.c_2.g(composerImpl, m2_2.d(baseModifier, spacing));
                // -1.0f is the no-width marker set for a defaulted buttonWidth; any other value is
                // passed to sp.c_2 and applied through h_2.n.
                boolean hasButtonWidth = !(buttonWidth == -1.0f);
                // The width holder is rebuilt when the slot bits are 32, the changed mark, or when
                // they are 0 and composerImpl.c reports a change. 0 xor 0x30 is 48, which is above
                // 32, so the compare runs; 16 xor 0x30 is 32, which is not above 32, so an
                // unchanged mark skips the compare.
                int widthChanged = ((dirty & 0x70) ^ 0x30) > 32 && composerImpl.c(buttonWidth) || (dirty & 0x30) == 32 ? 1 : 0;
                Object widthModifier = composerImpl.P();
                if (widthChanged != 0 || widthModifier == emptyMarker) {
                    widthModifier = new sp.c_2(1, buttonWidth);
                    composerImpl.l0(widthModifier);
                }
                p1.p_2 buttonModifier = h_2.n(baseModifier, hasButtonWidth, (Function1) widthModifier);
                q0_2 buttonStyle = TextStyles.h((o4_2) composerImpl.j(themeTypography));
                float buttonPadding = Dimens.i;
                // The click holder l_2(5, onActionClick, action) is rebuilt when onActionClick's
                // bits equal 1048576, its changed mark, or when the action holder differs; the |
                // operator always evaluates both checks.
                boolean clickChanged = (dirty & 0x380000) == 1048576 | composerImpl.f(action);
                Object clickHandler = composerImpl.P();
                if (clickChanged || clickHandler == emptyMarker) {
                    clickHandler = new l_2(5, onActionClick, action);
                    composerImpl.l0(clickHandler);
                }
                android.support.v4.media.session.b_2.g(actionLabel, buttonModifier, buttonStyle, actionIcon, 0, buttonPadding, 0.0f, false,
                        (Function0) clickHandler, composerImpl, 200704, 208);
                composerImpl.p(false);
            } else {
                composerImpl.a0(218488825);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        // The restart scope receives changed and defaults unmodified, so the restart sees the same
        // default mask as this call.
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new xl.d_2(modifier, buttonWidth, detailed, item, backgroundColor, textColor, onActionClick, onMembersClick,
                    changed, defaults);
        }
    }

    /**
     * Shows a vertically centered row with the formatted member count, a p2_2.g element in
     * textColor, and an about-this-group text that calls onClick through a cached xl.b_2 handler.
     * CommunityHeader and VideoSessionStatus call it with repacked flags.
     */
    public static final void MemberCount(int memberCount, long textColor, Function0 onClick, o_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(-367689709);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.d(memberCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.e(textColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onClick) ? 256 : 128;
        }
        // The mask 0x93 with target 146 skips the body only when all three parameters carry their
        // unchanged marks 2, 16 and 128 and bit 0 is clear.
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            p1.g_2 centerVertically = p1.c_2.w;
            i2_2 rowPolicy = h2_2.a(e0.h_2.a, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            j1.i_2 localMap = composerImpl.l();
            m_2 baseModifier = m_2.a;
            p1.p_2 materialized = p1.a_2.c(composerImpl, baseModifier);
            o2.g_2.q.getClass();
            o2.e_2 nodeFactory = o2.f_2.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            j_2.B(composerImpl, rowPolicy, o2.f_2.f);
            j_2.B(composerImpl, localMap, o2.f_2.e);
            j_2.t(composerImpl, Integer.valueOf(hashCode), o2.f_2.g);
            j_2.x(composerImpl, o2.f_2.h);
            j_2.B(composerImpl, materialized, o2.f_2.d);
            // The count passes through xt.c_2.i before being formatted into memberCountFormat, so
            // the text shows that converted form of memberCount.
            String countText = a.a_2.x(R.string.memberCountFormat, new Object[]{xt.c_2.i(memberCount)}, composerImpl);
            e3_2 themeTypography = q4_2.a;
            q0_2 textStyle = TextStyles.a((o4_2) composerImpl.j(themeTypography));
            // dirty << 3 & 0x380 moves textColor's bits from 0x30 to 0x180, the third-argument
            // slot of d4_2.b: 0x10 becomes 0x80 and 0x20 becomes 0x100. The same value, with 6
            // added, is passed to p2_2.g.
            int colorFlags = dirty << 3 & 0x380;
            d4_2.b(countText, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, colorFlags, 0, 131066);
            p2_2.g(0.0f, colorFlags | 6, 2, textColor, composerImpl, m2_2.d(e0.c_2.C(baseModifier, Dimens.f, 0.0f, 2), Dimens.g));
            composerImpl.a0(-834225546);
            z2.e_2 builder = new z2.e_2();
            composerImpl.a0(-834224351);
            // The style pushed with builder.h applies k3.l_2.c to the about label only. Its index
            // is passed to e in finally, so the style range is closed even if appending the text
            // throws.
            int styleIndex = builder.h(new h0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, k3.l_2.c, null, 61439));
            try {
                builder.b(a.a_2.y(composerImpl, R.string.group_chat_about_this_group_label));
            } finally {
                builder.e(styleIndex);
            }
            composerImpl.p(false);
            z2.h_2 aboutText = builder.i();
            composerImpl.p(false);
            // (dirty & 0x380) == 256 is onClick's changed mark; the handler is also built the
            // first time, when the slot holds n_2.a.
            int clickChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object clickHandler = composerImpl.P();
            if (clickChanged != 0 || clickHandler == n_2.a) {
                clickHandler = new xl.b_2(0, onClick);
                composerImpl.l0(clickHandler);
            }
            d4_2.c(aboutText, h_2.l(baseModifier, (Function0) clickHandler), textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                    TextStyles.a((o4_2) composerImpl.j(themeTypography)), composerImpl, colorFlags, 0, 262136);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new xl.c_2(memberCount, textColor, onClick, changed);
        }
    }

    /**
     * Stacks up to three optional parts in a full-width column: the mentored subtitle, the member
     * count, and a status block with a live or upcoming message followed by the time derived from
     * session.c. Whether each part shows comes from a boolean state holder built from detailed and
     * isMentored, and for the status block also isLive.
     */
    public static final void VideoSessionStatus(boolean isMentored, boolean isLive, boolean detailed, long textColor, int memberCount,
            vl.d_2 session, Function0 onMembersClick, o_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(1598005000);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(isMentored) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(isLive) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(detailed) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.e(textColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.d(memberCount) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(session) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.h(onMembersClick) ? 1048576 : 524288;
        }
        // 0x92493 with target 599186, which is 0x92492, applies the same skip rule to seven
        // parameter slots.
        if (composerImpl.S(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The Context is read from a composition local through composerImpl.j and is used only
            // to format the time text.
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            boolean sessionChanged = composerImpl.f(session);
            int mentoredFlags = dirty & 0xe;
            // The subtitle holder is rebuilt when session differs or when mentoredFlags equals 4,
            // isMentored's changed mark.
            boolean subtitleKeyChanged = sessionChanged | mentoredFlags == 4;
            Object subtitleState = composerImpl.P();
            g_2 emptyMarker = n_2.a;
            if (subtitleKeyChanged || subtitleState == emptyMarker) {
                subtitleState = j_2.p(new xl.e_2(0, detailed, isMentored));
                composerImpl.l0(subtitleState);
            }
            d3_2 showSubtitle = (d3_2) subtitleState;
            int detailedFlags = dirty & 0x380;
            // The members holder is rebuilt when detailed carries 256 or isMentored carries 4; the
            // status holder in the next block is keyed on detailed and on isLive carrying 32.
            int membersKeyChanged = (detailedFlags == 256 ? 1 : 0) | (mentoredFlags == 4 ? 1 : 0);
            Object membersState = composerImpl.P();
            if (membersKeyChanged != 0 || membersState == emptyMarker) {
                membersState = j_2.p(new xl.e_2(1, detailed, isMentored));
                composerImpl.l0(membersState);
            }
            d3_2 showMembers = (d3_2) membersState;
            int statusKeyChanged = (detailedFlags == 256 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object statusState = composerImpl.P();
            if (statusKeyChanged != 0 || statusState == emptyMarker) {
                statusState = j_2.p(new xl.f_2(isMentored, detailed, isLive));
                composerImpl.l0(statusState);
            }
            d3_2 showStatus = (d3_2) statusState;
            m_2 baseModifier = m_2.a;
            p1.p_2 fillWidth = m2_2.b(baseModifier, 1.0f);
            p1.f_2 startAlignment = p1.c_2.z;
            y_2 columnPolicy = w_2.a(e0.h_2.c, startAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            j1.i_2 localMap = composerImpl.l();
            p1.p_2 materialized = p1.a_2.c(composerImpl, fillWidth);
            o2.g_2.q.getClass();
            o2.e_2 nodeFactory = o2.f_2.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            j_2.B(composerImpl, columnPolicy, o2.f_2.f);
            j_2.B(composerImpl, localMap, o2.f_2.e);
            j_2.t(composerImpl, Integer.valueOf(hashCode), o2.f_2.g);
            j_2.x(composerImpl, o2.f_2.h);
            j_2.B(composerImpl, materialized, o2.f_2.d);
            if ((Boolean) showSubtitle.getValue()) {
                composerImpl.a0(-888693342);
                String subtitle = a.a_2.y(composerImpl, R.string.mentored_session_community_subtitle);
                q0_2 subtitleStyle = TextStyles.a((o4_2) composerImpl.j(q4_2.a));
                // dirty >> 3 & 0x380 moves textColor's bits from 0xc00 to 0x180 for this text
                // call, which also receives k3.k(3).
                d4_2.b(subtitle, null, textColor, 0L, 0L, new k3.k(3), 0L, 2, false, 3, 0, subtitleStyle, composerImpl, dirty >> 3 & 0x380, 24960, 109562);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-888373980);
                composerImpl.p(false);
            }
            if ((Boolean) showMembers.getValue()) {
                composerImpl.a0(-888329898);
                int shifted = dirty >> 12;
                // shifted & 0xe moves memberCount from 0x6000 to 0x6, dirty >> 6 & 0x70 moves
                // textColor from 0xc00 to 0x30, and shifted & 0x380 moves onMembersClick from
                // 0x180000 to 0x180. These match MemberCount's three slots.
                MemberCount(memberCount, textColor, onMembersClick, composerImpl, shifted & 0xe | dirty >> 6 & 0x70 | shifted & 0x380);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-888131932);
                composerImpl.p(false);
            }
            if ((Boolean) showStatus.getValue()) {
                composerImpl.a0(-888083603);
                int groupKey;
                int statusRes;
                // isLive picks both the group key and the message: in-progress text while live,
                // goes-live text otherwise. Both status texts pass 0L as their color argument, not
                // textColor.
                if (isLive) {
                    groupKey = -859930571;
                    statusRes = R.string.chat_video_session_in_progress;
                } else {
                    groupKey = -859928571;
                    statusRes = R.string.chat_video_session_goes_live_placeholder;
                }
                String statusText = k0_2.n(composerImpl, groupKey, statusRes, composerImpl, false);
                e3_2 themeTypography = q4_2.a;
                d4_2.b(statusText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.i((o4_2) composerImpl.j(themeTypography)), composerImpl, 0, 0, 131070);
                e0.c_2.g(composerImpl, m2_2.d(baseModifier, Dimens.f));
                Object[] timeArgs = new Object[1];
                // xt.c_2.I receives a Joda DateTime built from session.c and returns a Pair. Its
                // first part, and its second part as an int, go to xt.c_2.s with the context, and
                // the result fills the in-time placeholder. session must be non-null whenever the
                // status shows, because session.c is read directly.
                Pair timeUntilStart = xt.c_2.I(new DateTime(session.c));
                timeArgs[0] = xt.c_2.s(context, (iq.y_2) timeUntilStart.a, ((Number) timeUntilStart.b).intValue());
                d4_2.b(a.a_2.x(R.string.chat_video_session_in_time_placeholder, timeArgs, composerImpl), null, 0L, 0L, 0L, null, 0L, 0,
                        false, 0, 0, TextStyles.j((o4_2) composerImpl.j(themeTypography)), composerImpl, 0, 0, 131070);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-887354204);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new xl.g_2(isMentored, isLive, detailed, textColor, memberCount, session, onMembersClick, changed);
        }
    }

    /**
     * Builds an ANR record without any throwable: type AnrReport, the app version from the package
     * manager, the given reason and callstack, and the current time in whole seconds. A failed
     * package lookup leaves the version null instead of failing. The name has the form anr_log_
     * followed by the seconds and .json, so 12345 gives anr_log_12345.json, which createLogEntry
     * maps back to AnrReport by its prefix.
     */
    public static final mc.d_2 createAnrReport(String reason, String callstack) {
        mc.d_2 report = new mc.d_2();
        report.b = mc.b_2.AnrReport;
        Context context = rb.l_2.a();
        String packageName = context.getPackageName();
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        report.d = versionName;
        report.e = reason;
        report.f = callstack;
        // Integer division drops the milliseconds, so 12345678 ms becomes 12345 s; two reports
        // created within the same second get the same file name.
        Long timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
        report.g = timestamp;
        StringBuffer fileName = new StringBuffer("anr_log_");
        fileName.append(String.valueOf(timestamp)).append(".json");
        report.a = fileName.toString();
        return report;
    }

    /**
     * Same shape as createAnrReport, but reason and callstack come from throwable and the type and
     * file prefix come from reportType. reportType must be non-null because getLogPrefix is called
     * on it.
     */
    public static final mc.d_2 createCrashReport(Throwable throwable, mc.b_2 reportType) {
        mc.d_2 report = new mc.d_2();
        report.b = reportType;
        Context context = rb.l_2.a();
        String packageName = context.getPackageName();
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        report.d = versionName;
        // The reason prefers the cause's text. A throwable with a cause stores
        // String.valueOf(cause), one without a cause stores its own toString(), and a null
        // throwable stores null along with a null callstack.
        report.e = throwable == null ? null : throwable.getCause() == null ? throwable.toString() : String.valueOf(throwable.getCause());
        String callstack = null;
        if (throwable != null) {
            JSONArray frames = new JSONArray();
            Throwable previous = null;
            Throwable current = throwable;
            // Walks the cause chain, stopping at a cause that refers back to itself.
            while (current != null && current != previous) {
                // Frames of every throwable in the chain are appended, outermost first, as
                // toString() text into one JSON array, so the stored callstack is a JSON array
                // string.
                for (StackTraceElement stackTraceElement : current.getStackTrace()) {
                    frames.put(stackTraceElement.toString());
                }
                previous = current;
                current = current.getCause();
            }
            callstack = frames.toString();
        }
        report.f = callstack;
        Long timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
        report.g = timestamp;
        StringBuffer fileName = new StringBuffer();
        // The name is reportType.getLogPrefix() followed by the seconds and .json.
        fileName.append(reportType.getLogPrefix()).append(String.valueOf(timestamp)).append(".json");
        report.a = fileName.toString();
        return report;
    }

    /**
     * A cause that already is a CancellationException is passed to channel.cancel as the same
     * object. Any other cause, including null, is wrapped in a new CancellationException whose
     * cause is set to it.
     */
    public static final void cancelConsumer(zr.l_2 channel, Throwable cause) {
        CancellationException cancellationException;
        if (cause instanceof CancellationException) {
            cancellationException = (CancellationException) cause;
        } else {
            cancellationException = null;
        }
        if (cancellationException == null) {
            cancellationException = new CancellationException("Channel was consumed, consumer had failed");
            cancellationException.initCause(cause);
        }
        channel.cancel(cancellationException);
    }

    /**
     * An int[] is widened element by element into a new long[], so {1, -2} becomes {1L, -2L}. A
     * long[] is returned as the same array, so writes to the result change the input. Anything
     * else, including null, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int index = 0; index < ints.length; index++) {
                longs[index] = ints[index];
            }
            return longs;
        } else if (serializable instanceof long[]) {
            return (long[]) serializable;
        } else {
            return null;
        }
    }

    /**
     * A null iterable returns before any statement is prepared. One statement, prepared from
     * getTypeName(), is reused for all items: each non-null item is bound by encodeItem, then Y()
     * and reset() run before the next item. Null items are skipped without calling Y(). x_2.e
     * always receives the statement, together with the throwable on failure or null on success; a
     * failure propagates after x_2.e has run.
     */
    public void encodeAll(u8.a_2 connection, Iterable iterable) {
        if (iterable == null) {
            return;
        }
        u8.c_2 statement = connection.d0(getTypeName());
        try {
            for (Object item : iterable) {
                if (item != null) {
                    encodeItem(statement, item);
                    statement.Y();
                    statement.reset();
                }
            }
        } catch (Throwable thrown) {
            try {
                throw thrown;
            } finally {
                x_2.e(statement, thrown);
            }
        }
        x_2.e(statement, null);
    }

    /**
     * Subclasses bind one non-null item into the statement; encodeAll and encodeValue call it once
     * per item, before Y().
     */
    public abstract void encodeItem(u8.c_2 statement, Object item);

    /**
     * Single-item form of encodeAll. A null item returns early; otherwise one statement is
     * prepared, bound and passed to Y(), and x_2.e receives it with the failure or with null. No
     * reset is needed because the statement is not reused.
     */
    public void encodeValue(u8.a_2 connection, Object item) {
        if (item == null) {
            return;
        }
        u8.c_2 statement = connection.d0(getTypeName());
        try {
            encodeItem(statement, item);
            statement.Y();
        } catch (Throwable thrown) {
            try {
                throw thrown;
            } finally {
                x_2.e(statement, thrown);
            }
        }
        x_2.e(statement, null);
    }

    /**
     * Passed to connection.d0 to obtain the statement, once per encodeAll or encodeValue call.
     */
    public abstract String getTypeName();

    /**
     * Only the length is checked, so a null str throws NullPointerException from length(), unlike
     * checkNotEmpty, which rejects null with ValidationException; a string of one space passes.
     */
    public static void checkNotEmptyWithMessage(String str, String errorMessageIfEmpty) {
        if (str.length() == 0) {
            throw new ValidationException(errorMessageIfEmpty);
        }
    }

    /**
     * The message comes first and the condition second; a false condition throws
     * ValidationException carrying that message.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new ValidationException(message);
        }
    }

    public static void checkTrue(boolean condition) {
        if (!condition) {
            throw new ValidationException("Must be true");
        }
    }

    /**
     * Rebuilds a record from a file's name and stored JSON. The type comes from the first matching
     * prefix in the chain, or Unknown when none match, and the name is stored as is in field a.
     * When c0_2.f0 returns a JSON object, missing fields fall back: timestamp to 0, and
     * app_version, reason and callstack to null. feature_names is null unless it holds an array.
     * When c0_2.f0 returns null, only the name and type are set.
     */
    public static final mc.d_2 createLogEntry(File file) {
        mc.d_2 entry = new mc.d_2();
        String name = file.getName();
        entry.a = name;
        entry.b = name.startsWith("crash_log_") ? mc.b_2.CrashReport : name.startsWith("shield_log_") ? mc.b_2.CrashShield : name.startsWith("thread_check_log_") ? mc.b_2.ThreadCheck : name.startsWith("analysis_log_") ? mc.b_2.Analysis : name.startsWith("anr_log_") ? mc.b_2.AnrReport : mc.b_2.Unknown;
        JSONObject content = c0_2.f0(name);
        if (content != null) {
            entry.g = Long.valueOf(content.optLong("timestamp", 0L));
            entry.d = content.optString("app_version", null);
            entry.e = content.optString("reason", null);
            entry.f = content.optString("callstack", null);
            entry.c = content.optJSONArray("feature_names");
        }
        return entry;
    }

    public static void checkNotEmpty(String str) {
        if (str == null || str.length() == 0) {
            throw new ValidationException("String must not be empty");
        }
    }

    /**
     * Reads a serialized token. A version above 1 is rejected with FacebookException. A missing
     * version, token, expires_at, permissions, declined_permissions, last_refresh, source,
     * application_id or user_id makes its getter throw JSONException. Optional fields fall back:
     * no expired_permissions gives an empty list, no data_access_expiration_time gives Date(0),
     * and no graph_domain gives null.
     */
    public static rb.b_2 accessTokenFromJson(JSONObject json) {
        try {
            if (json.getInt("version") > 1) {
                throw new FacebookException("Unknown AccessToken serialization format.");
            }
            String token = json.getString("token");
            Date expiresAt = new Date(json.getLong("expires_at"));
            JSONArray permissions = json.getJSONArray("permissions");
            JSONArray declinedPermissions = json.getJSONArray("declined_permissions");
            JSONArray expiredPermissions = json.optJSONArray("expired_permissions");
            Date lastRefresh = new Date(json.getLong("last_refresh"));
            String sourceName = json.getString("source");
            // valueOf throws IllegalArgumentException for a source name that is not a constant of
            // rb.h_2.
            rb.h_2 source = rb.h_2.valueOf(sourceName);
            String applicationId = json.getString("application_id");
            String userId = json.getString("user_id");
            Date dataAccessExpiration = new Date(json.optLong("data_access_expiration_time", 0L));
            String graphDomain = json.optString("graph_domain", null);
            ArrayList permissionList = c0_2.c0(permissions);
            ArrayList declinedList = c0_2.c0(declinedPermissions);
            ArrayList expiredList = expiredPermissions == null ? new ArrayList<>() : c0_2.c0(expiredPermissions);
            // The constructor takes the ids before the permission lists and the dates after the
            // source, which differs from the order in which the fields are read.
            return new rb.b_2(token, applicationId, userId, permissionList, declinedList, expiredList, source, expiresAt, lastRefresh,
                    dataAccessExpiration, graphDomain);
        } catch (Throwable thrown) {
            // Every failure, checked or not, is rethrown unchanged through sneakyThrow, so callers
            // can receive a JSONException even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static final boolean isSameValue(long first, long second) {
        return first == second;
    }

    public static rb.b_2 currentAccessToken() {
        return rb.f_2.f.p().c;
    }

    /**
     * Below SDK 31 there is no distance to read here and 0 is returned; from 31 on, o4.c_2.b
     * supplies the value.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return o4.c_2.b(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * Inactive when there is no token or when the current time is strictly after the token's date
     * field a; a date equal to the current instant still counts as active.
     */
    public static boolean isCurrentAccessTokenActive() {
        rb.b_2 currentAccessToken = currentAccessToken();
        return (currentAccessToken == null || new Date().after(currentAccessToken.a)) ? false : true;
    }

    /**
     * True only when the scheme is content and the authority is media. A file URI, a content URI
     * with another authority, or null gives false. Both comparisons are case-sensitive.
     */
    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
        // the same throwable leaves unchanged. The RuntimeException return type exists only so
        // callers can write throw sneakyThrow(...); the method never returns.
        throw (T) thrown;
    }
}
