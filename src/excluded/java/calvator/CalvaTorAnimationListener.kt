package calvator

import android.view.View
import android.view.animation.Animation
import com.bralador.bralador.activities.experiences.steps.CalvaTorActivity

/**
 * Animation listeners of [CalvaTorActivity]; [type] 0 hides the progress view
 * when the animation ends, any other type shows it when the animation starts.
 */
class CalvaTorAnimationListener(
    private val type: Int,
    private val activity: CalvaTorActivity
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) = Unit

    /**
     * isAnimating is true from start to end for every type. Only types other than 0 show the
     * progress view here.
     */
    override fun onAnimationStart(animation: Animation) {
        when (type) {
            0 -> {
                activity.isAnimating = true
            }
            else -> {
                activity.binding.progress.container.visibility = View.VISIBLE
                activity.isAnimating = true
            }
        }
    }

    /**
     * Only type 0 hides the progress view. Other types leave it visible after their animation
     * ends.
     */
    override fun onAnimationEnd(animation: Animation) {
        when (type) {
            0 -> {
                activity.isAnimating = false
                activity.binding.progress.container.visibility = View.GONE
            }
            else -> {
                activity.isAnimating = false
            }
        }
    }
}
