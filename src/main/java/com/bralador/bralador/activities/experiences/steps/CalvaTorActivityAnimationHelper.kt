/*
 * Animates a view in and out vertically. The exit waits half a second, then fades the view out
 * while sliding it up, and stores its AnimatorSet in a map keyed by the view's toString. A later
 * entrance on the same view looks that set up and cancels it. The cancel listener makes the view
 * invisible before the entrance makes it visible again at full alpha.
 */
package com.bralador.bralador.activities.experiences.steps

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

import java.lang.ref.WeakReference

class CalvaTorActivityAnimationHelper {
    /**
     * WeakReference lets a finished AnimatorSet be garbage collected instead of being kept alive
     * by this map.
     */
    private var map = HashMap<String, WeakReference<AnimatorSet>>()

    companion object{
        const val ALPHA = "alpha"
        const val TRANSLATION_Y = "translationY"
    }

    fun performExperienceCounterEntranceAnimation(view: View,listener:()->Unit){
        map[view.toString()]?.get()?.cancel()
        // Starts 100 pixels below the view's laid-out position and settles at 0. The overshoot
        // interpolator carries it slightly past 0 before it returns.
        val translationAnimator = ObjectAnimator.ofFloat(view, TRANSLATION_Y, 100F,0F).apply {
            interpolator= OvershootInterpolator()
            duration= 300L
            addListener(object: AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    view.visibility = View.VISIBLE
                    view.alpha = 1F
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationStart(animation)
                    listener()
                }
            })
        }
        translationAnimator.start()
    }
    fun performExperienceCounterExitAnimation(view: View){
        val translationAnimator = ObjectAnimator.ofFloat(view, TRANSLATION_Y, 0F,-200F).apply {
            interpolator= LinearInterpolator()
            duration= 300L
        }
        val alphaAnimator = ObjectAnimator.ofFloat(view, ALPHA, 0F).apply {
            duration=300L
        }
        val animatorSet = AnimatorSet().apply {
            startDelay=500L
            playTogether(translationAnimator,alphaAnimator)
        }.apply {
            start()
        }
        animatorSet.addListener(object:AnimatorListenerAdapter(){
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                view.visibility = View.INVISIBLE
            }
        })
        // Kept so a following entrance animation on the same view can cancel this exit
        map[view.toString()] = WeakReference(animatorSet)
    }
}
