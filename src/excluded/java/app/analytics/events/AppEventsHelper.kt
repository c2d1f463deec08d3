/*
 * Collects unrelated static helpers next to a small stateless class that also acts as a disk-cache
 * store, object factory and window-insets listener. The event path is processEvent. It hands each
 * event to the queue's executor, then to on-device processing, ARA trigger registration and PACA
 * processing, each behind its own feature gate, and last checks the activation flag in
 * AppEventState. Guarded steps are skipped when FeatureFlags.disabledObjects holds the object they
 * touch, and any Throwable they raise goes to FeatureFlags.handleThrowable instead of the caller.
 * AppEventState.lock() guards both the shared config read and the one-time creation of the daily
 * executor.
 */
package app.analytics.events

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.c0_2
import anim.Interpolation
import appevents.AppEventState
import appevents.EventQueue
import app.events2.NullableStringPair
import appevents.OperationParams
import appevents.ParameterType
import app.events2.Settings2
import appevents.SharedConfig
import bytes.ByteString
import cachekey.CacheKey
import app.ui.holder.ComponentHolder
import app.focus.Check
import com.android.installreferrer.api.InstallReferrerClient
import com.bumptech.glide.f_2
import com.google.android.material.tabs.TabLayout
import diskcache.DigestContainer
import diskcache.DiskCacheStore
import dispatch.DispatchTask
import app.startup.MultiTaskHandler
import features.Feature
import features.FeatureGate
import features.LogConfig
import fonts.FontLoadScope
import hex.HexDigit
import iap.ImplicitPurchase
import insets.InsetsCompat
import logging.Logger
import navigation.BackStackEntry
import navigation.Destination
import navigation.StoreProvider
import ondevice.OnDeviceProcessing
import ondevice.OnDeviceTask
import org.json.JSONException
import pool.ObjectFactory
import processing.PacaProcessing
import app.country.ui.ChatHelper
import sdk.Executors2
import sdk.FeatureFlag
import sdk.LoggingBehavior
import shield.FeatureFlags
import tabs.TabItemView
import tasks.PeriodicTask
import triggers.AraTriggers
import viewutil.DisplayUtils
import viewutil.InsetsListener
import viewutil.RelativePadding
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The instance methods serve the three interfaces, and getInstallReferrer builds a fresh instance
 * to hand to the referrer listener.
 */
class AppEventsHelper : DiskCacheStore, ObjectFactory, InsetsListener {

    companion object {
        /**
         * Runs its steps in a fixed order, with the queue dispatch first, so an event is queued
         * even when later steps are skipped or fail. nullableStringPair.second is the application
         * id for the three processing steps.
         */
        @JvmStatic
        fun processEvent(settings: Settings2, nullableStringPair: NullableStringPair) {
            val eventName = settings.name
            val isImplicit = settings.isImplicit
            val stateTag = AppEventState.tag
            val queueStore = EventQueue.store
            if (!FeatureFlags.disabledObjects.contains(EventQueue::class.java)) {
                try {
                    EventQueue.executor.execute(DispatchTask(27, nullableStringPair, settings))
                } catch (e: Throwable) {
                    FeatureFlags.handleThrowable(e, EventQueue::class.java)
                }
            }
            val onDeviceEnabled = FeatureGate.isEnabled(Feature.OnDevicePostInstallEventProcessing)
            // Stays false when AppEventState is disabled or its read throws. Such a call then
            // takes the warning branch, unless it is the activation event.
            var activated = false
            if (onDeviceEnabled && OnDeviceProcessing.isEnabled()) {
                val applicationId = nullableStringPair.second
                val disabledObjects = FeatureFlags.disabledObjects
                if (!disabledObjects.contains(OnDeviceProcessing::class.java)) {
                    try {
                        val processing = OnDeviceProcessing
                        // Checked by class above and by the object itself here, and either entry
                        // skips the step.
                        if (!disabledObjects.contains(processing)) {
                            // Implicit events are only sent when they are on the allowed list.
                            val send = if (isImplicit) {
                                try {
                                    OnDeviceProcessing.allowedEvents.contains(eventName)
                                } catch (e: Throwable) {
                                    FeatureFlags.handleThrowable(e, processing)
                                    false
                                }
                            } else {
                                true
                            }
                            // Explicit events are always sent, and an implicit event whose
                            // allow-list lookup throws is dropped.
                            if (send) {
                                Executors2.getExecutor().execute(OnDeviceTask(applicationId, settings, 0))
                            }
                        }
                    } catch (e: Throwable) {
                        FeatureFlags.handleThrowable(e, OnDeviceProcessing::class.java)
                    }
                }
            }
            if (FeatureGate.isEnabled(Feature.GPSARATriggers)) {
                AraTriggers.registerTrigger(nullableStringPair.second, settings)
            }
            if (FeatureGate.isEnabled(Feature.GPSPACAProcessing)) {
                val processing = PacaProcessing
                val applicationId = nullableStringPair.second
                if (!FeatureFlags.disabledObjects.contains(processing)) {
                    try {
                        // Runs initialize on each event that reaches here while initialized is
                        // still false.
                        if (!PacaProcessing.initialized) {
                            PacaProcessing.initialize()
                        }
                        if (PacaProcessing.enabled) {
                            // The name comes from the "_eventName" key of the settings JSON. A
                            // null JSON or a missing key still sends the event, with a null name.
                            var eventNameFromJson: String? = null
                            try {
                                val json = settings.json
                                if (json != null) {
                                    eventNameFromJson = json.getString("_eventName")
                                }
                            } catch (e: JSONException) {
                                Log.w(PacaProcessing.tag, "Failed to get event name from event.")
                            }
                            processing.sendEvent(applicationId, eventNameFromJson)
                        }
                    } catch (e: Throwable) {
                        FeatureFlags.handleThrowable(e, processing)
                    }
                }
            }
            if (!isImplicit) {
                if (!FeatureFlags.disabledObjects.contains(AppEventState::class.java)) {
                    try {
                        activated = AppEventState.activated
                    } catch (e: Throwable) {
                        FeatureFlags.handleThrowable(e, AppEventState::class.java)
                    }
                }
                // Until the activation event arrives, every other explicit event logs this
                // warning.
                if (!activated) {
                    if (eventName == "fb_mobile_activate_app") {
                        if (!FeatureFlags.disabledObjects.contains(AppEventState::class.java)) {
                            try {
                                AppEventState.activated = true
                            } catch (e: Throwable) {
                                FeatureFlags.handleThrowable(e, AppEventState::class.java)
                            }
                        }
                    } else {
                        val logger = LogConfig.logger
                        Logger.log(
                            LoggingBehavior.APP_EVENTS,
                            "AppEvents",
                            "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events."
                        )
                    }
                }
            }
        }

        /**
         * Passes a bundle and OperationParams pair through successive f_2.e calls, each taking the
         * previous result, and returns the last pair. Flags go in as "1" or "0".
         */
        @JvmStatic
        fun augmentPurchaseParameters(
            bundle: Bundle?,
            operationParams: OperationParams?,
            skipContentId: Boolean
        ): Pair<Bundle?, OperationParams?> {
            val implicitLogging = if (ImplicitPurchase.isLoggingEnabled()) "1" else "0"
            val typeMap = OperationParams.typeMap
            val type = ParameterType.IAPParameters
            var pair = f_2.e(type, "is_implicit_purchase_logging_enabled", implicitLogging, bundle, operationParams)
            val productId = f_2.o(type, "fb_iap_product_id", bundle, operationParams)
            // Only a String counts as a product id. Any other value leaves this null, which skips
            // the content id step.
            val productIdString = if (productId is String) productId else null
            // Tests the bundle passed in, not the one returned above. Example: skipContentId
            // false, a null bundle and product id "sku1" pass "sku1" on as fb_content_id, then
            // "client_manual" as android_dynamic_ads_content_id.
            if (!skipContentId && bundle?.getString("fb_content_id") == null && productIdString != null) {
                val contentPair = f_2.e(
                    type,
                    "fb_content_id",
                    productIdString,
                    pair.first as Bundle?,
                    pair.second as OperationParams?
                )
                pair = f_2.e(
                    type,
                    "android_dynamic_ads_content_id",
                    "client_manual",
                    contentPair.first as Bundle?,
                    contentPair.second as OperationParams?
                )
            }
            val currentBundle = pair.first as Bundle?
            val currentParams = pair.second as OperationParams?
            val autoLogPair = f_2.e(
                type,
                "is_autolog_app_events_enabled",
                if (FeatureFlag.isAutoLogEnabled()) "1" else "0",
                currentBundle,
                currentParams
            )
            return Pair(autoLogPair.first as Bundle?, autoLogPair.second as OperationParams?)
        }

        /**
         * Returns a rect in the view's parent coordinates. A null view gives an empty RectF at
         * zero.
         */
        @JvmStatic
        fun calculateContentBounds(layout: TabLayout, view: View?): RectF {
            if (view == null) {
                return RectF()
            }
            // When layout.Q is false, a TabItemView gets a rect centred on the view, sized to its
            // content and at least 24dp wide. Example: view 100..300 by 0..48, content 40 by 20,
            // 24dp = 48px gives (176, 14, 224, 34). Odd sizes lose a pixel to integer halving.
            if (!layout.Q && view is TabItemView) {
                val contentWidth: Int = view.getContentWidth()
                val contentHeight: Int = view.getContentHeight()
                val minWidth = DisplayUtils.dpToPx(24, view.context).toInt()
                val width = if (contentWidth < minWidth) minWidth else contentWidth
                val centerX: Int = (view.left + view.right) / 2
                val centerY: Int = (view.top + view.bottom) / 2
                val halfWidth = width / 2
                val top: Int = centerY - contentHeight / 2
                val bottom = contentHeight / 2 + centerY
                return RectF(
                    (centerX - halfWidth).toFloat(),
                    top.toFloat(),
                    (halfWidth + centerX).toFloat(),
                    bottom.toFloat()
                )
            }
            return RectF(
                view.left.toFloat(),
                view.top.toFloat(),
                view.right.toFloat(),
                view.bottom.toFloat()
            )
        }

        /**
         * Each call makes a new random UUID string, so identical arguments still give entries with
         * different ids. The last argument is always null.
         */
        @JvmStatic
        fun createWithRandomId(
            scope: FontLoadScope?,
            destination: Destination,
            bundle: Bundle?,
            lifecycleState: c0_2,
            storeProvider: StoreProvider?
        ): BackStackEntry {
            val uuid = UUID.randomUUID().toString()
            return BackStackEntry(scope, destination, bundle, lifecycleState, storeProvider, uuid, null)
        }

        /**
         * Each pair of characters makes one byte, with the first as the high nibble, so "1f" gives
         * 1 shl 4 plus 15, which is 31. An empty string gives an empty ByteString. For odd-length
         * input, null is returned only if Check.throwIllegalArgument returns.
         */
        @JvmStatic
        fun hexToBytes(hex: String): ByteString? {
            if (hex.length % 2 == 0) {
                val size = hex.length / 2
                val bytes = ByteArray(size)
                for (i in 0 until size) {
                    val i2 = i * 2
                    val high = HexDigit.digitValue(hex[i2]) shl 4
                    bytes[i] = (HexDigit.digitValue(hex[i2 + 1]) + high).toByte()
                }
                return ByteString(bytes)
            }
            Check.throwIllegalArgument("Unexpected hex string: " + hex)
            return null
        }

        /**
         * Encodes str as UTF-8 and keeps str itself in utf8 beside the bytes.
         */
        @JvmStatic
        fun stringToBytes(str: String): ByteString {
            val byteString = ByteString(str.toByteArray(Charsets.UTF_8))
            byteString.utf8 = str
            return byteString
        }

        /**
         * Returns null when AppEventState is disabled or the read throws.
         */
        @JvmStatic
        fun getSharedConfig(): SharedConfig? {
            var config: SharedConfig? = null
            synchronized(AppEventState.lock()) {
                val disabled = FeatureFlags.disabledObjects.contains(AppEventState::class.java)
                config = null
                if (!disabled) {
                    try {
                        config = AppEventState.sharedConfig
                    } catch (e: Throwable) {
                        FeatureFlags.handleThrowable(e, AppEventState::class.java)
                    }
                }
            }
            return config
        }

        // Get the referrer of the install
        @JvmStatic
        fun getInstallReferrer(): String? {
            // The referrer client starts only while is_referrer_updated is false. startConnection
            // reports through the listener and does not block, so the value read below is whatever
            // install_referrer holds at that moment, or null if it is unset.
            val helper = AppEventsHelper()
            if (!Executors2.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .getBoolean("is_referrer_updated", false)
            ) {
                val client = InstallReferrerClient.newBuilder(Executors2.getContext()).build()
                val listener = ChatHelper(client, helper)
                try {
                    client.startConnection(listener)
                } catch (ignored: Exception) {
                    // The stored referrer is returned even when the connection can't be started.
                }
            }
            return Executors2.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .getString("install_referrer", null)
        }

        /**
         * A second call finds the executor already set and returns without scheduling a second
         * task.
         */
        @JvmStatic
        fun scheduleDailyTask() {
            synchronized(AppEventState.lock()) {
                if (AppEventState.currentExecutor() != null) {
                    return
                }
                val executor = ScheduledThreadPoolExecutor(1)
                if (!FeatureFlags.disabledObjects.contains(AppEventState::class.java)) {
                    try {
                        AppEventState.backgroundExecutor = executor
                    } catch (e: Throwable) {
                        FeatureFlags.handleThrowable(e, AppEventState::class.java)
                    }
                }
            }
            val task = PeriodicTask(17)
            // Read again outside the lock. If AppEventState was disabled or its setter threw, this
            // is null and Check.throwIllegalState runs instead. A period of 86400 s is 24 h.
            val executor = AppEventState.currentExecutor()
            if (executor != null) {
                // Runs the task right away and then once a day.
                executor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS)
                return
            }
            Check.throwIllegalState("Required value was null.")
        }
    }

    /**
     * A missing algorithm goes to MultiTaskHandler.throwRuntime, and null is returned only if that
     * call returns.
     */
    override fun createHasher(): Any? {
        try {
            return DigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            MultiTaskHandler.throwRuntime(e)
            return null
        }
    }

    override fun getCacheFile(key: CacheKey): File? {
        return null
    }

    /**
     * Adds the insets to the padding object in place, applies it relative to layout direction, and
     * returns the insets unchanged. Example: LTR, insets left 10 and right 20, start 16 and end 16
     * give start 26 and end 36.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsCompat, padding: RelativePadding): InsetsCompat {
        val bottom = padding.bottom
        padding.bottom = insets.getBottomInset() + bottom
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = insets.getLeftInset()
        val right = insets.getRightInset()
        padding.start += if (isRtl) right else left
        padding.end += if (isRtl) left else right
        view.setPaddingRelative(
            padding.start,
            padding.top,
            padding.end,
            padding.bottom)
        return insets
    }

    override fun onEvent(key: CacheKey?, holder: ComponentHolder?) {
    }

    /**
     * Each horizontal edge comes from Interpolation.lerp on the matching edges of the two views'
     * content rects with d. Top and bottom stay as the drawable had them, and a null view counts
     * as an empty rect at zero.
     */
    fun updateIndicatorBounds(
        tabLayout: TabLayout,
        tabView: View?,
        textView: View?,
        d: Float,
        drawable: Drawable
    ) {
        val tabViewX: RectF = calculateContentBounds(tabLayout, tabView)
        val textViewX: RectF = calculateContentBounds(tabLayout, textView)
        drawable.setBounds(
            Interpolation.lerp(
                tabViewX.left.toInt(),
                d,
                textViewX.left.toInt()
            ),
            drawable.bounds.top,
            Interpolation.lerp(
                tabViewX.right.toInt(),
                d,
                textViewX.right.toInt()
            ),
            drawable.bounds.bottom
        )
    }
}
