/*
 * Plays the onboarding animation on an OnBoardingAnimationView's binding, one suspend step after
 * another. It fades in the bullets at even intervals, then hides them all and shows the footer,
 * the post title and finally the button. The coroutine must be cancelled to stop the sequence
 * partway. resumeAfter waits a set time and then fails a ConnectionManager's pending continuation
 * with a timeout exception. animateFloat forwards to AnimatedFloat.animateTo.
 */
package com.bralador.bralador.ui.views

import android.view.View
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import animation.AnimatedFloat
import app.continuations.ConnectionManager
import app.util2.AppUtils
import com.bralador.bralador.network.response.FinalAnimation
import defaults.AnimationDefaults
import kotlinx.coroutines.delay
import values.RateValue

object OnBoardingAnimationCoroutine {

    suspend fun animate(onBoardingActivityView: OnBoardingAnimationView) {
        val binding = onBoardingActivityView.binding
        delay(400L)

        // Falls back to 3 when the animation or its bullets list is null or empty.
        val totalBullets = onBoardingActivityView.finalAnimation?.bullets?.size?.takeIf { it > 0 } ?: 3
        // Integer division spreads 4000 ms over the bullets: 3 bullets give 1333 ms per step, and
        // 5 give 800 ms.
        val eachWaitingTime = 4000L / totalBullets

        // Each further bullet is shown only when the previous one has text, or for the empty animation
        AppUtils.fadeIn(binding.bullet0, 500L)
        if ((onBoardingActivityView.finalAnimation?.bullets?.getOrNull(0) != null)
            || onBoardingActivityView.finalAnimation == FinalAnimation.EMPTY) {
            delay(eachWaitingTime)
            AppUtils.fadeIn(binding.bullet1, 500L)
        }
        if (onBoardingActivityView.finalAnimation?.bullets?.getOrNull(1) != null
            || onBoardingActivityView.finalAnimation == FinalAnimation.EMPTY) {
            delay(eachWaitingTime)
            AppUtils.fadeIn(binding.bullet2, 500L)
        }
        if (onBoardingActivityView.finalAnimation?.bullets?.getOrNull(2) != null
            || onBoardingActivityView.finalAnimation == FinalAnimation.EMPTY) {
            delay(eachWaitingTime)
            AppUtils.fadeIn(binding.bullet3, 500L)
        }
        if (onBoardingActivityView.finalAnimation?.bullets?.getOrNull(3) != null
            || onBoardingActivityView.finalAnimation == FinalAnimation.EMPTY) {
            delay(eachWaitingTime)
            AppUtils.fadeIn(binding.bullet4, 500L)
        }
        // The last bullet that was shown stays on screen for 2400 ms, and then every bullet is
        // hidden at once.
        delay(2400L)

        binding.bullet0.visibility = View.GONE
        binding.bullet1.visibility = View.GONE
        binding.bullet2.visibility = View.GONE
        binding.bullet3.visibility = View.GONE
        binding.bullet4.visibility = View.GONE
        AppUtils.fadeIn(binding.footer, 1000L)

        binding.postTitle.visibility = View.INVISIBLE
        // When finalAnimation is null, the title text is set to null.
        binding.postTitle.text = onBoardingActivityView.finalAnimation?.postTitle
        AppUtils.fadeIn(binding.postTitle, 500L)
        delay(2000L)
        AppUtils.fadeIn(binding.button, 500L)
    }

    /**
     * The total wait equals milliseconds. The exception carries the same value. Nothing is resumed
     * when the continuation is null.
     */
    suspend fun resumeAfter(t: ConnectionManager, milliseconds: Long) {
        // The last 8 ms are waited in a separate delay
        delay(milliseconds - 8L)
        delay(8L)
        t.continuation?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(milliseconds)))
    }

    /**
     * The target is RateValue(milliseconds), animated with AnimationDefaults.spec.
     */
    suspend fun animateFloat(value: AnimatedFloat, milliseconds: Long) {
        value.animateTo(RateValue(milliseconds), AnimationDefaults.spec)
    }

}
