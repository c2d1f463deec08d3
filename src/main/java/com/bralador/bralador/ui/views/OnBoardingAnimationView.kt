/*
 * Presents the final on-boarding animation screen and fills its title, button, body and up to four
 * bullets from a FinalAnimation. The binding is built when the view is constructed: it looks up
 * each required child and fails fast if one is missing. The Lottie view and its container are
 * checked but not kept. setupFinalAnimationTexts stores the animation and sets the texts that are
 * present, then fades the body in on the main thread after a delay.
 */
package com.bralador.bralador.ui.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.bralador.bralador.R
import com.bralador.bralador.network.response.FinalAnimation
import com.bralador.bralador.utils.fadeInView
import com.bralador.bralador.utils.html

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnBoardingAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Inflates the layout and fails with the id of the first required view that is missing
    private val binding: Views = run {
        // Inflated unattached and added by hand, which makes the layout root the only child of
        // this LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.on_boarding_animation_view_layout, this, false)
        addView(view)
        var missingId = R.id.la_survey_anim
        // The Lottie view and its LinearLayout must exist, but neither is stored in Views, so
        // nothing in this class touches the animation itself.
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.la_survey_anim) != null) {
            missingId = R.id.ll_survey_anim
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_survey_anim) != null) {
                missingId = R.id.obavlContinueBtn
                val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.obavlContinueBtn)
                if (button != null) {
                    missingId = R.id.tvBody
                    val body = ViewBindings.findChildViewById<TextView>(view, R.id.tvBody)
                    if (body != null) {
                        missingId = R.id.tv_survey_first
                        val firstBullet = ViewBindings.findChildViewById<TextView>(view, R.id.tv_survey_first)
                        if (firstBullet != null) {
                            missingId = R.id.tv_survey_fourth
                            val fourthBullet = ViewBindings.findChildViewById<TextView>(view, R.id.tv_survey_fourth)
                            if (fourthBullet != null) {
                                missingId = R.id.tv_survey_header
                                val bulletsTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_survey_header)
                                if (bulletsTitle != null) {
                                    missingId = R.id.tv_survey_second
                                    val secondBullet = ViewBindings.findChildViewById<TextView>(view, R.id.tv_survey_second)
                                    if (secondBullet != null) {
                                        missingId = R.id.tv_survey_third
                                        val thirdBullet = ViewBindings.findChildViewById<TextView>(view, R.id.tv_survey_third)
                                        if (thirdBullet != null) {
                                            missingId = R.id.tvTitleAnim
                                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitleAnim)
                                            if (title != null) {
                                                // The layout root must be a ConstraintLayout; any
                                                // other type throws ClassCastException.
                                                view as ConstraintLayout
                                                return@run Views(
                                                    button, body, firstBullet, fourthBullet,
                                                    bulletsTitle, secondBullet, thirdBullet, title
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, so the message names the first view in the chain that
        // was null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Public, so callers can read back the last animation passed to setupFinalAnimationTexts,
     * including null.
     */
    var finalAnimation: FinalAnimation? = null

    /**
     * Null or empty fields leave the text the view already had. The exception is bulletsTitle,
     * which is always overwritten and cleared when the animation or its bulletsTitle is null.
     */
    fun setupFinalAnimationTexts(animation: FinalAnimation?) {
        //setup Final Animation
        this.finalAnimation = animation
        // fadeInView on the title runs only when preTitle has text; otherwise the title is left as
        // it was.
        if (animation?.preTitle != null && animation.preTitle.isNotEmpty()) {
            binding.title.fadeInView(500)
            binding.title.text = animation.preTitle
        }
        if (animation?.actionTitle != null && animation.actionTitle.isNotEmpty()) binding.button.text = animation.actionTitle
        if (animation?.body != null && animation.body.isNotEmpty()) {
            // LinkMovementMethod lets clickable spans in the body text react to taps; without it,
            // they would render but do nothing.
            binding.body.text = animation.body.html()
            binding.body.movementMethod = LinkMovementMethod.getInstance();
        }
        binding.bulletsTitle.text = animation?.bulletsTitle
        // getOrNull skips missing positions. A null list changes no bullet, a list of two fills
        // only the first and second, and entries past index 3 are ignored.
        animation?.bullets?.getOrNull(0)?.let { binding.firstBullet.text = it }
        animation?.bullets?.getOrNull(1)?.let { binding.secondBullet.text = it }
        animation?.bullets?.getOrNull(2)?.let { binding.thirdBullet.text = it }
        animation?.bullets?.getOrNull(3)?.let { binding.fourthBullet.text = it }


        // Dispatchers.Main.immediate keeps the coroutine on the main thread, where views may be
        // touched. The body fade starts 700 ms after this call, once all texts have been set.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            delay(700)
            binding.body.fadeInView(800)
        }
    }

    /** The views that [setupFinalAnimationTexts] fills, as looked up from the layout. */
    private class Views(
        val button: AppCompatButton,
        val body: TextView,
        val firstBullet: TextView,
        val fourthBullet: TextView,
        val bulletsTitle: TextView,
        val secondBullet: TextView,
        val thirdBullet: TextView,
        val title: TextView
    )
}
