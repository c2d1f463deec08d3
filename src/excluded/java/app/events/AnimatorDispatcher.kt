/*
 * One AnimatorListenerAdapter subclass serves many unrelated animation targets. Each instance
 * pairs an untyped target with an integer kind. Every callback switches on kind, casts the target
 * to the type that kind expects and updates that object's state. A kind that a callback does not
 * handle falls through to the adapter's default. The target's type must match the kind, or the
 * cast throws when the callback fires.
 */
package app.events

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.lifecycle.p1_2
import chat.ChatRoomJob
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.bralador.bralador.activities.PersonalChatRoomActivity
import concurrency.Launcher
import drawables.CallbackDrawable
import fab.FabMotion
import indicator.IndeterminateAnimator
import indicator.IndicatorCallback
import scroll.SlideController
import transition.ChainedAnimation

/**
 * Animator listener whose callbacks are selected by [kind].
 */
class AnimatorDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
): AnimatorListenerAdapter() {
    /**
     * Kind 1 notifies registered callbacks. Kind 2 records the running animator. Kind 6 shows the
     * tooltip container and, while the stored flag is unset, schedules the icebreaker tooltip.
     */
    override fun onAnimationStart(m: Animator) {
        when (kind) {
            1 -> {
                val b = target as CallbackDrawable

                // The callback list is copied before iterating, so a callback that registers or
                // unregisters itself during onStart does not modify the list being walked.
                val list: java.util.ArrayList<IndicatorCallback> = java.util.ArrayList(b.animationCallbacks)

                list.forEach { it.onStart(b) }
            }
            2 -> {
                val b = target as FabMotion
                b.view.internalSetVisibility(0, false)
                // While the animation runs, animState is 2, and the end branch resets it to 0.
                // currentAnimator keeps the running animator until the end branch clears it.
                b.animState = 2
                b.currentAnimator = m
            }
            6 -> {
                super.onAnimationStart(m)
                val b = target as PersonalChatRoomActivity
                b.binding.toolTipContainer.visibility = View.VISIBLE

                val preferences = b.preferenceStore
                // The icebreaker tooltip is shown only while this preference is false. It is set
                // to true right after posting, so the tooltip appears once per stored preference.
                if (!preferences.getPreferences("chat_tool_tips_file").getBoolean(
                        "chat_icebreaker_tool_tip", false)) {
                    val toolTips = b.toolTipLazy.value
                    val anchor: View = b.binding.toolTipContainer
                    val decorView = b.window.decorView
                    // Posting to the anchor defers the tooltip work to the view's message queue,
                    // after the container has just been made visible.
                    anchor.post(
                        androidx.fragment.app.d_2(anchor, toolTips, decorView)
                    )
                    Launcher.launch(p1_2.i(b.lifecycle), null, null, ChatRoomJob(b, null, 3), 3)
                    preferences.getPreferences("chat_tool_tips_file").edit().putBoolean(
                        "chat_icebreaker_tool_tip", true).apply()
                }
            }
            else -> super.onAnimationStart(m)
        }
    }

    /**
     * Only kind 5 handles cancel. It clears the same two fields as its end branch, so a cancelled
     * animation leaves the layout in the same state as a finished one.
     */
    override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            5 -> {
                val b = target as ActionBarOverlayLayout
                b.I = null
                b.v = false
            }
            else -> super.onAnimationCancel(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> {
                val b = target as TransitionController
                b.finishTransition()
                // Removing this listener after finishing keeps a reused animator from calling
                // finishTransition again.
                animator.removeListener(this)
            }
            1 -> {
                val b = target as CallbackDrawable

                // The list is copied for the same reason as in onAnimationStart.
                val originalList: java.util.ArrayList<IndicatorCallback> = java.util.ArrayList(b.animationCallbacks)

                originalList.forEach { it.onEnd(b) }
            }
            2 -> {
                val b = target as FabMotion
                b.animState = 0
                b.currentAnimator = null
            }
            3 -> {
                val b = target as SlideController
                // At the end, the view's translation and the controller's progress both return to
                // zero.
                b.view.translationY = 0f
                b.setProgress(0.0f)
            }
            5 -> {
                val b = target as ActionBarOverlayLayout
                b.I = null
                b.v = false
            }
            7 -> {
                val b = target as SideSheetBehavior<*>
                b.x(5)
                if (b.p != null && b.p!!.get() != null) {
                    (b.p!!.get() as View).requestLayout()
                }
            }
            8 -> {
                val b = target as HideBottomViewOnScrollBehavior<*>
                b.k = null
            }
            9 -> {
                val b = target as HideViewOnScrollBehavior<*>
                b.k = null
            }
            10 -> {
                val b = target as ChainedAnimation
                // The controller is reset and the same animator is started again from its own end
                // callback, so the sequence repeats for as long as this listener stays attached.
                b.reset()
                b.animator.start()
            }
            11 -> {
                val b = target as BottomSheetBehavior<*>
                b.K(5)
                if (b.W != null && b.W!!.get() != null) {
                    (b.W!!.get() as View).requestLayout()
                }
            }
            12 -> {
                (target as ExpandableTransformationBehavior).b = null
            }
            else -> super.onAnimationEnd(animator)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (kind) {
            4 -> {
                super.onAnimationRepeat(animator)
                val b = target as IndeterminateAnimator
                // The color index advances once per repeat and wraps. With 3 colors, index 2
                // becomes (2+1)%3 = 0. indicatorColors must not be empty, since a size of zero
                // makes the modulo throw.
                b.colorIndex = (b.colorIndex + 1) % b.spec.indicatorColors.size
                b.colorsDirty = true
            }
            else -> super.onAnimationRepeat(animator)
        }}
}
