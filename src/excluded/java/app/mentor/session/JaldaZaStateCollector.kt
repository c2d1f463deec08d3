/*
 * Renders the view model's emissions onto JaldaZaActivity. With action 0 each state updates the
 * toolbar, text, avatars or join button, or opens an add-to-calendar dialog. Any other action
 * turns navigation events into activity starts, chat or web navigation, or a toast. A
 * SessionObject stores its group on the activity, and the SignalDone dialog and the join button's
 * click read that stored copy, so they need a SessionObject to have been rendered first. Click
 * listeners attached here send their work back to the view model, whose output returns here as new
 * emissions.
 */
package app.mentor.session

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.coroutineScope
import app.coroutines.ActionSuspendLambda
import app.deeplink.WebPage
import app.tagusers.DispatchFunction1
import app.toast.showToast
import app.ui.progress.startProgress
import app.ui.progress.stopProgress
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime
import util.date.DateUtils2

/**
 * With action 0, each value is cast to JaldaZaState and rendered. Any other action casts it
 * to SessionEvent. A value of the wrong type throws at the cast.
 */
class JaldaZaStateCollector(
        val activity: JaldaZaActivity,
        val action: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (action) {
            0 -> {
                val state = value as JaldaZaState
                val dateFormatter = activity.dateFormatter
                val imageManager = activity.imageManager

                when (state) {
                    is SessionObject -> {
                        val session = state.sessionGroup
                        // Later branches, and JaldaZaClickListener action 1, read the group from
                        // the activity rather than from this state.
                        activity.sessionGroup = session
                        with(activity.binding) {
                            // The toolbar is set up again on every SessionObject, so repeated
                            // emissions reapply the same setup.
                            activity.setSupportActionBar(toolbarLayout.toolbar)
                            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                            activity.supportActionBar?.setHomeButtonEnabled(true)
                            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_chevron_backward)
                            activity.supportActionBar?.title = activity.resources.getString(R.string.mentored_session_title)
                            // Each SessionObject emission starts one more lifecycle-bound task
                            // here.
                            activity.lifecycle.coroutineScope.launchWhenCreated(ActionSuspendLambda(activity, null, 5))
                            titleView.text = session.title
                            subtitleView.text = session.mentor.name
                            descriptionView.text = session.description
                            val timeInMillis = session.date.time
                            val dateString = DateUtils.formatDateTime(activity, timeInMillis, DateUtils.FORMAT_SHOW_WEEKDAY)
                            val timeString = DateUtils.formatDateTime(activity, timeInMillis, DateUtils.FORMAT_SHOW_TIME)
                            val zoneName = dateFormatter.timeZoneName()
                            // With weekday text D, time T and zone name Z this gives " D at T Z",
                            // or " D at T" when the formatter returns no zone name; the leading
                            // space is part of the value.
                            val dateTime = " $dateString at ${if (zoneName != null) "$timeString $zoneName" else timeString}"
                            startTimeView.text = JaldaZaActivity.labelWithValue(activity.getString(R.string.mentor_session_start), dateTime)
                            val time = session.lengthInMinutes
                            // For example, 90 minutes gives hours=1 and minutes=30, and both
                            // plurals are joined with a trailing space. 120 gives only the hours
                            // string. 45 gives only the minutes string.
                            val hours = time / 60
                            val minutes = time % 60
                            // Both plural strings are built each time, even when the branch below
                            // uses only one; the count picks the plural form and also fills its
                            // placeholder.
                            val hoursString = activity.resources.getQuantityString(R.plurals.session_date_in_hour, hours, hours)
                            val minutesString = activity.resources.getQuantityString(R.plurals.session_date_in_minutes, minutes, minutes)
                            // A length of 0 has hours 0, so it shows the zero-minute plural.
                            val timeString2 = if (hours == 0) {
                                minutesString
                            } else if (minutes > 0) {
                                "$hoursString $minutesString "
                            } else hoursString
                            lengthView.text = JaldaZaActivity.labelWithValue(activity.getString(R.string.mentor_session_len), timeString2)
                            activity.updateJoinState(state.isMember)
                            // Action 1 launches the room task; action 2 falls to the listener's
                            // else branch, which logs the enter-group event and opens the chat.
                            joinButton.setOnClickListener(JaldaZaClickListener(activity, 1))
                            secondaryButton.setOnClickListener(JaldaZaClickListener(activity, 2))
                        }
                    }
                    is ErrorState -> showToast(R.string.something_went_wrong, activity)
                    is UsersInRoom -> {
                        val users = state.users
                        with(activity.binding) {
                            // The empty-text view is hidden on every UsersInRoom, even when no
                            // avatars end up shown.
                            avatarGroup.emptyText.visibility = View.GONE
                            // Order the view model's participants by their position in the room list
                            val sorted = activity.viewModel.participants.sortedBy { users.indexOf(it) }
                            // Only the first three participants get avatars, and the rest only
                            // show moreIndicator. Views set visible by an earlier emission are
                            // hidden first.
                            avatarGroup.firstAvatar.visibility = View.GONE
                            avatarGroup.secondAvatar.visibility = View.GONE
                            avatarGroup.thirdAvatar.visibility = View.GONE
                            avatarGroup.moreIndicator.visibility = View.GONE
                            // For example, five participants fill all three avatars and show
                            // moreIndicator, and two participants leave the third avatar and the
                            // indicator hidden.
                            for ((index, value) in sorted.withIndex()) {
                                when (index) {
                                    0 -> {
                                        val avatar1 = avatarGroup.firstAvatar
                                        avatar1.visibility = View.VISIBLE
                                        imageManager.load(value.image, avatar1)
                                    }
                                    1 -> {
                                        val avatar2 = avatarGroup.secondAvatar
                                        avatar2.visibility = View.VISIBLE
                                        imageManager.load(value.image, avatar2)
                                    }
                                    2 -> {
                                        val avatar3 = avatarGroup.thirdAvatar
                                        avatar3.visibility = View.VISIBLE
                                        imageManager.load(value.image, avatar3)
                                    }
                                    else -> avatarGroup.moreIndicator.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    is LoadingState -> {
                        val isLoading = state.isLoading
                        with(activity.binding) {
                            // While loading the button is disabled and shows progress. When
                            // loading ends it is enabled again, gets the joinGroup label back and
                            // the live badge is hidden. No branch of this collector shows the
                            // badge.
                            if (isLoading) {
                                joinButton.isEnabled = false
                                joinButton.startProgress(DispatchFunction1(17))
                            } else {
                                joinButton.isEnabled = true
                                joinButton.stopProgress(R.string.joinGroup)
                                liveBadge.visibility = View.GONE
                            }
                        }
                    }
                    is SuccessState -> {
                        // The menu is rebuilt so it reflects the join state now passed as false.
                        activity.invalidateOptionsMenu()
                        activity.updateJoinState(false)
                    }
                    is SignalDone -> {
                        activity.invalidateOptionsMenu()
                        activity.updateJoinState(true)
                        // The dialog is created before its view so the click listeners below can
                        // hold it. Its view is set just before show.
                        val dialog = AlertDialog.Builder(activity).create()
                        val view = activity.layoutInflater.inflate(R.layout.add_to_calendar_dialog, null)
                        val timeView = view.findViewById<TextView>(R.id.atc_tv_time_in)
                        // This is the group stored by the last SessionObject.
                        val session = activity.sessionGroup
                        val startTime = session.date
                        // Both DateTime values come from the same start date: datetime feeds
                        // splitDuration and datetime2 feeds isLiveNow.
                        val datetime = DateTime(startTime)
                        val datetime2 = DateTime(session.date)
                        // If DateUtils2.isLiveNow holds for the start and length, a fixed live-now
                        // label replaces the schedule and the relative time.
                        if (DateUtils2.isLiveNow(datetime2, session.lengthInMinutes)) {
                            timeView.text = activity.resources.getString(R.string.mentor_session_live_now)
                        } else {
                            val dateString = DateUtils.formatDateTime(activity, session.date.time, DateUtils.FORMAT_SHOW_WEEKDAY)
                            val timeString = DateUtils.formatDateTime(activity, session.date.time, DateUtils.FORMAT_SHOW_TIME)
                            // The pair's two parts go, in order, to formatFromNow, whose text is
                            // put into the from-now string.
                            val duration = DateUtils2.splitDuration(datetime)
                            val fromNowStr = activity.resources.getString(R.string.mentor_session_from_now, DateUtils2.formatFromNow(activity, duration.first, duration.second))
                            val zoneName = dateFormatter.timeZoneName()
                            val timestamp = if (zoneName != null) "$timeString $zoneName" else timeString
                            val base = SpannableStringBuilder()
                            val fromNowExt = StyleSpan(Typeface.BOLD)
                            // The builder is empty here, so the bold span starts at 0 and covers
                            // the date, the space and the timestamp.
                            val beforeLength = base.length
                            base.append(dateString).append(" ")
                                    .append(timestamp)
                            // With INCLUSIVE_EXCLUSIVE, text appended at the span's end is not
                            // bold. The newline and "(R)" added next stay plain, giving "D T Z" in
                            // bold over "(R)".
                            base.setSpan(fromNowExt, beforeLength, base.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            base.append("\n").append("(").append(fromNowStr).append(")")
                            timeView.text = base
                        }

                        val joinLiveButton = view.findViewById<View>(R.id.msa_tv_join_session_dlg)
                        // Without a session link the join button is hidden, disabled and gets no
                        // click listener.
                        if (session.sessionLink != null) {
                            joinLiveButton.visibility = View.VISIBLE
                            joinLiveButton.isEnabled = true
                            joinLiveButton.isActivated = true
                            joinLiveButton.setOnClickListener(CalendarDialogClickListener(activity, dialog, 0))
                        } else {
                            joinLiveButton.visibility = View.GONE
                            joinLiveButton.isEnabled = false
                            joinLiveButton.isActivated = false
                        }
                        val dismiss = view.findViewById<View>(R.id.atc_iv_close)
                        // The close button gets the same dialog with action 1.
                        dismiss.setOnClickListener(CalendarDialogClickListener(activity, dialog, 1))

                        // A transparent window background leaves only the inflated layout's own
                        // drawing visible.
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setView(view)
                        dialog.show()
                    }
                }
            }
            else -> {
                // Every other action expects SessionEvent values; anything else throws here.
                val event = value as SessionEvent
                when (event) {
                    is NavigateToLiveSession -> {
                        val uri = Uri.parse(event.url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // resolveActivity returns null when no installed activity matches the
                        // intent. In that case a second intent is tried, and only that second
                        // start is guarded.
                        if (intent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivity(intent)
                        } else {
                            // No resolved handler: retry with a plain VIEW intent carrying the same URL
                            val fallback = Intent(Intent.ACTION_VIEW)
                            fallback.data = Uri.parse(event.url)
                            try {
                                activity.startActivity(fallback)
                            } catch (e: ActivityNotFoundException) {
                                // If nothing can open the URL, the user sees the same generic
                                // toast as for ErrorState.
                                showToast(R.string.something_went_wrong, activity)
                            }
                        }
                    }
                    is NavigateToChat -> activity.chatNavigator.openChat(activity, event.roomId, null, null, null, null)
                    is NoGroupSelected -> showToast(R.string.something_went_wrong, activity)
                    is NavigateToUrl -> activity.linkNavigator.open(
                            WebPage(event.schedulerUrl),
                            activity.lifecycle.coroutineScope,
                            activity
                    )
                }
            }
        }
    }
}
