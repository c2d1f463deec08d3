/*
 * Collects unrelated static helpers behind AppUtils, plus one instance method that animates a view
 * along an axis chosen by direction. drawExpandedSection runs two nested node call sequences, the
 * outer one with an optional header and divider and the inner one holding drawAnimatedContent and
 * drawToggleButton, and it repacks its own per-parameter bit flags into the layouts those callees
 * take. The suspend handlers take a pointer event from an e0_2 scope, notify an observer, follow
 * the drag through b0.g0_2.d and end with onStop, onCancel or h. The other helpers cover Room
 * query reuse, span replacement, JSON model config parsing and file download, image header probing
 * with stream rewinding, and packing floats into the low half of a Long.
 */
package rd

import app.coroutines.b0_2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.lifecycle.w1_2
import app.wiring.q2
import b1.j_2
import b1.n_2
import b1.o_2
import b1.s2_2
import b1.t_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bralador.bralador.ui.aggregated_architecture.survey.SurveyActivity
import e0.h_2
import e0.m2_2
import e0.w_2
import typography.AppColors
import typography.ThemeColors
import app.ui.compose.Dividers
import app.continuations.e0_2
import app.continuations.k
import app.continuations.r
import app.helpers.MediaControls
import kc.MediaHeader
import kotlin.jvm.internal.Ref
import l0.a1_2
import l0.f1_2
import o2.f_2
import org.json.JSONException
import org.json.JSONObject
import p1.m_2
import p1.p_2
import app.communityfeed.MediaItem
import w.l_2
import app.selection.r0_2
import app.selection.u_2
import w1.z_2
import y0.v_2
import java.io.File
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * direction picks axis and sign in animateOffset: 0 moves along Y, 1 along X with the offset
 * negated, and any other value along X as given.
 */
class AppUtils(@JvmField val direction: Int) {

    fun animateOffset(view: View, offset: Int): ViewPropertyAnimator {
        return when (direction) {
            0 -> view.animate().translationY(offset.toFloat())
            // With offset 40, direction 1 yields translationX of -40, while direction 2 yields
            // +40.
            1 -> view.animate().translationX((-offset).toFloat())
            else -> view.animate().translationX(offset.toFloat())
        }
    }

    companion object {
        @JvmField
        var instance: ou.e_2? = null

        @JvmField
        var initialized: Boolean = false

        @JvmStatic
        fun drawExpandedSection(
            modifier: p_2?,
            expandProgress: Float,
            isExpanded: Boolean,
            item: MediaItem,
            showHeader: Boolean,
            isSelected: Boolean,
            onValueChange: Function1<*, *>,
            onClick: Function0<*>?,
            onHeaderAction: Function0<*>?,
            composer: o_2,
            changed: Int
        ) {
            val composerImpl = composer as t_2
            composerImpl.c0(1592805463)
            // Each parameter owns a bit field, and the bit written depends on whether its
            // composerImpl check (c for the float, g for booleans, h for objects) returns true;
            // expandProgress, for example, adds 32 on true and 16 otherwise. Unlike the two
            // callees, every check runs regardless of what changed already holds, and or 6 always
            // sets bits 1 and 2.
            val dirty = changed or 6 or (if (composerImpl.c(expandProgress)) 32 else 16) or
                (if (composerImpl.g(isExpanded)) 256 else 128) or
                (if (composerImpl.h(item)) 2048 else 1024) or
                (if (composerImpl.g(showHeader)) 16384 else 8192) or
                (if (composerImpl.g(isSelected)) 131072 else 65536) or
                (if (composerImpl.h(onValueChange)) 1048576 else 524288) or
                (if (composerImpl.h(onClick)) 8388608 else 4194304) or
                (if (composerImpl.h(onHeaderAction)) 67108864 else 33554432)
            // Mask 0x2492493 keeps bits 0 and 1 plus the lowest bit of each parameter field, so
            // the masked value equals 0x2492492 when bit 0 of changed is clear and every check
            // took its else value (16, 128, 1024 and so on). Any other outcome passes true as the
            // second argument to S. When S returns false, the else branch calls V and keeps the
            // incoming modifier.
            val resultModifier: p_2?
            if (composerImpl.S(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                val backgroundColor = AppColors.mediaBackground
                val shape = z_2.b
                val base = m_2.a
                // resultModifier combines base with the mediaBackground color and the z_2.b shape;
                // it feeds the outer node and is also what the scope lambda at the end receives.
                resultModifier = z.o_2.d(base, backgroundColor, shape)
                val columnPolicy = w_2.a(h_2.c, p1.c_2.y, composerImpl, 0)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val columnModifier = p1.a_2.c(composerImpl, resultModifier)
                val factory = f_2.b
                // The e0 call, then k(factory) or o0 chosen by the S property, then the j_2 calls
                // with the f_2 setters form one call sequence. The inner node below repeats it
                // with its own policy, key hash, local map and modifier, and the two p(true) calls
                // near the end pair with these two e0 calls, inner first.
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = f_2.f
                j_2.B(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = f_2.e
                j_2.B(composerImpl, localMap, setLocalMap)
                val setKeyHash = f_2.g
                j_2.t(composerImpl, keyHash, setKeyHash)
                val initNode = f_2.h
                j_2.x(composerImpl, initNode)
                val setModifier = f_2.d
                j_2.B(composerImpl, columnModifier, setModifier)
                // Both branches call a0 and then p(false), each with its own key, so the calls
                // stay paired whether or not the header and divider are drawn.
                if (showHeader) {
                    composerImpl.a0(-1748858137)
                    // (dirty shr 21) and 0x70 moves the onHeaderAction field from bits 25 and 26
                    // down to bits 4 and 5 for the header call; 67108864 becomes 32.
                    MediaHeader.header(item.title, onHeaderAction, composerImpl, (dirty shr 21) and 0x70)
                    Dividers.divider(0.0f, 48, 5, ThemeColors.divider, composerImpl, null)
                    composerImpl.p(false)
                } else {
                    composerImpl.a0(-1748648639)
                    composerImpl.p(false)
                }
                // The inner node starts from plain base rather than resultModifier, so the color
                // and shape built into resultModifier are not passed to it again.
                val boxPolicy = e0.p_2.d(p1.c_2.a, false)
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.l()
                val boxModifier = p1.a_2.c(composerImpl, base)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.o0()
                }
                j_2.B(composerImpl, boxPolicy, setMeasurePolicy)
                j_2.B(composerImpl, boxLocalMap, setLocalMap)
                // e8.a_2.u takes the key hash, the key-hash setter and the init setter together,
                // in place of the separate j_2.t and j_2.x calls used for the outer node.
                e8.a_2.u(boxKeyHash, composerImpl, setKeyHash, composerImpl, initNode)
                j_2.B(composerImpl, boxModifier, setModifier)
                val shifted = dirty shr 9
                // Flags are repacked into drawAnimatedContent's layout: dirty and 0x70 keeps
                // expandProgress at bits 4 to 6, (dirty shr 3) and 0x380 moves item from bits 10
                // to 12 to 7 to 9, and dirty shr 9 moves onValueChange from bits 19 to 21 into
                // 0x1c00 and onClick from 22 to 24 into 0xe000. For example, item's 2048 becomes
                // 256 and onClick's 8388608 becomes 16384.
                drawAnimatedContent(
                    null,
                    expandProgress,
                    item,
                    onValueChange,
                    onClick,
                    composerImpl,
                    (dirty and 0x70) or ((dirty shr 3) and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000)
                )
                // The button gets !isExpanded, so an expanded section passes false. Its content is
                // built by j1.j_2.c from an am.f_2 that captures isSelected, item, onValueChange
                // and onClick, and the fixed flag 384 is passed instead of bits taken from dirty.
                drawToggleButton(
                    null,
                    !isExpanded,
                    j1.j_2.c(-623180773, am.f_2(isSelected, item, onValueChange, onClick), composerImpl),
                    composerImpl,
                    384
                )
                composerImpl.p(true)
                composerImpl.p(true)
            } else {
                // On this path none of the node calls above run, and resultModifier keeps the
                // caller's modifier.
                composerImpl.V()
                resultModifier = modifier
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // When t returns a scope, its d receives an xl.i_2 built from the same arguments
                // and the original changed value, not dirty, with resultModifier in the modifier
                // position.
                scope.d = xl.i_2(
                    resultModifier,
                    expandProgress,
                    isExpanded,
                    item,
                    showHeader,
                    isSelected,
                    onValueChange,
                    onClick,
                    onHeaderAction,
                    changed
                )
            }
        }

        /**
         * Called from drawExpandedSection with a null modifier. It builds a node whose modifier
         * carries an alpha state labelled expandedAlphaAnimation, then places the image and
         * MediaControls inside it.
         */
        @JvmStatic
        fun drawAnimatedContent(
            modifier: p_2?,
            expandProgress: Float,
            item: MediaItem,
            onValueChange: Function1<*, *>?,
            onClick: Function0<*>?,
            composer: o_2,
            changed: Int
        ) {
            val composerImpl = composer as t_2
            composerImpl.c0(-1961860740)
            // Unlike drawExpandedSection, a field is computed only when the caller left it zero. A
            // caller passing 0x100 for item, for example, skips the h(item) check and keeps that
            // value.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.c(expandProgress)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(item)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(onValueChange)) 2048 else 1024)
            }
            val flags = if ((changed and 0x6000) == 0) dirty or (if (composerImpl.h(onClick)) 16384 else 8192) else dirty
            val resultModifier: p_2?
            if (composerImpl.S(flags and 1, (flags and 0x2493) != 9362)) {
                // ((flags shr 3) and 0xe) moves the expandProgress field from bits 4 and 5 to bits
                // 1 and 2, so 32 becomes 4, and 0xc00 is then or-ed in.
                val alphaState = x.e_2.b(
                    expandProgress,
                    null,
                    "expandedAlphaAnimation",
                    composerImpl,
                    ((flags shr 3) and 0xe) or 0xc00,
                    22
                )
                // base is the starting modifier for both the image node and the controls. In the
                // chain below, an alpha of 0.25 becomes 0 while 0.31 passes unchanged, and the
                // last argument is 1.9 divided by expandProgress: progress 1.0 gives 1.9 and 0.5
                // gives 3.8.
                val base = m_2.a
                // Low alpha values are hidden completely
                val imageModifier = e0.c_2.j(
                    t1.g_2.a(
                        m2_2.b(base, 1.0f),
                        if ((alphaState.value as Number).toFloat() <= 0.3f) 0.0f else (alphaState.value as Number).toFloat()
                    ),
                    1.9f / expandProgress
                )
                val boxPolicy = e0.p_2.d(p1.c_2.a, false)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val boxModifier = p1.a_2.c(composerImpl, imageModifier)
                val factory = f_2.b
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.o0()
                }
                j_2.B(composerImpl, boxPolicy, f_2.f)
                j_2.B(composerImpl, localMap, f_2.e)
                j_2.t(composerImpl, keyHash, f_2.g)
                j_2.x(composerImpl, f_2.h)
                j_2.B(composerImpl, boxModifier, f_2.d)
                val fillModifier = m2_2.c
                val imageUrl = item.imageUrl
                val center = p1.c_2.e
                // The value from P is compared with the n_2.a marker. Only on a match is a new
                // x.n1_2(15) built and handed to l0, so no callback is built on passes where P
                // returns something else.
                var onImageState = composerImpl.P()
                if (onImageState === n_2.a) {
                    onImageState = x.n1_2(15)
                    composerImpl.l0(onImageState)
                }
                val imageStateCallback = onImageState as Function1<*, *>
                // The image comes from item.imageUrl, drawn with m2_2.c, center alignment,
                // m2.h_2.a and the callback above. Both int arguments are fixed rather than
                // derived from flags.
                com.bumptech.glide.d_2.c(
                    fillModifier,
                    imageUrl,
                    null,
                    null,
                    m2.h_2.a,
                    center,
                    imageStateCallback,
                    composerImpl,
                    14352390,
                    28
                )
                val bottomAlignment = p1.c_2.t
                val controlsModifier = e0.t_2.b.e(base, bottomAlignment)
                val controlsColor = AppColors.mediaControls
                val contentColor = (composerImpl.j(y0.x_2.a) as v_2).b
                // The flags are spread back out for MediaControls. shl 3 moves item from bits 7 to
                // 9 to 10 to 12, and shl 9 moves onValueChange from 10 to 12 to 19 to 21 and
                // onClick from 13 to 15 to 22 to 24, with 0x6180 or-ed in unchanged. For example,
                // item's 256 becomes 2048.
                val shifted = flags shl 9
                MediaControls.controls(
                    controlsModifier,
                    expandProgress,
                    true,
                    item,
                    controlsColor,
                    contentColor,
                    onValueChange,
                    onClick,
                    composerImpl,
                    (flags and 0x70) or 0x6180 or ((flags shl 3) and 0x1c00) or (0x380000 and shifted) or (shifted and 0x1c00000),
                    0
                )
                composerImpl.p(true)
                // On the run path resultModifier becomes base, so the lambda set at the end gets
                // base rather than the caller's modifier; xl.j_2 captures the original changed,
                // not flags.
                resultModifier = base
            } else {
                composerImpl.V()
                resultModifier = modifier
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = xl.j_2(resultModifier, expandProgress, item, onValueChange, onClick, changed)
            }
        }

        /**
         * Passes visible, base, enter and exit from w.x_2, and content wrapped through gp.a_2, to
         * l_2.d; drawExpandedSection supplies !isExpanded as visible.
         */
        @JvmStatic
        fun drawToggleButton(
            modifier: p_2?,
            visible: Boolean,
            content: j1.e_2?,
            composer: o_2,
            changed: Int
        ) {
            val composerImpl = composer as t_2
            composerImpl.c0(-50491537)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(visible)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 256 else 128)
            }
            var resultModifier = modifier
            // Mask 0x93 keeps bits 0, 1, 4 and 7. The result is 0x92 when bit 0 is clear and both
            // visible and content took their else values 16 and 128.
            if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
                val enter = w.x_2.b()
                val exit = w.x_2.c()
                val animatedContent = j1.j_2.c(-626338921, gp.a_2(content, 1), composerImpl)
                val base = m_2.a
                // (dirty shr 3) and 0xe moves visible from bits 4 and 5 down to 1 and 2. (dirty
                // shl 3) and 0x70 lifts bits 1 to 3 of dirty, which or 6 always partly sets, into
                // bits 4 to 6. 0x30d80 is or-ed in as is.
                l_2.d(
                    visible,
                    base,
                    enter,
                    exit,
                    null,
                    animatedContent,
                    composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30d80 or ((dirty shl 3) and 0x70),
                    16
                )
                resultModifier = base
            } else {
                composerImpl.V()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = am.m_2(resultModifier, visible, content, changed)
            }
        }

        /** Builds a rect from a packed offset and a packed size (x in the high 32 bits, y in the low 32 bits). */
        @JvmStatic
        fun toRect(offset: Long, size: Long): v1.c_2 {
            val xBits = (offset shr 32).toInt()
            val left = java.lang.Float.intBitsToFloat(xBits)
            val yBits = (offset and 0xffffffffL).toInt()
            val top = java.lang.Float.intBitsToFloat(yBits)
            // The x and y bits are decoded a second time for the right and bottom edges, which add
            // the width and height from size. Offset (10, 20) with size (5, 6) yields left 10, top
            // 20, right 15 and bottom 26.
            val x = java.lang.Float.intBitsToFloat(xBits)
            val right = java.lang.Float.intBitsToFloat((size shr 32).toInt()) + x
            val y = java.lang.Float.intBitsToFloat(yBits)
            val bottom = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt()) + y
            return v1.c_2(left, top, right, bottom)
        }

        /**
         * Reads events through scope.c with j2.l_2.Main and returns the first one in which r.a
         * holds for every change. An event with no changes is returned at once, and a single
         * failing change makes it read the next event and rescan from index 0.
         */
        @JvmStatic
        suspend fun waitForPointersUp(scope: e0_2): k {
            var event = scope.c(j2.l_2.Main)
            while (true) {
                val changes = event.a
                val size = changes.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        return event
                    }
                    if (!r.a(changes[index])) {
                        event = scope.c(j2.l_2.Main)
                        break
                    }
                    index++
                }
            }
        }

        @JvmStatic
        suspend fun handleLongPressDrag(scope: e0_2, observer: f1_2, event: k, clickCount: Int) {
            try {
                val down = event.a.first()
                val pointerId = down.a
                // clickCount 3 or more selects u_2.f, and 1 or 2 selects u_2.e.
                observer.b(down.c, if (clickCount > 2) u_2.f else u_2.e)
                val dragOffset = Ref.LongRef()
                // Starts out as an unspecified offset
                dragOffset.element = 9205357640488583168L
                val timeout = scope.h().b()
                // scope.m runs the q2 with the timeout from scope.h().b(); a null result is
                // treated as Timeout.
                var result = scope.m(timeout, q2(pointerId, dragOffset, null)) as w0.i_2?
                if (result == null) {
                    result = w0.i_2.Timeout
                }
                // Cancel and Up end here. Timeout and Drag both fall through to drag tracking, but
                // only Drag passes the offset that q2 left in dragOffset to observer.d.
                if (result == w0.i_2.Cancel) {
                    observer.onCancel()
                    return
                }
                if (result == w0.i_2.Up) {
                    observer.onStop()
                    return
                }
                if (result == w0.i_2.Drag) {
                    observer.d(dragOffset.element)
                }
                // b0.g0_2.d follows pointerId with a1_2(observer, 2). A true result calls a() on
                // each change where r.c holds and then onStop, and false calls onCancel.
                val dragged = b0.g0_2.d(scope, pointerId, a1_2(observer, 2))
                if (dragged) {
                    val changes = scope.f.E.a
                    val size = changes.size
                    for (index in 0 until size) {
                        val change = changes[index]
                        if (r.c(change)) {
                            change.a()
                        }
                    }
                    observer.onStop()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        @JvmStatic
        fun acquire(argCount: Int, sql: String): androidx.room.a1_2 {
            val pool = androidx.room.a1_2.u
            synchronized(pool) {
                val entry = pool.ceilingEntry(argCount)
                if (entry != null) {
                    pool.remove(entry.key)
                    val query: androidx.room.a1_2 = entry.value
                    query.b = sql
                    query.t = argCount
                    return query
                }
            }
            val query = androidx.room.a1_2(argCount)
            query.b = sql
            query.t = argCount
            return query
        }

        @JvmStatic
        fun setUniqueSpan(spannable: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            val type = span.javaClass
            for (span2 in spannable.getSpans(start, end, type)) {
                if (spannable.getSpanStart(span2) != start || spannable.getSpanEnd(span2) != end) {
                    continue
                }
                if (spannable.getSpanFlags(span2) == 33) {
                    spannable.removeSpan(span2)
                }
            }
            spannable.setSpan(span, start, end, 33)
        }

        /**
         * Both bounds are inclusive: lengths 3 and 30 pass, while 2 and 31 fail.
         */
        @JvmStatic
        fun isValidLength(key: String): Boolean =
            key.length in 3..30

        @JvmStatic
        fun parseConfig(json: JSONObject?): fc.e_2? {
            var config: fc.e_2? = null
            if (json == null) {
                return null
            }
            try {
                val useCase = json.getString("use_case")
                val assetUri = json.getString("asset_uri")
                // optString with a null fallback leaves rulesUri null when the key is absent.
                val rulesUri = json.optString("rules_uri", null)
                val versionId = json.getInt("version_id")
                val owner = fc.g_2.a
                val thresholds = json.getJSONArray("thresholds")
                val crashingObjects = pc.a_2.a
                var thresholdValues: FloatArray? = null
                // Parsing is skipped once the crash shield has flagged the owner
                if (!crashingObjects.contains(fc.g_2::class.java)) {
                    try {
                        if (!crashingObjects.contains(owner) && thresholds != null) {
                            try {
                                val values = FloatArray(thresholds.length())
                                thresholdValues = values
                                val length = thresholds.length()
                                for (i in 0 until length) {
                                    try {
                                        val value = thresholds.getString(i)
                                        // Text that toFloat rejects throws NumberFormatException,
                                        // which skips the inner catch. The surrounding Throwable
                                        // catch reports it to pc.a_2.a with owner and drops all
                                        // thresholds, so ["0.5", "x"] yields null thresholds while
                                        // the config is still built.
                                        values[i] = value.toFloat()
                                    } catch (e: JSONException) {
                                        // an unreadable entry stays 0
                                    }
                                }
                            } catch (e: Throwable) {
                                pc.a_2.a(e, owner)
                                thresholdValues = null
                            }
                        } else {
                            thresholdValues = null
                        }
                    } catch (e: Throwable) {
                        pc.a_2.a(e, fc.g_2::class.java)
                        thresholdValues = null
                    }
                } else {
                    thresholdValues = null
                }
                // requireNonNull throws NullPointerException for a null useCase or assetUri, and
                // the outer catch turns that into a null result too.
                config = fc.e_2(
                    Objects.requireNonNull(useCase),
                    Objects.requireNonNull(assetUri),
                    rulesUri,
                    versionId,
                    thresholdValues
                )
            } catch (e2: Exception) {
            }
            return config
        }

        @JvmStatic
        fun downloadModelFile(model: fc.e_2, modelLoaderList: ArrayList<*>) {
            val name = model.a
            val version = model.d
            val directory = fc.i_2.a()
            if (directory != null) {
                val files = directory.listFiles()
                if (files != null && files.size != 0) {
                    val str = "${name}_$version"
                    for (file in files) {
                        val name2 = file.name
                        if (name2.startsWith(name) && !name2.startsWith(str)) {
                            file.delete()
                        }
                    }
                }
            }
            val fileName = "${name}_$version"
            val assetUri = model.b
            val callback = a6.p_2(modelLoaderList, 13)
            val file = File(fc.i_2.a(), fileName)
            if (assetUri != null && !file.exists()) {
                ec.m_2(assetUri, file, callback).execute()
                return
            }
            callback.d(file)
        }

        @JvmStatic
        fun extractError(result: b0_2): Throwable? =
            ((result.a as? a8.n1_2) ?: (result.c as? a8.n1_2) ?: (result.b as? a8.n1_2))?.b

        @JvmStatic
        fun createSurveyIntent(context: Context, bundle: Bundle): Intent =
            Intent(context, SurveyActivity::class.java).putExtras(bundle)

        @JvmStatic
        fun getOrientation(list: List<*>, inputStream: InputStream?, arrayPool: ra.f_2): Int {
            var orientation = -1
            if (inputStream == null) {
                return -1
            }
            // A stream without mark support is wrapped in xa.y_2 with arrayPool, so every parser
            // can be rewound.
            val rewindingStream = if (inputStream.markSupported()) inputStream else xa.y_2(inputStream, arrayPool)
            // The read limit 5 shl 20 is 5,242,880 bytes, which is how far a parser may read while
            // reset still returns to the mark.
            rewindingStream.mark(5 shl 20)
            val size = list.size
            for (index in 0 until size) {
                val parser = list[index] as oa.f_2
                val parsed: Int
                try {
                    parsed = parser.e(rewindingStream, arrayPool)
                } finally {
                    // reset in finally returns to the mark even when e throws, so the next parser
                    // starts from the same bytes; the exception itself still propagates.
                    rewindingStream.reset()
                }
                if (parsed != -1) {
                    orientation = parsed
                    break
                }
            }
            return orientation
        }

        @JvmStatic
        fun packDouble(d: Double): Long {
            // Narrowing to float can round (0.1 becomes the nearest float). 4294967296 is 1 shl
            // 32, which packFloat places above the value bits.
            return packFloat(d.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun packInt(i: Int): Long {
            // Ints beyond 2^24 in magnitude may round: 16777217 packs as 16777216.
            return packFloat(i.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun getImageType(list: List<*>, inputStream: InputStream?, arrayPool: ra.f_2): ImageType {
            val imageType = ImageType.UNKNOWN
            if (inputStream == null) {
                return imageType
            }
            val rewindingStream = if (inputStream.markSupported()) inputStream else xa.y_2(inputStream, arrayPool)
            rewindingStream.mark(5 shl 20)
            var imageType2: ImageType
            for (parser in list) {
                try {
                    imageType2 = (parser as oa.f_2).b(rewindingStream)
                } finally {
                    rewindingStream.reset()
                }
                if (imageType2 != imageType) {
                    return imageType2
                }
            }
            return imageType
        }

        @JvmStatic
        fun getImageTypeFromBuffer(list: List<*>, byteBuffer: ByteBuffer?): ImageType {
            val imageType = ImageType.UNKNOWN
            if (byteBuffer == null) {
                return imageType
            }
            var imageType2: ImageType
            for (parser in list) {
                try {
                    // The finally resets the position to 0 after each parser, not to where it
                    // stood on entry, so a buffer passed in at position 8 leaves at 0.
                    imageType2 = (parser as oa.f_2).a(byteBuffer)
                } finally {
                    (byteBuffer as Buffer).position(0)
                }
                if (imageType2 != imageType) {
                    return imageType2
                }
            }
            return imageType
        }

        @JvmStatic
        fun indexOfPowerOfTwo(i: Int): Int = when (i) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> {
                // Any other value, such as 3 or 1024, passes this message to te.v_2.j and yields 0
                // if that call returns.
                te.v_2.j("type needs to be >= FIRST and <= LAST, type=$i")
                0
            }
        }

        /**
         * Works on the r0_2 held in observer.d, follows the drag of the first change, and calls
         * observer.h when the drag part finishes or throws. Either branch returns with no observer
         * call when its start condition fails.
         */
        @JvmStatic
        suspend fun handleMouseSelection(scope: e0_2, observer: db.p_2, clickCounter: a4.d_2, event: k) {
            val none = u_2.d
            val down = event.a[0]
            // Bit 1 of the event flags starts an extending selection
            if ((event.e and 1) != 0) {
                // The test above is on the lowest bit, value 1. This branch needs manager.d and
                // its d() result to be non-null and manager.k() to be true before it calls j with
                // false and u_2.d.
                val position = down.c
                val manager = observer.d as r0_2
                val state = manager.d
                val started: Boolean
                if (state != null && state.d() != null && manager.k()) {
                    manager.t = -1
                    val requester = manager.l
                    if (requester != null) {
                        u1.s_2.a(requester)
                    }
                    observer.j(manager.n(), position, false, u_2.d)
                    started = true
                } else {
                    started = false
                }
                if (!started) {
                    return
                }
                try {
                    // In this branch the down change gets a() before tracking, and after a true
                    // drag result every change where r.c holds gets a() with no further condition.
                    down.a()
                    val dragged = b0.g0_2.d(scope, down.a, uh.d_2(observer, 5))
                    if (dragged) {
                        val changes = scope.f.E.a
                        val size = changes.size
                        for (index in 0 until size) {
                            val change = changes[index]
                            if (r.c(change)) {
                                change.a()
                            }
                        }
                    }
                } finally {
                    observer.h()
                }
            } else {
                // clicks 1 gives u_2.d, 2 gives u_2.e, and any other count, 0 or 3 and up, gives
                // u_2.f.
                val clicks = clickCounter.b
                val adjustment = if (clicks != 1) {
                    if (clicks != 2) u_2.f else u_2.e
                } else {
                    none
                }
                val position = down.c
                val manager = observer.d as r0_2
                val started: Boolean
                // Besides k() and a non-null manager.d?.d(), the text from manager.n() must be
                // non-empty.
                if (manager.k() && manager.n().a.b.length != 0 && manager.d?.d() != null) {
                    val requester = manager.l
                    if (requester != null) {
                        u1.s_2.a(requester)
                    }
                    // o is set before j receives it as the position, and t is reset to -1 as in
                    // the extending branch.
                    manager.o = position
                    manager.t = -1
                    started = true
                    manager.h(true)
                    val range = observer.j(manager.n(), manager.o, true, adjustment)
                    // For two or more clicks, the range j returns is stored in observer.c through
                    // z2.p0_2 and observer.b is set to true.
                    if (clicks >= 2) {
                        observer.b = true
                        observer.c = z2.p0_2(range)
                    }
                } else {
                    started = false
                }
                if (!started) {
                    return
                }
                try {
                    val consumeOnEnd = kotlin.jvm.internal.e0_2(0)
                    // consumeOnEnd starts true unless clicks is 1. The w1_2 handler gets the same
                    // holder, and after a true drag result changes go to a() only if its a is true
                    // at that point.
                    consumeOnEnd.a = adjustment != none
                    val dragged = b0.g0_2.d(scope, down.a, w1_2(observer, adjustment, consumeOnEnd, 13))
                    if (dragged && consumeOnEnd.a) {
                        val changes = scope.f.E.a
                        val size = changes.size
                        for (index in 0 until size) {
                            val change = changes[index]
                            if (r.c(change)) {
                                change.a()
                            }
                        }
                    }
                } finally {
                    observer.h()
                }
            }
        }

        /** Packs a float value into the low 32 bits together with the given unit type bits. */
        @JvmStatic
        fun packFloat(value: Float, unitType: Long): Long {
            // Masking with 0xffffffffL drops the sign extension of negative raw bits, so -1.0f
            // contributes 0xBF800000 without touching unitType. packFloat(1.5f, 1 shl 32) yields
            // 0x13FC00000.
            return unitType or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun closeGroupsUntil(writer: s2_2, applier: b1.c_2, index: Int) {
            while (true) {
                val parent = writer.v
                if (index > parent && index < writer.u_3 || parent == 0 && index == 0) {
                    return
                }
                writer.M()
                if (writer.y(writer.v)) {
                    applier.j()
                }
                writer.j()
            }
        }

        @JvmStatic
        fun report(message: String) {
            // report("x") prints "SLF4J: x" to standard error.
            System.err.println("SLF4J: $message")
        }

        /**
         * Calls observer.b with u_2.e only after b0.g0_2.b yields a change and the value from
         * v1.b_2.d then v1.b_2.c for down.c and that change's position is below the slop from
         * g0_2.f(scope.h(), down.i). Otherwise it returns with no observer call.
         */
        @JvmStatic
        suspend fun handleTouchDrag(scope: e0_2, observer: f1_2, event: k) {
            try {
                val down = event.a.first()
                val slopChange = b0.g0_2.b(scope, down.a) ?: return
                val position = slopChange.c
                val touchSlop = b0.g0_2.f(scope.h(), down.i)
                if (!(v1.b_2.c(v1.b_2.d(down.c, position)) < touchSlop)) {
                    return
                }
                observer.b(position, u_2.e)
                // Tracking uses slopChange.a, not down.a. A true result calls a() on each change
                // where r.c holds and ends with onStop, and false ends with onCancel.
                val dragged = b0.g0_2.d(scope, slopChange.a, a1_2(observer, 1))
                if (dragged) {
                    val changes = scope.f.E.a
                    val size = changes.size
                    for (index in 0 until size) {
                        val change = changes[index]
                        if (r.c(change)) {
                            change.a()
                        }
                    }
                    observer.onStop()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                // onCancel runs before the rethrow, so the observer is told while the coroutine
                // still ends as cancelled.
                observer.onCancel()
                throw e
            }
        }
    }
}
