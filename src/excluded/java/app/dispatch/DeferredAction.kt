/*
 * Wraps one of several deferred UI or playback actions as a Runnable, holding a target and a
 * position until it runs. The kind field picks the branch in run. Each branch casts target to the
 * type it expects, so a mismatched target and kind throws ClassCastException only when run
 * executes, not at construction. Depending on the branch, position is used as a list index, a
 * focus change value or a scroll index.
 */
package app.dispatch

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat7.ChatRoomViewModel2
import app.handlers.ListItemBinding
import app.analytics3.Utils2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.sidesheet.SideSheetBehavior
import com.bralador.bralador.activities.experiences.steps.CalvaTorActivity
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import com.bralador.bralador.ui.aggregated_architecture.content.comments.ContentPostCommentsFragment
import java.util.function.IntConsumer

class DeferredAction(@JvmField val target: Any, @JvmField val position: Int, @JvmField val kind: Int) : Runnable {

    /**
     * Builds the list-scrolling variant. Kind 6 matches no numbered branch, so run takes the final
     * else branch, which expects a ListItemBinding.
     */
    constructor(position: Int, target: ListItemBinding) : this(target, position, 6)

    override fun run() {
        when (kind) {
            // Routes the focus change value. For -2 and -1, the optional listener's player is
            // called first, then b(2) or a() runs. For -3, only b(3) is called. For 1, b(1) runs
            // before the player is called. Any other value is only logged.
            5 -> {
                (target as y5.b_2).b.let { audioFocusManager ->
                    position.let { change ->
                        when (change) {
                            -3, -2 -> when (change) {
                                -2 -> {
                                    audioFocusManager.c?.let { listener ->
                                        val player = listener.a
                                        val current = player.j()
                                        // The middle argument is 2 when j() returned true and 1
                                        // otherwise, and that same flag is passed again as the
                                        // last argument.
                                        player.o(0, if (current) 2 else 1, current)
                                    }
                                    audioFocusManager.b(2)
                                }
                                else -> {
                                    audioFocusManager.b(3)
                                }
                            }
                            -1 -> {
                                audioFocusManager.c?.let { listener ->
                                    val player = listener.a
                                    val current = player.j()
                                    // Same flag mapping as the -2 case, but with -1 as the first
                                    // argument.
                                    player.o(
                                        -1,
                                        when (current) {
                                            true -> 2
                                            else -> 1
                                        },
                                        current
                                    )
                                }
                                audioFocusManager.a()
                            }
                            1 -> {
                                // Unlike the -2 and -1 cases, b(1) runs before the player is
                                // called, and the middle argument is fixed at 1.
                                audioFocusManager.b(1)
                                audioFocusManager.c?.let { listener ->
                                    val player = listener.a
                                    player.o(1, 1, player.j())
                                }
                            }
                            else -> Utils2.logWithValue(
                                change,
                                "Unknown focus change type: ",
                                "AudioFocusManager"
                            )
                        }
                    }
                }
            }
            4 -> {
                position.let {
                    (target as IntConsumer).accept(it)
                }
            }
            3 -> {
                (target as CalvaTorActivity).let { activity ->
                    position.let { index ->
                        (activity.binding.header.app_bar_layout as AppBarLayout).setExpanded(false)
                        // A null step list or a missing entry falls back to NONE, which skips the
                        // scroll. The app bar is collapsed either way.
                        val status = (activity.getViewModel() as ChatRoomViewModel2).steps?.get(index)?.status
                            ?: JourneyStep.StepStatus.NONE
                        if (status != JourneyStep.StepStatus.NONE) {
                            // The !! throws if no layout manager is attached to the recycler.
                            val layoutManager = (activity.binding.recycler_view as RecyclerView).layoutManager!!
                            // If r(index) yields no view, the target is 0, so the scroll view
                            // animates to its top.
                            val scrollY = (layoutManager as LinearLayoutManager).r(index)?.let { view ->
                                view.y.toInt()
                            } ?: 0
                            // Given one value, ObjectAnimator animates scrollY from its current
                            // value to that target over 125 ms.
                            ObjectAnimator.ofInt(
                                activity.binding.steps_scroll_view as NestedScrollView,
                                "scrollY",
                                *intArrayOf(
                                    scrollY
                                )
                            ).setDuration(125)
                                .start()
                        }
                    }
                }
            }
            // Nothing happens when p.get() gives null. Otherwise z receives the view, the position
            // and false.
            2 -> {
                (target as SideSheetBehavior<*>).let { sheet ->
                    (sheet.p.get() as View?)?.let { view ->
                        sheet.z(view, position, false)
                    }
                }
            }
            // The !! throws if the fragment's binding is null when the action runs.
            1 -> {
                (target as ContentPostCommentsFragment).binding!!.let { binding ->
                    position.let { idx ->
                        (binding.root as RecyclerView).k0(idx)
                    }
                }
            }
            0 -> {
                (target as PositionHandler).let { adapter ->
                    position.let { idx ->
                        adapter.handlePosition(idx)
                    }
                }
            }
            else -> {
                (target as ListItemBinding).recyclerView.let { recyclerView ->
                    when {
                        // Position 1 calls h0(0). Any other position calls k0 shifted down by one,
                        // so position 5 calls k0(4).
                        position == 1 -> recyclerView.h0(0)
                        else -> recyclerView.k0(position - 1)
                    }
                }
            }
        }
    }
}
