/*
 * Top-level helpers for several unrelated jobs: Compose legend and layout pieces, Koin lookups of
 * Application and Context, pointer-gesture loops, emoji font provider discovery, math, UUID and
 * version utilities, attribution identifier lookup, activity intents, shadow elevation and saved
 * cloud bridge settings. Most functions stand alone. execute repeats a block and then calls
 * whenever until every pointer is lifted. getAttributionIdentifiers calls isPlayServicesAvailable
 * before each of its two Play Services lookups, and it reads and refreshes a static cache in
 * kc.c_2.f. setBackgroundElevation and updateShadow act only on views whose background is an
 * oe.i_2.
 */
package app.support2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.util.fastAny

import app.dimens.LegendMarkerHeight
import app.dimens.LegendMarkerSpacing
import app.dimens.LegendMarkerWidth
import app.layout.ContentMeasurePolicy
import survey.WebSurveyDisplayData
import app.theme.LegendTextColor
import app.theme.legendLabel
import window.embedding.IntTriple

import com.facebook.FacebookException
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import com.bralador.bralador.ui.aggregated_architecture.survey.web.WebSurveyActivity

import java.io.File
import java.util.Collections
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

import org.koin.core.error.NoDefinitionFoundException

var flag: Boolean = false

/**
 * asList wraps the vararg array without copying it, so the list passed to d3.l_2 is backed by that
 * array.
 */
fun merge(vararg fonts: d3.z_2): d3.l_2 {
    return d3.l_2(fonts.asList())
}

@Composable
fun styledText(color: Color, text: String) {
    // One legend entry: a filled rectangle marker, a fixed gap, then the label, centered
    // vertically so the marker lines up with the text.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.width(LegendMarkerWidth).height(LegendMarkerHeight).background(color, RectangleShape))
        Spacer(Modifier.width(LegendMarkerSpacing))
        Text(text, color = LegendTextColor, style = MaterialTheme.typography.legendLabel)
    }
}

@Composable
fun wrapContent(modifier: Modifier, content: @Composable () -> Unit) {
    // remember hands back the same policy instance on every recomposition, so Layout always
    // receives an unchanged measure policy.
    val measurePolicy = remember { ContentMeasurePolicy }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * Only NoDefinitionFoundException is turned into c_2 with a hint to call androidContext(); a
 * ClassCastException from the cast below is not caught and propagates.
 */
fun resolveApplication(scope: fu.a_2): Application {
    return try {
        val tryDiscover = scope.b(null, null, Application::class)
        tryDiscover as Application
    }
    catch (noDefEx: NoDefinitionFoundException) {
        throw androidx.concurrent.futures.c_2(
            "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.",
            2
        )
    }
}

/**
 * Same lookup as resolveApplication, but for a Context binding.
 */
fun resolveContext(scope: fu.a_2): Context {
    return try {
        val tryDiscover = scope.b(null, null, Context::class)
        tryDiscover as Context
    }
    catch (noDefEx: NoDefinitionFoundException) {
        throw androidx.concurrent.futures.c_2(
            "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
            2
        )
    }
}


/**
 * The completer and the future point at each other before the completion callback is registered,
 * so the callback can complete the future through the completer.
 */
fun toListenableFuture(deferred : xr.j0_2) : androidx.concurrent.futures.m_2 {
    val completer = androidx.concurrent.futures.k()
    completer.c = androidx.concurrent.futures.o_2()
    val future = androidx.concurrent.futures.m_2(completer)
    completer.b = future
    completer.a = e8.a_2::class.java
    try {
        // If registering the callback throws, the future is failed with that exception and is
        // still returned rather than rethrowing.
        deferred.invokeOnCompletion(e8.b_2(0x0, completer, deferred));
        completer.a = "Deferred.asListenableFuture";
    } catch (e: Exception) {
        future.b.setException(e)
    }
    return future;
}

// Suspends until no pointer of the current event is pressed any more.
suspend fun AwaitPointerEventScope.whenever(pass: PointerEventPass) {
    // Only the current event is checked first, so if nothing is pressed the function returns at
    // once without awaiting a new event.
    if (currentEvent.changes.fastAny { it.pressed }) {
        // Each further event on the given pass is awaited until none of its changes is still
        // pressed.
        do {
            val event = awaitPointerEvent(pass)
        } while (event.changes.fastAny { it.pressed })
    }
}


suspend fun PointerInputScope.execute(block: suspend AwaitPointerEventScope.() -> Unit) {
    // The caller's context is captured before entering the pointer scope, and the loop checks it
    // each round so that cancellation ends the loop.
    val currentContext = coroutineContext
    awaitPointerEventScope {
        while (currentContext.isActive) {
            block()
            // Waiting on the Final pass until every pointer is up means the next run of block
            // starts from a fresh press rather than from the same gesture.
            whenever(PointerEventPass.Final)
        }
    }
}

fun createEmojiConfig(context: Context): c5.u_2? {
    // On API 28 and above c5.c_2 is used, otherwise oe.f_2; the chosen object's f supplies the
    // provider's signatures.
    val emojiCompatHelper: oe.f_2 = if (Build.VERSION.SDK_INT >= 28) c5.c_2() else oe.f_2()
    val pm = context.getPackageManager()
    vb.i_2.i(pm, "Package manager required to locate emoji font provider")
    val providerIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    var provider: ProviderInfo? = null
    val res: List<ResolveInfo> = pm.queryIntentContentProviders(providerIntent, 0)
    for (info in res) {
        val candProvider = info.providerInfo
        if (candProvider == null) {
            continue
        }

        // provider is required to be a system app
        val applicationInfo = candProvider.applicationInfo
        // Both masked flags must equal FLAG_SYSTEM, so only a provider from a system app is
        // chosen; the first such match ends the search.
        if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == (ApplicationInfo.FLAG_SYSTEM)) {
            provider = candProvider
            break
        }
    }

    var emojiConfig: g4.c_2? = null
    if (provider != null) {
        try {
            val providerAuthority = provider.authority
            val providerPackage = provider.packageName
            val packageName = providerPackage
            val sigs: Array<Signature> = emojiCompatHelper.f(pm, packageName)
            val sigSet: MutableList<ByteArray> = ArrayList();
             // Each signature becomes one byte array, and all of them go into a single list,
             // wrapped below in singletonList as one certificate set.
             for (signature in sigs) {
                 sigSet.add(signature.toByteArray())
             }
            emojiConfig = g4.c_2(Collections.singletonList(sigSet), providerAuthority, providerPackage, "emojicompat-emoji-font", null, null)
        } catch (e: PackageManager.NameNotFoundException) {
            // If the provider package cannot be found, the error is logged and the function
            // returns null, exactly as when no provider matched.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            emojiConfig = null
        }
    }
    return if (emojiConfig != null) c5.u_2(c5.t_2(context, emojiConfig)) else null
}

fun createLoader(type: Int): sb.m_2 {
    // Type 0 and any unknown value give oe.k; only 1 selects oe.e_2, so createLoader(5) returns
    // oe.k.
    return when (type) {
        0 -> oe.k()
        1 -> oe.e_2()
        else -> oe.k()
    }
}

fun getDataStoreFile(context: Context, fileName: String): File {
    // The application context is used, so any Context yields the same directory, e.g. fileName
    // "settings.pb" maps to <filesDir>/datastore/settings.pb.
    return File(context.getApplicationContext().getFilesDir(), "datastore/$fileName");
}

fun enumEntries(entries: Array<Enum<*>>): fr.b_2 {
    return fr.b_2(entries)
}

// Cube root: bit-level initial estimate refined by two Newton iterations.
fun cbrt(x : Float) : Float {
    // The float's raw bits, divided by three and offset by a fixed constant, give a rough starting
    // estimate.
    var firstGuess : Float = Float.fromBits(((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // One Newton step for y³ = x: y − (y − x/y²)/3, with 0.33333334f as the float nearest 1/3; for
    // x = 8 and y = 2.1, x/y² ≈ 1.814, so y becomes ≈ 2.005.
    firstGuess = firstGuess - (firstGuess - x / (firstGuess * firstGuess)) * 0.33333334f
    return firstGuess - (firstGuess - x / (firstGuess * firstGuess)) * 0.33333334f;
}

// Random version 4 UUID.
fun generateUuid(): String {
    val randomBytes = ByteArray(16)
    wr.a_2.a.nextBytes(randomBytes)
    // The high nibble of byte 6 is forced to 4, marking version 4, e.g. 0xA7 becomes 0x47.
    randomBytes[6] = (randomBytes[6].toInt() and 0x0F or 0x40).toByte()
    // The top two bits of byte 8 are forced to 10, the RFC 4122 variant, e.g. 0xFF becomes 0xBF.
    randomBytes[8] = (randomBytes[8].toInt() and 0x3F or 0x80).toByte()
    // s is given offsets 0 and 8, so the first eight bytes form hBits and the last eight form
    // lBits.
    val hBits = df.a_2.s(0, randomBytes)
    val lBits = df.a_2.s(8, randomBytes)
    return (if (hBits == 0L && lBits == 0L) {
        wr.b_2.c
    } else {
        wr.b_2(hBits, lBits)
    }).toString()
}


public fun getAttributionIdentifiers(
    context: Context
): kc.c_2? {
    var attributionIdentifiers: kc.c_2? = null
    // Advertising id through the Play Services client, looked up by reflection.
    try {
        // The advertising info is reached through reflection; if K or J finds nothing or R returns
        // null, identifiers stay null and the fallback below runs.
        if (isPlayServicesAvailable(context)) {
            val getAdvertisingInfoMethod = kc.c0_2.K(
                "com.google.android.gms.ads.identifier.AdvertisingIdClient",
                "getAdvertisingIdInfo",
                Context::class.java
            )
            if (getAdvertisingInfoMethod != null) {
                val advertisingInfoObj: Any? = kc.c0_2.R(
                    null, getAdvertisingInfoMethod, context
                )
                if (advertisingInfoObj != null) {
                    val getIdMethod = kc.c0_2.J(
                        advertisingInfoObj.javaClass, "getId"
                    )
                    val isTrackingLimitedMethod = kc.c0_2.J(
                        advertisingInfoObj.javaClass, "isLimitAdTrackingEnabled"
                    )
                    if (getIdMethod != null && isTrackingLimitedMethod != null) {
                        attributionIdentifiers = kc.c_2().apply {
                            // a takes the getId result; e takes isLimitAdTrackingEnabled,
                            // defaulting to false when that call returns null.
                            a = kc.c0_2.R(advertisingInfoObj, getIdMethod) as String?
                            e = (kc.c0_2.R(
                                advertisingInfoObj,
                                isTrackingLimitedMethod
                            ) as Boolean?)
                                ?: false
                        }
                    }
                }
            }
        }
    } catch (ex: Exception) {
        // Any exception discards a partly built result, so the bound-service fallback gets a
        // chance.
        attributionIdentifiers = null
    }
    // Fallback: advertising id through a binding to the Play Services identifier service.
    if (attributionIdentifiers == null) {
        if (isPlayServicesAvailable(context)) {
            val connection = kc.b_2()
            val intent = Intent("com.google.android.gms.ads.identifier.service.START")
            intent.setPackage("com.google.android.gms")
            // A SecurityException from bindService counts as not bound, which skips the fallback.
            val bound = try {
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            } catch (ex: SecurityException) {
                false
            }
            if (bound) {
                try {
                    val advertisingInterface = kc.a_2(connection.a())
                    attributionIdentifiers = kc.c_2().apply {
                        a = advertisingInterface.e()
                        e = advertisingInterface.f()
                    }
                } catch (ex: Exception) {
                    attributionIdentifiers = null
                } finally {
                    // Unbinding sits in finally, so the connection is released whether or not
                    // reading the id succeeded.
                    context.unbindService(connection)
                }
            }
        }
    }
    // When both lookups fail, an empty kc.c_2 is used so the later steps can still fill its
    // fields.
    val identifiers: kc.c_2 = attributionIdentifiers ?: kc.c_2()

    var cursor: Cursor? = null
    try {
        // This check sits inside the try, so on the main thread the exception is caught below and
        // the function returns null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw FacebookException("getAttributionIdentifiers cannot be called on the main thread.")
        }
        val cachedIdentifiers = kc.c_2.f
        // A cached result younger than 3,600,000 ms (one hour) is returned as is, discarding the
        // identifiers gathered above; cached at 1,000,000 and read at 4,000,000, the age 3,000,000
        // still hits.
        if (cachedIdentifiers != null && System.currentTimeMillis() - cachedIdentifiers.b < 3600000L) {
            return cachedIdentifiers
        }
        val projection = arrayOf("aid", "androidid", "limit_tracking")
        val katanaProvider: ProviderInfo? = context.getPackageManager()
            .resolveContentProvider("com.facebook.katana.provider.AttributionIdProvider", 0)
        val wakizashiProvider: ProviderInfo? = context.getPackageManager()
            .resolveContentProvider("com.facebook.wakizashi.provider.AttributionIdProvider", 0)
        // The first authority is preferred; either one is used only when kc.g_2.a accepts its
        // package name.
        val uri: Uri? = if (katanaProvider != null && kc.g_2.a(context, katanaProvider.packageName)) {
            Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider")
        } else if (wakizashiProvider != null && kc.g_2.a(context, wakizashiProvider.packageName)) {
            Uri.parse("content://com.facebook.wakizashi.provider.AttributionIdProvider")
        } else {
            null
        }
        val packageManager: PackageManager? = context.getPackageManager()
        val installerPackageName: String? = packageManager?.getInstallerPackageName(context.getPackageName())
        if (installerPackageName != null) {
            identifiers.d = installerPackageName
        }
        // Without a provider the partial result is still timestamped and cached, so later calls
        // within the hour reuse it.
        if (uri == null) {
            identifiers.b = System.currentTimeMillis()
            kc.c_2.f = identifiers
            return identifiers
        }
        cursor = context.getContentResolver().query(uri, projection, null, null, null)
        // A null or empty cursor is treated like a missing provider: timestamp, cache and return.
        if (cursor == null || !cursor.moveToFirst()) {
            identifiers.b = System.currentTimeMillis()
            kc.c_2.f = identifiers
            return identifiers
        }
        val attributionColumnIndex = cursor.getColumnIndex("aid")
        val androidIdColumnIndex = cursor.getColumnIndex("androidid")
        val limitTrackingColumnIndex = cursor.getColumnIndex("limit_tracking")
        identifiers.c = cursor.getString(attributionColumnIndex)
        // Provider values fill a and e only when both column indexes are above 0 and no id was
        // found earlier; parseBoolean yields true only for "true", ignoring case.
        if (androidIdColumnIndex > 0 && limitTrackingColumnIndex > 0 && identifiers.a() == null) {
            identifiers.a = cursor.getString(androidIdColumnIndex)
            identifiers.e = java.lang.Boolean.parseBoolean(cursor.getString(limitTrackingColumnIndex))
        }
        identifiers.b = System.currentTimeMillis()
        kc.c_2.f = identifiers
        return identifiers
    } catch (ex: Exception) {
        // Any failure here yields null; the finally block still closes the cursor.
        return null
    } finally {
        cursor?.close()
    }
}

public fun createProfileIntent(context: Context, userId: String): Intent {
    return Intent(
        context,
        OtherProfileActivity::class.java,
    ).putExtra("USER_ID", userId)
}



fun createWebSurveyIntent(context: Context, model: WebSurveyDisplayData?): Intent {
    return Intent(context, WebSurveyActivity::class.java).apply {
        putExtra("ARG_WEB_SURVEY_DISPLAY_DATA", model)
    }
}

fun isPlayServicesAvailable(context: Context): Boolean {
    // isGooglePlayServicesAvailable is called by reflection, so a missing class or method simply
    // gives false.
    val integer = kc.c0_2.K("com.google.android.gms.common.GooglePlayServicesUtil",
        "isGooglePlayServicesAvailable", Context::class.java)
    if (integer != null) {
        val successCode: Any? = kc.c0_2.R(null, integer, context)
        // Only an Int result of exactly 0 counts as available; any other code or type gives false.
        if (successCode is Int && successCode == 0) {
            return true
        }
    }
    return false
}

/**
 * fraction 0 gives start and 1 gives stop; values outside 0..1 extrapolate, e.g. lerp(10f, 20f,
 * 0.25f) = 7.5 + 5 = 12.5.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float =
    (start * (1 - fraction) + stop * fraction)

/**
 * This overload takes fraction in the middle and rounds half up, e.g. lerp(0, 0.5f, 3) = 0 +
 * round(1.5) = 2.
 */
public fun lerp(start: Int, fraction: Float, stop: Int): Int =
    start + Math.round((stop - start) * fraction.toDouble()).toInt()

fun parseVersion(version: String?): IntTriple? {
    if (version != null && !version.isBlank()) {
        // Minor and patch are required, so "1.2" fails; an optional "-suffix" becomes prerelease,
        // e.g. "1.2.3-beta" gives (1, 2, 3, "beta").
        val m: Matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?")
            .matcher(version)
        // matches() needs the whole string, so leading or trailing spaces fail; a part too large
        // for Int makes toInt throw NumberFormatException.
        if (m.matches()) {
            val major = m.group(1)?.let { it.toInt() } ?: return null
            val minor = m.group(2)?.let { it.toInt() } ?: return null
            val patch = m.group(3)?.let { it.toInt() } ?: return null
            val prerelease = m.group(4) ?: ""
            return IntTriple(major, minor, patch, prerelease)
        }
    }
    return null
}

fun setBackgroundElevation(view: ViewGroup, additionalElevation: Float) {
    val background: Drawable? = view.getBackground()
    // Backgrounds of any other type are left untouched.
    if (background is oe.i_2) {
        background.n(additionalElevation)
    }
}

fun updateShadowElevation(view: View, drawable: oe.i_2) {
    val elevationOverlay = drawable.b.c

    // Work is done only when the drawable has an elevation overlay object whose a flag is true.
    if (elevationOverlay != null && elevationOverlay.a) {
        // Sum of the elevations of all ancestor views.
        var parent: ViewParent? = view.getParent()
        var parentElevation = 0f
        // The walk stops at the first parent that is not a View; ancestors with elevations 2 and 4
        // give 6.
        while (parent is View) {
            parentElevation += parent.getElevation()
            parent = parent.getParent()
        }
        val previousAdditionalElevation = drawable.b.m

        // t() runs only when the summed elevation changed, so repeated calls with an unchanged
        // hierarchy do nothing.
        if (previousAdditionalElevation != parentElevation) {
            drawable.b.m = parentElevation
            drawable.t()
        }
        
    }
}

fun updateShadow(view: ViewGroup) {
    val background: Drawable? = view.getBackground()
    if (background is oe.i_2) {
        updateShadowElevation(view, background)
    }
}


fun saveCloudBridgeSettings(settings: HashMap<String, *>) {
    val sharedPref = rb.l_2.a().getSharedPreferences(
        "com.facebook.sdk.CloudBridgeSavedCredentials",
        Context.MODE_PRIVATE
    )
    // A null preferences object means nothing is saved.
    if (sharedPref == null) return

    var datasetID: Any? = null
    var url: Any? = null
    var accessKey: Any? = null
    datasetID = settings[CloudBridgeKey.DATASETID.rawValue]
    url = settings[CloudBridgeKey.URL.rawValue]
    accessKey = settings[CloudBridgeKey.ACCESSKEY.rawValue]
    // All three values must be present; otherwise nothing is written, so a partial set never
    // overwrites stored credentials.
    if (datasetID != null && url != null && accessKey != null) {
        with(sharedPref.edit()) {
            putString(CloudBridgeKey.DATASETID.rawValue, datasetID.toString())
            putString(CloudBridgeKey.URL.rawValue, url.toString())
            putString(CloudBridgeKey.ACCESSKEY.rawValue, accessKey.toString())
            // apply() writes asynchronously, and the log below prints asterisks in place of the
            // access key.
            apply()
        }

        jd.a_2.v(
            rb.w_2.APP_EVENTS,
            "ub.e".toString(),
            " \n\nSaving Cloudbridge settings from saved Prefs: \n================" +
                    "\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
            datasetID, url, "********"
        )
    }
}

fun setStrokeColor(drawable: Drawable, color: Int) {
    val strokeWidth = 1 // Stroke width in pixels

    (drawable as GradientDrawable).setStroke(strokeWidth, ColorStateList.valueOf(color))
}
