/*
 * Extension helpers for Android views, text, bitmaps and navigation. The badge helpers map a
 * BadgeStyle to a label's text and background, a progress ring's colour or a view's background
 * tint. setUserBadge gets the style from a User and applyBadgeStyleAndText takes it directly; the
 * two differ only in the supervisor background. The other helpers cover link taps, in-place blur,
 * keyboard hiding, fades and a date-picker nudge. The two duration constants are the default
 * lengths of the fade helpers.
 */
package com.bralador.bralador.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.bralador.bralador.R
import com.bralador.bralador.fragments.chat.conversations.BadgeStyle
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.utils.click.SafeClickListener

const val ANIMATION_TIME_MEDIUM = 500L
const val ANIMATION_TIME_SHORT = 300L

/**
 * attachToRoot is false, so the view gets this parent's layout params but is not added to it; the
 * caller must add it.
 */
fun ViewGroup.inflate(layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

/**
 * The style comes from BadgeStyle.create(user); each style branch makes the label visible and sets
 * its text and background, while a null style hides it with GONE.
 */
fun TextView.setUserBadge(user: User?) {
    when (BadgeStyle.create(user)) {
        BadgeStyle.MENTOR -> {
            visibility = View.VISIBLE
            text = context.getString(R.string.tag_mentor)
            background = ContextCompat.getDrawable(
                context,
                R.drawable.badge_layout_mentor
            )
        }
        // Uses supervisor_lable_bg, while applyBadgeStyleAndText uses the yellow variant for the
        // same style.
        BadgeStyle.SUPERVISOR -> {
            visibility = View.VISIBLE
            setText(R.string.caps_supervisor)
            background = ContextCompat.getDrawable(
                context,
                R.drawable.supervisor_lable_bg
            )
        }
        BadgeStyle.GUIDE -> {
            visibility = View.VISIBLE
            setText(R.string.caps_guide)
            background = ContextCompat.getDrawable(
                context,
                R.drawable.guide_lable_bg
            )
        }
        BadgeStyle.LEAD_HELPER -> {
            visibility = View.VISIBLE
            text = context.getString(R.string.buddy_helper_tag_lead_helper)
            background = ContextCompat.getDrawable(
                context,
                R.drawable.helper_label_bg
            )
        }
        BadgeStyle.MY_HELPER -> {
            visibility = View.VISIBLE
            text = context.getString(R.string.buddy_helper_conversations_tag_my_helper)
            background = ContextCompat.getDrawable(
                context,
                R.drawable.helper_label_bg
            )
        }
        BadgeStyle.HELPER -> {
            visibility = View.VISIBLE
            text = context.getString(R.string.buddy_helper_conversations_tag_helper)
            background = ContextCompat.getDrawable(
                context,
                R.drawable.helper_label_bg
            )
        }
        BadgeStyle.MY_BUDDY -> {
            visibility = View.VISIBLE
            text = context.getString(R.string.buddy_helper_conversations_tag_my_buddy)
            background = ContextCompat.getDrawable(
                context,
                R.drawable.helper_label_bg
            )
        }
        BadgeStyle.CEO -> {
            visibility = View.VISIBLE
            text = context.getString(R.string.caps_ceo)
            background = ContextCompat.getDrawable(
                context,
                R.drawable.ceo_label_bg
            )
        }
        BadgeStyle.HELPER_TRAINEE -> {
            visibility = View.VISIBLE
            text = context.getString(R.string.buddy_helper_tag_trainee_helper)
            background = ContextCompat.getDrawable(
                context,
                R.drawable.helper_label_bg
            )
        }
        BadgeStyle.MODERATOR -> {
            visibility = View.VISIBLE
            text = context.getString(R.string.buddy_helper_tag_moderator)
            background = ContextCompat.getDrawable(
                context,
                R.drawable.moderator_label_bg
            )
        }
        null -> visibility = View.GONE
    }
}

/**
 * The early return on null smart-casts style to non-null, so both whens below cover only enum
 * constants.
 */
fun TextView.applyBadgeStyleAndText(style: BadgeStyle?) {
    if (style == null) {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE
    // Used as an expression with no else, this when must list every constant, so a new BadgeStyle
    // value fails to compile here until it is mapped. The text when below is a statement and has
    // no such check.
    background = when (style) {
        BadgeStyle.MENTOR -> ContextCompat.getDrawable(context, R.drawable.badge_layout_mentor)
        BadgeStyle.SUPERVISOR -> ContextCompat.getDrawable(
            context,
            R.drawable.supervisor_lable_bg_yellow
        )
        BadgeStyle.GUIDE -> ContextCompat.getDrawable(context, R.drawable.guide_lable_bg)
        BadgeStyle.CEO -> ContextCompat.getDrawable(context, R.drawable.ceo_label_bg)
        BadgeStyle.LEAD_HELPER, BadgeStyle.MY_HELPER, BadgeStyle.HELPER, BadgeStyle.MY_BUDDY, BadgeStyle.HELPER_TRAINEE -> ContextCompat.getDrawable(
            context,
            R.drawable.helper_label_bg
        )
        BadgeStyle.MODERATOR -> ContextCompat.getDrawable(context, R.drawable.moderator_label_bg)
    }

    when (style) {
        BadgeStyle.MENTOR -> text = context.getString(R.string.tag_mentor)
        BadgeStyle.SUPERVISOR -> setText(R.string.caps_supervisor)
        BadgeStyle.GUIDE -> setText(R.string.caps_guide)
        BadgeStyle.LEAD_HELPER -> text = context.getString(R.string.buddy_helper_tag_lead_helper)
        BadgeStyle.MY_HELPER -> text =
            context.getString(R.string.buddy_helper_conversations_tag_my_helper)
        BadgeStyle.HELPER -> text =
            context.getString(R.string.buddy_helper_conversations_tag_helper)
        BadgeStyle.MY_BUDDY -> text =
            context.getString(R.string.buddy_helper_conversations_tag_my_buddy)
        BadgeStyle.HELPER_TRAINEE -> text =
            context.getString(R.string.buddy_helper_tag_trainee_helper)
        BadgeStyle.MODERATOR -> text = context.getString(R.string.buddy_helper_tag_moderator)
        BadgeStyle.CEO -> text = context.getString(R.string.caps_ceo)
    }
}

/**
 * Only spans already present as URLSpan are changed; plain text has none, and then only the
 * movement method changes. Each URLSpan is swapped for a ClickableSpan over the same range that
 * passes the URL to onClicked and draws without underline. Because the URLSpan is removed, its
 * default open-link action is gone, so with a null onClicked a tap does nothing.
 */
fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    // SpannableStringBuilder.valueOf reuses the text if it already is a builder, otherwise it
    // copies it, so the spans can be edited before the text is set back.
    val sb = SpannableStringBuilder.valueOf(text)
    val urls = sb.getSpans(0, sb.length, URLSpan::class.java)
    for (span in urls) {
        sb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClicked?.invoke(span.url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, sb.getSpanStart(span), sb.getSpanEnd(span), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The start and end were read while the old span was still attached; it is removed only
        // after the new span has been placed on that range.
        sb.removeSpan(span)
    }
    // Setting the text shows the edited spans, and LinkMovementMethod is needed for a
    // ClickableSpan to receive taps at all.
    text = sb
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Each known style sets its colour and fills the ring to 100. A null style leaves the colour and
 * progress as they were, so a reused view keeps its earlier look.
 */
fun CircularProgressBar.applyStyle(badgeStyle: BadgeStyle?) {
    when (badgeStyle) {
        BadgeStyle.MENTOR -> {
            progressBarColor = ContextCompat.getColor(context, R.color.mentor)
            progress = 100f
        }
        BadgeStyle.SUPERVISOR -> {
            progressBarColor = ContextCompat.getColor(context, R.color.supervisor)
            progress = 100f
        }
        BadgeStyle.GUIDE -> {
            progressBarColor = ContextCompat.getColor(context, R.color.guide)
            progress = 100f
        }
        BadgeStyle.CEO -> {
            progressBarColor = ContextCompat.getColor(context, R.color.ceo)
            progress = 100f
        }
        BadgeStyle.LEAD_HELPER, BadgeStyle.MY_HELPER, BadgeStyle.HELPER, BadgeStyle.MY_BUDDY, BadgeStyle.HELPER_TRAINEE -> {
            progressBarColor = ContextCompat.getColor(context, R.color.helper)
            progress = 100f
        }
        BadgeStyle.MODERATOR -> {
            progressBarColor = ContextCompat.getColor(context, R.color.moderator)
            progress = 100f
        }
        else -> {
        }
    }
}

/**
 * As with the progress ring, a null style leaves any existing background tint in place.
 */
fun View.applyTintByBadgeStyle(badgeStyle: BadgeStyle?) {
    when (badgeStyle) {
        BadgeStyle.MENTOR -> {
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.mentor)
        }
        BadgeStyle.SUPERVISOR -> {
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.supervisor)
        }
        BadgeStyle.GUIDE -> {
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.guide)
        }
        BadgeStyle.LEAD_HELPER, BadgeStyle.MY_HELPER, BadgeStyle.HELPER, BadgeStyle.MY_BUDDY, BadgeStyle.HELPER_TRAINEE -> {
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.helper)
        }
        BadgeStyle.CEO -> {
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.ceo)
        }
        BadgeStyle.MODERATOR -> {
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.moderator)
        }
        else -> {
        }
    }
}

/**
 * The default NavigationUI wiring runs first; the listener set after it replaces the item-selected
 * listener from that wiring.
 */
fun BottomNavigationView.setupWithNavController(
    navController: NavController,
    recreateOnDoubleClick: Boolean = true
) {
    NavigationUI.setupWithNavController(this, navController)
    // When true, every tap navigates, even on the current tab. When false, if the current
    // destination id equals item.itemId, takeIf yields a non-null id and the || short-circuits to
    // true: the item stays selected and nothing navigates. Any other item navigates as usual.
    setOnNavigationItemSelectedListener { item ->
        if (recreateOnDoubleClick) NavigationUI.onNavDestinationSelected(item, navController)
        else navController.currentDestination?.id.takeIf { it == item.itemId } != null || NavigationUI.onNavDestinationSelected(
            item,
            navController
        )
    }
}

/**
 * The lambda is wrapped in SafeClickListener and set as the view's single click listener,
 * replacing any earlier one.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

/**
 * Blurs in place: the result is copied back into this bitmap and the same instance is returned.
 * ScriptIntrinsicBlur accepts radii above 0 up to 25, and U8_4 expects four 8-bit channels per
 * pixel, as in an ARGB_8888 bitmap.
 */
fun Bitmap.makeBlur(context: Context, radius: Int = 3): Bitmap {
    val renderScript: RenderScript = RenderScript.create(context)

    val blurInput: Allocation =
        Allocation.createFromBitmap(renderScript, this, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
    // The output takes the input's type, so its size and pixel format match the bitmap that copyTo
    // writes back into.
    val blurOutput: Allocation = Allocation.createTyped(renderScript, blurInput.type)

    val blur: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    blur.setRadius(radius.toFloat())
    blur.setInput(blurInput)
    blur.forEach(blurOutput)

    blurOutput.copyTo(this)
    // Each call creates its own RenderScript context and destroys it here, after the allocations
    // are no longer used.
    renderScript.destroy()
    return this
}

/**
 * Does nothing when the fragment has no view or is not attached to an activity.
 */
fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}

fun Activity.hideKeyboard() {
    // If nothing has focus, a new View is passed in its place.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hide the keyboard even when it was shown explicitly.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * When the fade ends the view becomes GONE and alpha goes back to 1, so a later plain VISIBLE
 * shows it fully opaque.
 */
fun View.fadeOutView(animationDuration: Long = ANIMATION_TIME_MEDIUM) {
    animate()
        .alpha(0f)
        .setDuration(animationDuration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                alpha = 1f
            }
        })
}

fun View.fadeInView(animationDuration: Long = ANIMATION_TIME_MEDIUM) {
    // Starting from transparent and visible makes the fade-in show, even on a view that was GONE.
    alpha = 0f
    visibility = View.VISIBLE

    // Clearing the listener stops a listener left by fadeOutView on this view's animator from
    // hiding the view when this fade ends.
    animate()
        .alpha(1f)
        .setDuration(animationDuration)
        .setListener(null)
}

/**
 * Posts a decrement and then an increment of the day spinner, an animated step with no net change.
 * Every failure is logged, not thrown.
 */
fun DatePicker.quickScroll() {
    try {
        // The day spinner is the platform's internal NumberPicker with id "android:id/day"
        val daySpinnerId = resources.getIdentifier("day", "id", "android")
        // If the id is not found, getIdentifier returns 0 and findViewById finds nothing, so the
        // cast throws; the catch below logs it.
        val dayPicker = findViewById<NumberPicker>(daySpinnerId) as NumberPicker
        // Both posts go to the same looper queue, so the decrement runs before the increment and
        // the value ends where it began.
        animateChange(dayPicker, false)
        animateChange(dayPicker, true)
    } catch (e: Throwable) {
        Log.e(javaClass.simpleName, e.message ?: "Unknown quickScroll Error")
    }
}

/**
 * Handler() binds to the calling thread's Looper and throws if it has none; that exception reaches
 * the try in quickScroll.
 */
private fun animateChange(picker: NumberPicker, isIncrement: Boolean) {
    Handler().post {
        try {
            // getDeclaredMethod finds only methods declared on the runtime class itself, so a
            // NumberPicker subclass fails the lookup and the error is logged.
            val method = picker.javaClass.getDeclaredMethod("changeValueByOne", Boolean::class.java)
            method.isAccessible =
                true // changeValueByOne is not public in NumberPicker
            method.invoke(picker, isIncrement)
        } catch (e: Throwable) {
            Log.e(picker.javaClass.simpleName, e.message ?: "Unknown quickScroll Error")
        }
    }
}
