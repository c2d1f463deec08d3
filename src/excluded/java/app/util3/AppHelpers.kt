/*
 * Gathers several unrelated helpers behind one class that implements six interfaces. Its instance
 * methods write a GIF drawable's bytes to a file, report SOURCE as the encode strategy, parse the
 * first line of a stream and build typefaces for font requests. The companion builds calendar item
 * styles from a style resource, one-segment paths, weighted typefaces and view model providers.
 * Both typeface overrides go through createTypeface, and the two paths differ only in the family
 * name they pass.
 */
package app.util3

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.ColorStateList
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import androidx.lifecycle.a2_2
import androidx.lifecycle.c2_2
import androidx.lifecycle.e2_2
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

class AppHelpers(
    // The calendar item style that createItemStyle reads; the class's other roles leave it unset.
    val itemInsets: Rect? = null,
    val itemBackground: ColorStateList? = null,
    val itemTextColor: ColorStateList? = null,
    val itemStrokeColor: ColorStateList? = null,
    val itemStrokeWidth: Int = 0,
    val shapeAppearanceModel: oe.m_2? = null
): kotlin.coroutines.f_2, n6.n_2, oa.n_2, com.hbb20.c_2, d3.w_2,
    d3.x_2 {
    /**
     * Returns true only when the buffer write finishes. An IOException is logged, at warning level
     * if loggable, and gives false. A failed cast throws instead of returning false.
     */
    override fun e(`object`: Any?, file: File?, options: oa.k?): Boolean {
        val drawable = (`object` as qa.a0_2).get() as bb.d_2
        try {
            val decoder = drawable.a.b as bb.i_2
            // A read-only duplicate has its own position and limit, so writing from it leaves the
            // source buffer's position unchanged.
            val input = decoder.a.d.asReadOnlyBuffer()
            kb.b_2.d(input, file)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return false
    }

    override fun i(options: oa.k?): oa.c_2 {
        return oa.c_2.SOURCE
    }

    @Throws(IOException::class)
    override fun r(source: Uri?, reader: w5.g_2?): Any? {
        // Only the first line is read. A stream with no lines gives null to H.
        val bufferedReader = BufferedReader(InputStreamReader(reader))
        val firstLine = bufferedReader.readLine()
        return u5.q_2.H(firstLine)
    }

    /**
     * The font file is ignored. The typeface always comes from the sans-serif family with the
     * requested weight and italic setting.
     */
    override fun l(fontFile: d3.u_2,
               weight: d3.s_2, italicSetting: Int): Typeface {
        return Companion.createTypeface("sans-serif", weight, italicSetting)
    }

    /**
     * A null family makes createTypeface start from Typeface.DEFAULT.
     */
    override fun m(weight: d3.s_2, italicSetting: Int): Typeface {
        return Companion.createTypeface(null, weight, italicSetting)
    }

    @SuppressLint("PackageManagerGetSignatures")
    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager,
                      packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when no package of that name is installed.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Gives true only for i4.d_2 instances, so null gives false.
     */
    fun isCustomSpan(span: CharSequence?): Boolean {
        if (span is i4.d_2) return true
        return false
    }

    companion object {
        /**
         * 从指定资源ID解析布局样式
         * @param styleResId 样式资源ID
         */
        @JvmStatic
        fun createItemStyle(styleResId: Int, context: Context): AppHelpers {
            // The zero id is checked before any attributes are read.
            vb.i_2.g(
                styleResId != 0,
                "Cannot create a CalendarItemStyle with a styleResId of 0"
            )
            val a = context.obtainStyledAttributes(styleResId, nd.a_2.w)
            // The Rect takes indexes 0, 2, 1 and 3 as left, top, right and bottom, and each
            // missing attribute gives 0.
            val marginLeft = a.getDimensionPixelOffset(0, 0)
            val marginTop = a.getDimensionPixelOffset(2, 0)
            val marginRight = a.getDimensionPixelOffset(1, 0)
            val marginBottom = a.getDimensionPixelOffset(3, 0)
            val itemInsets = Rect(marginLeft, marginTop, marginRight, marginBottom)
            val itemBackground = xt.c_2.l(context, a, 4)
            val itemTextColor =
                xt.c_2.l(context, a, 9)
            val itemStrokeColor =
                xt.c_2.l(context, a, 7)
            val itemStrokeWidth = a.getDimensionPixelSize(8, 0)
            // Both resource ids default to 0 when their attribute is absent.
            val shapeAppearanceModel = oe.m_2.a(
                context,
                a.getResourceId(5, 0),
                a.getResourceId(6, 0)
            ).a()
            // The TypedArray is recycled after its last read and before the insets are checked.
            a.recycle()
            val style = AppHelpers(itemInsets, itemBackground, itemTextColor, itemStrokeColor,
                itemStrokeWidth, shapeAppearanceModel)
            // Each inset must be non-negative
            vb.i_2.h(itemInsets.left)
            vb.i_2.h(itemInsets.top)
            vb.i_2.h(itemInsets.right)
            vb.i_2.h(itemInsets.bottom)
            return style
        }

        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            // Equal end points give a zero-length segment.
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }

        /**
         * Create a [Typeface] from the provided family name.
         *
         * The family is always created with a normal style before the weight and italic
         * setting are applied.
         *
         * @param family The font family name, or null for the default typeface
         * @param weight The weight of the font
         * @param italicSetting 1 if the font is italics, 0 otherwise
         * @return The equivalent [Typeface] given the passed in parameters.
         */
        @JvmStatic
        fun createTypeface(
            family: String?, weight: d3.s_2,
            italicSetting: Int
        ): Typeface {
            // Only weight e with normal style and a null or empty family returns Typeface.DEFAULT
            // directly. Every other case builds a typeface.
            if (weight == d3.s_2.e && italicSetting == Typeface.NORMAL
            ) {
                if (family.isNullOrEmpty()) {
                    return Typeface.DEFAULT
                }
            }
            val baseFamily: Typeface =
                family?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT

            // Any italicSetting other than 1 gives an upright face. For example, 2 passes false.
            return Typeface.create(baseFamily, weight.a, italicSetting == 1)
        }

        @JvmStatic
        fun createViewModelProvider(owner: e2_2, factory: a2_2): c2_2{
            // Owners that supply their own creation extras use them. All other owners get
            // m5.a_2.b.
            val defaultCreationExtras =
                if (owner is androidx.lifecycle.w_2) {
                    owner.defaultViewModelCreationExtras
                } else {
                    m5.a_2.b
                }

            return c2_2(owner.viewModelStore, factory, defaultCreationExtras)
        }
    }
}
