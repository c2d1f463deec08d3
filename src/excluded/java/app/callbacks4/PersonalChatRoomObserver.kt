/*
 * Receives observed values for the personal chat room and applies each one to the activity. The
 * variant decides what the value is: a tooltip trigger, paging state, loading flag, menu data,
 * icebreakers, toolbar data, a chat-box toggle, error text or the message list. The argument is
 * cast to the type its variant expects, so a value of another type throws ClassCastException.
 * Every branch returns Unit except variant 1, which returns whatever updateState gives back.
 */
package app.callbacks4

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat7.ChatViewModel
import app.chat7.MenuData
import app.chat7.PagingState
import app.chat7.ToggleEvents
import app.chat7.ToolbarData
import app.coroutines.TaskRunnable
import app.events.AnimatorDispatcher
import app.feature.ChatAction
import parcel.PerCollaborator
import bindings.LabelBinding
import com.bralador.bralador.R
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.fragments.chat.chatroom.personal.PersonalChatJoinFragment
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreakersByRoomId
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue
import com.bralador.bralador.ui.views.LabeledAvatarView
import adapters.IceBreakersAdapter
import tooltip.Tooltip
import tooltip.TooltipLayoutListener
import widget.CustomPopupWindow

class PersonalChatRoomObserver(
    val activity: PersonalChatRoomActivity,
    val variant: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val prefs = activity.preferences

                // This tooltip appears only after the icebreaker tooltip has been seen and only
                // while its own flag is unset. The flag written after show keeps it from appearing
                // again.
                if (prefs.getPreferences("chat_tool_tips_file").getBoolean("chat_icebreaker_tool_tip", false) &&
                    !prefs.getPreferences("chat_tool_tips_file")
                        .getBoolean("chat_check_recommendation_bar_tool_tip", false)
                ) {
                    val anchor = activity.binding.tooltipAnchor as RelativeLayout
                    val message = activity.getString(R.string.tooltip_check_for_more_recommendation_text)
                    val tooltip = Tooltip.make(anchor, message, 5000)

                    com.bumptech.glide.f_2.x(
                        tooltip,
                        ChatAction.CHAT_ACTION,
                        null,
                        R.drawable.bg_snackbar_rounded,
                        2,
                    )

                    val rootView: View = activity.binding.root as FrameLayout

                    // Anchor the tooltip to the root view, releasing any previous anchor first
                    tooltip.attachListener?.detach()
                    val listener = TooltipLayoutListener(tooltip, rootView)

                    // A global layout listener is added only when the root is already attached.
                    // The attach-state listener is registered in every case. The listener is
                    // stored on the tooltip so a later call can detach it.
                    if (rootView.isAttachedToWindow) {
                        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
                    }
                    rootView.addOnAttachStateChangeListener(listener)

                    tooltip.attachListener = listener

                    tooltip.actionView.setOnClickListener(
                        NavigationMenuClickListener(22, tooltip, activity)
                    )

                    tooltip.show()
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background.
                    prefs.getPreferences("chat_tool_tips_file")
                        .edit()
                        .putBoolean(
                            "chat_check_recommendation_bar_tool_tip",
                            true,
                        )
                        .apply()
                }
            }

            1 -> {
                return activity.updateState(p1 as PagingState)
            }

            2 -> {
                val isLoading = p1 as Boolean
                if (isLoading) {
                    activity.showLoader()
                } else {
                    activity.hideLoader()
                }
            }

            3 -> {
                activity.menuData = p1 as MenuData
                // The menu data is stored before invalidateOptionsMenu, so the rebuilt options
                // menu can read the new value.
                activity.invalidateOptionsMenu()
            }

            4 -> {
                val binding = activity.binding
                val iceBreakersByRoomId = p1 as IceBreakersByRoomId?

                if (iceBreakersByRoomId != null &&
                    iceBreakersByRoomId.iceBreakers.isNotEmpty()
                ) {
                    // A container already on screen keeps its list and animation, so repeated
                    // emissions neither rebind the adapter nor replay the slide-in.
                    if ((binding.icebreakerContainer as FrameLayout).visibility == View.VISIBLE) {
                        return Unit
                    }

                    (binding.icebreakerRecycler as RecyclerView).layoutManager =
                        LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    (binding.icebreakerRecycler as RecyclerView).adapter =
                        IceBreakersAdapter(iceBreakersByRoomId, activity)

                    val breakers = iceBreakersByRoomId.iceBreakers
                    var biggestIndex = 0
                    var biggestString = ""

                    // Finds the longest icebreaker text. Because of >=, a later text of equal
                    // length replaces an earlier one, so texts of lengths 2, 3 and 3 pick the
                    // third.
                    for (breaker in breakers) {
                        if (breaker.text.length >= biggestIndex) {
                            biggestIndex = breaker.text.length
                            biggestString = breaker.text
                        }
                    }

                    ((binding.icebreakerText as LabelBinding).label as TextView).text = biggestString

                    // The list slides up from 100 pixels below its place to 0 and overshoots
                    // before settling. It starts after 500 ms and runs for 500 ms.
                    val animator = ObjectAnimator.ofFloat(
                        binding.icebreakerRecycler as RecyclerView,
                        "translationY",
                        100f,
                        0f,
                    )
                    animator.interpolator = OvershootInterpolator()
                    animator.startDelay = 500L
                    animator.duration = 500L

                    animator.addListener(AnimatorDispatcher(activity, 6))
                    animator.start()
                    return Unit
                }

                // A null or empty result hides the container if it is shown and dismisses the
                // popup if it is showing.
                if ((binding.icebreakerContainer as FrameLayout).visibility == View.VISIBLE) {
                    (binding.icebreakerContainer as FrameLayout).visibility = View.GONE
                }

                val lazyPopup = activity.popupLazy
                if ((lazyPopup.value as CustomPopupWindow).isShowing) {
                    (lazyPopup.value as CustomPopupWindow).dismiss()
                }
            }

            5 -> {
                val toolbarData = p1 as ToolbarData

                val toolbarView = activity.chatRoomToolbarCustomView

                val title = toolbarData.title
                val badgeStyle = toolbarData.badgeStyle

                toolbarView.setTitleText(title)
                toolbarView.setFlagged(toolbarData.isFlagged)

                val imageUrl = toolbarData.imageUrl
                val collaborationType = toolbarData.collaborationType

                // The collaboration value is looked up only when the toolbar has a collaboration
                // type and the navigation state is non-null. Otherwise the avatar receives null.
                val collaborationValue: CollaborationValue? = collaborationType?.let {
                    val chatViewModel = activity.viewModel as ChatViewModel
                    val navState = chatViewModel.navigationState.value as PerCollaborator?
                    navState?.getCollaborationValue(it)
                }

                val badgeColorRes = badgeStyle?.avatarBackgroundColorRes
                // Only a state of 0 counts as online.
                val isOnline = toolbarData.state == 0
                val userRepresentingColor = toolbarData.userRepresentingColor
                val userName = toolbarData.userName

                LabeledAvatarView.bindWithDefaults(
                    toolbarView.avatarHolder.avatarView as LabeledAvatarView,
                    imageUrl,
                    collaborationValue,
                    badgeColorRes,
                    isOnline,
                    userRepresentingColor,
                    userName,
                    192,
                )

                // A null badge style gives a null badge color above and reaches
                // setBuddyHelperLabel as null.
                activity.chatRoomToolbarCustomView.setBuddyHelperLabel(badgeStyle)
            }

            6 -> {
                val event = p1 as ToggleEvents

                // Toggle values other than ShowEvent and HideEvent change nothing.
                when {
                    event == ToggleEvents.ShowEvent -> {
                        activity.showFragment(ChatBoxFragment::class.java)
                        // After ChatBoxFragment is shown, TaskRunnable runs 500 ms later on the
                        // activity's handler.
                        activity.handler.postDelayed(
                            TaskRunnable(activity, 22),
                            500L,
                        )
                    }

                    event == ToggleEvents.HideEvent -> {
                        activity.showFragment(PersonalChatJoinFragment::class.java)
                    }
                }
            }

            7 -> {
                val error = p1 as String?

                if (error != null) {
                    val toastPresenter = activity.toastPresenter
                    toastPresenter.showToast(
                        0,
                        toastPresenter.context.getString(R.string.something_went_wrong),
                    )
                }
            }

            else -> {
                val messages = p1 as List<*>

                activity.adapter.apply {
                    // atBottom is copied into the adapter before the list is submitted, so the
                    // adapter holds the current value when the new items arrive.
                    atBottom = activity.atBottom
                    differ.submitList(messages)
                }

            }
        }
        return Unit
    }
}
