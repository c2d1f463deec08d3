/*
 * Builds analytics events from EventParams and the current view hierarchy, then hands them to a
 * background executor. logEvent calls buildParams to fill a Bundle with literal values or with
 * text read from views, then calls normalizeValueToSum to turn "_valueToSum" into a Double and tag
 * the bundle, and finally wraps the bundle in an EventTask. logEvent, normalizeValueToSum and the
 * instance getter first check FeatureFlags.disabled and send any Throwable to
 * FeatureFlags.handleThrowable rather than rethrowing it.
 */
package app.analytics4

import android.os.Bundle
import android.view.View
import core.Executors2
import eventbinding.EventParams
import eventbinding.Text
import flags.FeatureFlags
import tasks.EventTask
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.regex.Pattern

object EventLogger {
    /**
     * Gives a Bundle keyed by each param's name, and an empty Bundle when eventParam is null. A
     * non-empty literal value wins. Otherwise the list from d_2.w is taken over rootView when type
     * is "relative" and over topMostView for any other type. A param with neither a value nor
     * paths is left out, and a later param with the same name overwrites an earlier one.
     */
    @JvmStatic
    fun buildParams(
        eventParam: EventParams?,
        topMostView: View,
        rootView: View
    ): Bundle {
        val parameters = Bundle()
        if (eventParam != null) {
            for (param in eventParam.params) {
                val name = param.name
                val value = param.value
                val paths = param.paths
                if (value != null && !value.isEmpty()) {
                    parameters.putString(name, param.value)
                } else if (paths.size > 0) {
                    val textValues: List<*> =
                        if (param.type == "relative") com.bumptech.glide.d_2.w(
                            rootView, paths, 0, -1,
                            rootView.javaClass.simpleName
                        ) else com.bumptech.glide.d_2.w(
                            topMostView,
                            paths,
                            0,
                            -1,
                            topMostView.javaClass.simpleName
                        )
                    for (item in textValues) {
                        // An item that is not a TextValue throws here; logEvent catches it and the
                        // whole event is dropped.
                        val textValue = item as TextValue
                        if (textValue.view == null) continue
                        val text: String = Text.normalize(textValue.view)
                        if (!text.isEmpty()) {
                            parameters.putString(name, text)
                            // Only the first view with non-empty normalized text supplies the
                            // value.
                            break
                        }
                    }
                }
            }
        }
        return parameters
    }

    @JvmStatic
    fun logEvent(
        eventParam: EventParams,
        topMostView: View, rootView: View
    ) {
        if (FeatureFlags.disabled.contains(EventLogger::class.java)) return
        try {
            val eventName = eventParam.eventName
            val parameters: Bundle = buildParams(eventParam, topMostView, rootView)
            // Has to run after buildParams, because it reads the string that buildParams stored
            // under "_valueToSum".
            normalizeValueToSum(parameters)
            val task = EventTask(
                3,
                eventName,
                parameters
            )
            Executors2.getExecutor().execute(task)
        } catch (e: Throwable) {
            FeatureFlags.handleThrowable(e, EventLogger::class.java)
        }
    }

    /**
     * Synchronized, so concurrent callers cannot each create and store their own GlobalHolder. The
     * getter reads the stored holder, creates and stores one if none exists, then reads again so
     * that it returns the stored one.
     */
    @get:Synchronized
    val instance: GlobalHolder
        get() {
            var instance: GlobalHolder? = null
            if (!FeatureFlags.disabled.contains(GlobalHolder::class.java)) {
                try {
                    instance = GlobalHolder.instance
                } catch (e: Throwable) {
                    FeatureFlags.handleThrowable(e, GlobalHolder::class.java)
                }
            }
            if (instance == null) {
                val holder = GlobalHolder()
                if (!FeatureFlags.disabled.contains(GlobalHolder::class.java)) {
                    try {
                        GlobalHolder.instance = holder
                    } catch (e: Throwable) {
                        FeatureFlags.handleThrowable(e, GlobalHolder::class.java)
                    }
                }
            }
            if (!FeatureFlags.disabled.contains(GlobalHolder::class.java)) {
                try {
                    instance = GlobalHolder.instance
                } catch (e: Throwable) {
                    FeatureFlags.handleThrowable(e, GlobalHolder::class.java)
                }
            }
            return instance!!
        }

    /**
     * Replaces a string "_valueToSum" with a Double parsed in the user's locale. For example, "USD
     * 1,234.50" matches "1,234.50" and, in an English US locale, becomes 1234.5. Text with no
     * digits stores 0.0.
     */
    fun normalizeValueToSum(parameters: Bundle) {
        if (FeatureFlags.disabled.contains(this)) return
        try {
            // Here we are making sure that _valueToSum if exists is a proper number value
            val key = "_valueToSum"
            val valueToSum = parameters.getString(key)
            if (valueToSum != null) {
                var valueToSumNumber: Double = 0.0
                // Matches optional signs, then digits in groups joined by '.' or ','. find() takes
                // only the first match in the string.
                val p: Pattern = Pattern.compile(
                    "[-+]*\\d+([.,]\\d+)*([.,]\\d+)?",
                    Pattern.MULTILINE
                )
                val m = p.matcher(valueToSum)
                if (m.find()) {
                    val valueNumString = m.group(0)

                    // Getting the user's locale
                    val currentLocale: Locale? = try {
                        Executors2.getApplicationContext().resources.configuration.locale
                    } catch (e: Exception) {
                        null
                    }
                    val locale = currentLocale ?: Locale.getDefault()
                    val format = NumberFormat.getNumberInstance(locale)

                    try {
                        // A ParseException leaves valueToSumNumber at 0.0, so the key still ends
                        // up holding a Double.
                        valueToSumNumber =
                            format.parse(valueNumString).toDouble()
                    } catch (e: ParseException) {
                        // no-op
                    }
                }

                // Putting value to bundle
                parameters.putDouble(key, valueToSumNumber)
            }
            // Added whenever the method isn't disabled, whether or not "_valueToSum" was present.
            parameters.putString("_is_fb_codeless", "1")
        } catch (e: Throwable) {
            FeatureFlags.handleThrowable(e, this)
        }
    }
}
