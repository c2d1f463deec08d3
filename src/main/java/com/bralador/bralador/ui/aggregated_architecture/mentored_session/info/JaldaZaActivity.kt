/*
 * Binds one session's state and navigation flows from JaldaZaViewModel to the views. Button and
 * menu taps go to the view model. render applies each state and keeps the last SessionGroup for
 * the join-success dialog. navigate turns each navigation event into an activity start or an error
 * toast. Membership decides which of the two buttons shows and, through invalidateOptionsMenu,
 * whether the leave item is visible.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.info

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.activities.GroupChatRoomActivity
import com.bralador.bralador.databinding.ActivityMentoredSessionInfoBinding
import com.bralador.bralador.databinding.AddToCalendarDialogBinding
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.utils.getSessionTimeAsString
import com.bralador.bralador.utils.isSessionLiveNow
import com.bralador.bralador.utils.whenSessionStart
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The information screen of one mentored session, opened with the session's room id under the
 * input_data extra: the session's title and description, joining it (its main action, after which
 * the add-to-calendar dialog offers the calendar and the live session) and entering its group chat
 * once a member; its menu adds the session to the calendar and, for a member, leaves the group.
 */
class JaldaZaActivity : BaseActivity() {

    private lateinit var binding: ActivityMentoredSessionInfoBinding

    /**
     * Lazy, so the intent is read only after the activity exists; the same id is passed to the
     * view model factory and to markParticipation.
     */
    private val roomId: String by lazy { intent.getStringExtra(INPUT_DATA).orEmpty() }

    private val viewModel: JaldaZaViewModel by viewModel<JaldaZaViewModelImpl> { parametersOf(roomId) }

    /**
     * The last session delivered by SessionObject; it stays null until then, so a Success that
     * arrives earlier shows no dialog.
     */
    private var sessionGroup: SessionGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMentoredSessionInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.amsiToolbar)
        // The join result comes back through jaldaZaState, where Success switches the buttons and
        // opens the add-to-calendar dialog.
        binding.amsiMainActionButton.setOnClickListener { viewModel.markParticipation(roomId) }
        binding.amsiEnterGroupBtn.setOnClickListener { viewModel.onClickViewGroup() }
        // Collected once for the screen's life: both flows replay their last value, which a
        // collector restarted on each start would take again (the dialog or the calendar again).
        lifecycleScope.launch { viewModel.jaldaZaState.collect(::render) }
        lifecycleScope.launch { viewModel.jaldaZaNavigation.collect(::navigate) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_mentored_session_info, menu)
        return true
    }

    /** Only a member may leave the group. */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // isMember is read each time the menu is prepared; updateJoinState calls
        // invalidateOptionsMenu, so this runs again after a join or leave.
        menu.findItem(R.id.menu_leave_group)?.isVisible = viewModel.isMember
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Each opening of the menu is reported to the view model, and the menu still opens as
        // usual.
        viewModel.onMenuClick()
        return super.onMenuOpened(featureId, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Both items return true to mark the selection as handled; the view model decides what
        // follows.
        R.id.menu_add_to_calendar -> true.also { viewModel.onMenuAddToCalendarClick() }
        R.id.menu_leave_group -> true.also { viewModel.onLeaveGroupMenuClicked() }
        else -> super.onOptionsItemSelected(item)
    }

    private fun render(state: JaldaZaViewModel.JaldaZaState) {
        // UsersInRoom is received but changes nothing on this screen.
        when (state) {
            is JaldaZaViewModel.JaldaZaState.SessionObject -> {
                sessionGroup = state.sessionGroup
                binding.amsiTitle.text = state.sessionGroup.title
                binding.amsiSubtitle.text = state.sessionGroup.description
                updateJoinState(state.isMember)
            }
            is JaldaZaViewModel.JaldaZaState.Load -> binding.amsiMainActionButton.isEnabled = !state.isLoading
            is JaldaZaViewModel.JaldaZaState.Success -> {
                // A successful join makes the user a member at once, without waiting for a new
                // SessionObject.
                updateJoinState(true)
                sessionGroup?.let(::showAddToCalendarDialog)
            }
            is JaldaZaViewModel.JaldaZaState.LeaveSuccess -> updateJoinState(false)
            is JaldaZaViewModel.JaldaZaState.Error ->
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            is JaldaZaViewModel.JaldaZaState.UsersInRoom -> Unit
        }
    }

    /** A member enters the group; others are offered to join it. */
    private fun updateJoinState(isMember: Boolean) {
        binding.amsiMainActionButton.visibility = if (isMember) View.GONE else View.VISIBLE
        binding.amsiEnterGroupBtn.visibility = if (isMember) View.VISIBLE else View.GONE
        invalidateOptionsMenu()
    }

    /**
     * Shown once the user joined: when the session starts (or that it is live now), adding it to
     * the calendar and joining the live session; each closes the dialog.
     */
    private fun showAddToCalendarDialog(session: SessionGroup) {
        val dialogBinding = AddToCalendarDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // start is the session date as a Joda DateTime, used for the live-now test and for the
        // time-until-start text.
        val start = DateTime(session.date)
        dialogBinding.atcTvTitle.text = session.title
        // Shows weekday, date and time, formatted for the device locale.
        dialogBinding.atcTvTimeWhen.text = DateUtils.formatDateTime(
            this, session.date.time,
            DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
        )
        // isSessionLiveNow decides from the start and the length in minutes. Otherwise
        // whenSessionStart splits the wait into a unit and an amount, and getSessionTimeAsString
        // turns these into the text for the from-now string.
        dialogBinding.atcTvTimeIn.text = if (isSessionLiveNow(start, session.lengthInMinutes)) {
            getString(R.string.mentor_session_live_now)
        } else {
            val (unit, amount) = whenSessionStart(start)
            getString(R.string.mentor_session_from_now, getSessionTimeAsString(this, unit, amount))
        }
        dialogBinding.atcBtCalendar.setOnClickListener {
            viewModel.onButtonAddToCalendarClick()
            dialog.dismiss()
        }
        dialogBinding.msaTvJoinSession.setOnClickListener {
            viewModel.onClickOpenLiveSession()
            dialog.dismiss()
        }
        dialogBinding.atcIvClose.setOnClickListener {
            viewModel.onDismissDialog()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun navigate(target: JaldaZaViewModel.SessionNavigation) {
        when (target) {
            is JaldaZaViewModel.SessionNavigation.NavigateToChat ->
                startActivity(GroupChatRoomActivity.getIntent(this, target.roomId))
            is JaldaZaViewModel.SessionNavigation.NavigateToLiveSession ->
                try {
                    // If no app can open the live session URL, startActivity throws
                    // ActivityNotFoundException; it is caught and shown as the generic error toast
                    // instead of crashing.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target.url)))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            is JaldaZaViewModel.SessionNavigation.NavigateToCalendar ->
                startActivity(
                    Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, target.time)
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, target.duration)
                        .putExtra(CalendarContract.Events.TITLE, target.title)
                        .putExtra(CalendarContract.Events.DESCRIPTION, target.url)
                )
            is JaldaZaViewModel.SessionNavigation.Error ->
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Extra key for the session room id, which roomId reads.
         */
        const val INPUT_DATA = "input_data"

        /**
         * sessionId becomes the room id that the screen loads and joins.
         */
        fun getIntent(context: Context, sessionId: String): Intent =
            Intent(context, JaldaZaActivity::class.java).putExtra(INPUT_DATA, sessionId)
    }
}
