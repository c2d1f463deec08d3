/*
 * Shows another user's profile inside a hosted fragment and builds a toolbar menu of block,
 * unblock, report and moderation actions aimed at that user. onCreate checks the layout, observes
 * the view model's LiveData and adds OtherProfileFragment with the USER_ID extra. When shownUser
 * emits, profileUser is set and the menu is rebuilt. onPrepareOptionsMenu then decides which items
 * appear, based on the profile user's connection state and roles and on the viewer read through
 * moderationViewModel. Selecting an item either opens a confirmation dialog (block) or launches
 * the action in the view model's scope, where any exception is toasted and followed by
 * handleActionResult.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.ConnectionState
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserBadge

import com.bralador.bralador.databinding.ActivityOtherProfileBinding

import databinding.ToolbarLayoutBinding

import errors.Failures as ThrowHelper

import androidx.viewbinding.ViewBindings

import app.analytics.events.AddWatchlistButtonEvent
import app.analytics.events.BanButtonEvent
import app.analytics.events.RemoveWatchlistOtherProfile
import app.analytics.events.ReportOtherProfileButton
import app.analytics.events.SuspendOtherProfile
import app.analytics.events.UnbanOtherProfileEvent
import app.analytics.events.UnsuspendOtherProfileEvent

import app.theme2.BaseActivity

import user.access.ModerationActViewModel

import xr.CoroutineLauncher

import app.profile.OtherProfileViewModel
import app.profile.OtherProfileViewModelImpl
import app.profile.ProfileObserver

import androidx.core.content.ContextCompat

class OtherProfileActivity : BaseActivity() {

    /**
     * Assigned only after every required view has been found, so it stays unset on the path that
     * reports a missing view.
     */
    lateinit var binding: ActivityOtherProfileBinding
    /**
     * Stays null until shownUser first emits. Both menu callbacks stop early while it is null.
     */
    var profileUser: User? = null
    /**
     * The moderation checks in onPrepareOptionsMenu do not read this field. They take the viewer
     * from moderationViewModel's userSource instead.
     */
    var viewerUser: User? = null

    /**
     * Created on first access with no locking (LazyThreadSafetyMode.NONE), so it should only be
     * touched from one thread. Call sites cast it to OtherProfileViewModelImpl to reach shownUser,
     * analytics and the action methods.
     */
    val viewModel: OtherProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[OtherProfileViewModelImpl::class.java]
    }
    /**
     * Supplies the viewer whose admin, supreme moderator and helper-permission flags decide which
     * moderation items are shown.
     */
    val moderationViewModel: ModerationActViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this)[ModerationActViewModel::class.java]
    }

    /**
     * Checked by the block item and by unblockUser; both do nothing while it is true.
     */
    var isActionInProgress = false

    /**
     * Wraps the whole string in a single ForegroundColorSpan of R.color.highlighted, from index 0
     * to its length. For a 3-character title, the span covers 0 to 3. Every moderation and helper
     * item title is built this way.
     */
    fun getHighlightedText(@StringRes id: Int): SpannableString {
        val text = getString(id)
        val span = SpannableString(text)
        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.highlighted)
            ), 0, span.length, 0
        )
        return span
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Items are inflated as the resource declares them. onPrepareOptionsMenu decides their
        // visibility each time the menu is rebuilt.
        menuInflater.inflate(R.menu.menu_profile, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent. Each required view is checked before the layout becomes the
        // content view.
        val inflatedLayout = layoutInflater.inflate(R.layout.activity_other_profile, null, false)
        // missingId starts at the container and switches to aopToolbar only once the container is
        // found, so the failure message names the first view that is absent.
        var missingId = R.id.aopOtherProfileContainer
        if ((ViewBindings.findChildViewById(inflatedLayout, R.id.aopOtherProfileContainer) as FrameLayout?) != null) {
            val toolbarView: View? = ViewBindings.findChildViewById(inflatedLayout, R.id.aopToolbar)
            if (toolbarView != null) {
                val toolbar = toolbarView as Toolbar
                val toolbarBinding = ToolbarLayoutBinding(1, toolbar, toolbar)
                val root = inflatedLayout as LinearLayout
                binding = ActivityOtherProfileBinding.bind(root)
                setContentView(root)
                // The toolbar becomes the action bar, so the menu and the home arrow appear on it.
                // Selecting android.R.id.home finishes the activity.
                setSupportActionBar(toolbarBinding.toolbar)
                this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

                (viewModel as OtherProfileViewModelImpl).also {
                    it.userLiveData.observe(this, ProfileObserver(this, 0))
                    // shownUser is what fills profileUser; until it emits, onPrepareOptionsMenu
                    // returns false and no menu is shown. Each emission rebuilds the menu so
                    // titles follow the latest state.
                    it.shownUser.observe(this, Observer { user ->
                        profileUser = user
                        invalidateOptionsMenu()
                    })
                    // Each menu action's outcome is toasted with the user's name.
                    it.actionResult.observe(this, ProfileObserver(this, 2))
                }

                lifecycleScope.launchWhenStarted {
                }

                val extras = intent.extras
                // A missing extra gives a null userId, which is still passed on to the fragment
                // under USER_ID.
                val userId: String? = extras?.getString("USER_ID")
                // The fragment is added into the container verified above, under the tag
                // OtherProfileFragment.
                supportFragmentManager.commit {
                    val fragment = OtherProfileFragment()
                    // The fragment calls back here when its message button is tapped on a
                    // blocked user (the button then reads "unblock"): the user is unblocked.
                    fragment.invoker = { unblockUser() }
                    fragment.arguments = Bundle().apply {
                        putString("USER_ID", userId)
                    }
                    add(
                        R.id.aopOtherProfileContainer,
                        fragment,
                        "OtherProfileFragment"
                    )
                }
                // Returning here skips the missing-view report below.
                return
            }
            // Reached only when the container exists but the toolbar does not.
            missingId = R.id.aopToolbar
        }
        ThrowHelper.raise("Missing required view with ID: " + inflatedLayout.resources.getResourceName(missingId))
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        viewerUser?.let {
            if (it.isAdmin || it.isSupremeModerator) {
            }
        }

        val profileUser = this.profileUser
        if (profileUser == null)
            return false

        // Both results are used without null checks, so menu_profile must declare both the block
        // and the unblock item.
        val menuItemBlock = menu.findItem(R.id.menu_block_user)
        val menuItemUnblock = menu.findItem(R.id.menu_un_block_user)
        // Block and unblock never show together. A BLOCKED user shows only unblock. Otherwise,
        // block shows only for an APPROVED user who is not a supreme moderator, and any other
        // state hides both items.
        if (profileUser.getConnectionStatusEnum() == ConnectionState.BLOCKED) {
            menuItemBlock.isVisible = false
            menuItemUnblock.isVisible = true
        } else {
            menuItemBlock.isVisible =
                profileUser.getConnectionStatusEnum() == ConnectionState.APPROVED && !profileUser.isSupremeModerator
            menuItemUnblock.isVisible = false
        }

        // This local viewerUser shadows the field and is re-read from moderationViewModel on each
        // rebuild. A null viewer shows none of the four moderation items.
        val viewerUser = moderationViewModel.userSource.userLiveData.value
        if (viewerUser?.isAdmin == true || viewerUser?.isSupremeModerator == true) {
            // A profile holding any of these five roles is never offered watchlist, flag, suspend
            // or ban. For example, a moderator's profile seen by an admin shows none of the four.
            if (!profileUser.isSupremeModerator && !profileUser.isModerator && !profileUser.isSupervisor && !profileUser.isAdmin && !profileUser.isGuide) {
                // Each title follows the current state, so one item works both ways: a user
                // already in the watchlist gets remove_from_watchlist. These branches only make
                // items visible and never hide them.
                menu.findItem(R.id.menu_watchlist)?.let {
                    val textId =
                        if (profileUser.isInWatchlist) R.string.remove_from_watchlist else R.string.add_to_watchlist
                    it.title = getHighlightedText(textId)
                    it.isVisible = true
                }
                menu.findItem(R.id.menu_flag_user)?.let {
                    val textId =
                        if (profileUser.isFlagged) R.string.unflag_user else R.string.flag_user
                    it.title = getHighlightedText(textId)
                    it.isVisible = true
                }

                menu.findItem(R.id.menu_suspend_user)?.let {
                    val textId =
                        if (profileUser.isSuspended) R.string.unsuspend else R.string.suspend
                    it.title = getHighlightedText(textId)
                    it.isVisible = true
                }

                menu.findItem(R.id.menu_ban_user)?.let {
                    val textId = if (profileUser.isBanned) R.string.unban else R.string.ban
                    it.title = getHighlightedText(textId)
                    it.isVisible = true
                }
            }
        }

        // Helper rights come from the viewer's permission, not from admin status. A viewer who is
        // neither admin nor supreme moderator still sees this item when isHelperEligible is true.
        val permission = moderationViewModel.userSource.userLiveData.value?.permission
        if (permission != null && permission.isHelperEligible) {
            if (!profileUser.isSupremeModerator && !profileUser.isModerator && !profileUser.isSupervisor && !profileUser.isAdmin && !profileUser.isGuide) {
                menu.findItem(R.id.menu_make_helper)?.let {
                    // The title shows remove_helper when the badge is already HELPER, and
                    // make_helper otherwise. The same item always sends TOGGLE_HELPER.
                    val textId =
                        if (profileUser.badge == UserBadge.HELPER) R.string.remove_helper else R.string.make_helper
                    it.title = getHighlightedText(textId)
                    it.isVisible = true
                }
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While profileUser is null, every item, including the home arrow, is consumed without
        // doing anything.
        val profileUser = this.profileUser
        if (profileUser == null)
            return true

        when (item.itemId) {
            android.R.id.home -> {
                this.finish()
                return true
            }
            R.id.menu_report_user -> {
                (viewModel as OtherProfileViewModelImpl).also {
                    // Actions use shownUser's current value, not profileUser, and do nothing if it
                    // is null.
                    val user = it.shownUser.value ?: return true
                    // The event is logged before the request starts, so it is recorded even when
                    // reportUser fails.
                    it.analytics.logEventWithProperties(ReportOtherProfileButton.INSTANCE)
                    // The work runs in the view model's scope rather than the activity's, so a
                    // configuration change of this activity does not cancel it. Only failures
                    // reach exceptionCallback here.
                    CoroutineLauncher.launch(it.viewModelScope, doWork = {
                        it.reportUser(user)
                    }, exceptionCallback = { error ->
                        it.showToast(error.message)
                        it.handleActionResult()
                    })
                }
                return true
            }

            R.id.menu_block_user -> {
                // Ignored while isActionInProgress is true. Otherwise a non-cancelable
                // confirmation dialog, titled with the user's display name, must be answered
                // first.
                if (isActionInProgress) return true
                AlertDialog.Builder(this).apply {
                    setMessage(R.string.block_user_dialog_body)
                    setTitle(resources.getString(R.string.block_user_dialog_dialog_title, profileUser.getDisplayName()))
                    setCancelable(false)
                    // The positive button blocks the profileUser captured when the item was
                    // selected, not shownUser's value at confirmation time. The negative button
                    // does nothing.
                    setPositiveButton(
                        R.string.block_user_dialog_positive_button
                    ) { _, _ ->
                        (viewModel as OtherProfileViewModelImpl).blockUser(profileUser)
                    }
                        .setNegativeButton(
                            R.string.cancel
                        ) { _, _ ->
                            // User cancelled the dialog
                        }
                    show()
                }
                return true
            }

            R.id.menu_un_block_user -> {
                // Takes the same path as the fragment's unblock callback.
                unblockUser()
                return true
            }

            R.id.menu_suspend_user -> {
                (viewModel as OtherProfileViewModelImpl).also {
                    val user = it.shownUser.value ?: return true
                    // isSuspended chooses both the analytics event and whether UNSUSPEND or
                    // SUSPEND is sent. For example, a suspended user logs
                    // UnsuspendOtherProfileEvent and sends UNSUSPEND. shownUser is then read again
                    // for the request, and nothing launches if it has become null.
                    if (user.isSuspended) {
                        it.analytics.logEventWithProperties(UnsuspendOtherProfileEvent.instance)
                        val currentUser = it.shownUser.value ?: return true
                        CoroutineLauncher.launch(it.viewModelScope, doWork = {
                            it.performUserAction(currentUser, UserAction.UNSUSPEND)
                        }, exceptionCallback = { error ->
                            it.showToast(error.message)
                            it.handleActionResult()
                        })
                    } else {
                        it.analytics.logEventWithProperties(SuspendOtherProfile.INSTANCE)
                        val currentUser = it.shownUser.value ?: return true
                        CoroutineLauncher.launch(it.viewModelScope, doWork = {
                            it.performUserAction(currentUser, UserAction.SUSPEND)
                        }, exceptionCallback = { error ->
                            it.showToast(error.message)
                            it.handleActionResult()
                        })
                    }
                }

                return true
            }

            R.id.menu_ban_user -> {
                (viewModel as OtherProfileViewModelImpl).also {
                    val user = it.shownUser.value ?: return true
                    // Same pattern as suspend: isBanned chooses UNBAN with UnbanOtherProfileEvent,
                    // or BAN with BanButtonEvent.
                    if (user.isBanned) {
                        it.analytics.logEventWithProperties(UnbanOtherProfileEvent.instance)
                        val currentUser = it.shownUser.value ?: return true
                        CoroutineLauncher.launch(it.viewModelScope, doWork = {
                            it.performUserAction(currentUser, UserAction.UNBAN)
                        }, exceptionCallback = { error ->
                            it.showToast(error.message)
                            it.handleActionResult()
                        })
                    } else {
                        it.analytics.logEventWithProperties(BanButtonEvent.INSTANCE)
                        val currentUser = it.shownUser.value ?: return true
                        CoroutineLauncher.launch(it.viewModelScope, doWork = {
                            it.performUserAction(currentUser, UserAction.BAN)
                        }, exceptionCallback = { error ->
                            it.showToast(error.message)
                            it.handleActionResult()
                        })
                    }
                }

                return true
            }

            R.id.menu_flag_user -> {
                (viewModel as OtherProfileViewModelImpl).also {
                    val user = it.shownUser.value ?: return true
                    // Flag sends a toggle and logs no analytics event. Its title flips only when
                    // shownUser emits a changed user and the menu is rebuilt.
                    CoroutineLauncher.launch(it.viewModelScope, doWork = {
                        it.performUserAction(user, UserAction.TOGGLE_FLAG)
                    }, exceptionCallback = { error ->
                        it.showToast(error.message)
                        it.handleActionResult()
                    })
                }

                return true
            }

            R.id.menu_watchlist -> {
                (viewModel as OtherProfileViewModelImpl).also {
                    val user = it.shownUser.value ?: return true
                    // The event is chosen from isInWatchlist before the toggle, so a user already
                    // on the watchlist logs RemoveWatchlistOtherProfile.
                    it.analytics.logEventWithProperties(if (user.isInWatchlist) RemoveWatchlistOtherProfile.INSTANCE else AddWatchlistButtonEvent.INSTANCE)
                    CoroutineLauncher.launch(it.viewModelScope, doWork = {
                        it.performUserAction(user, UserAction.TOGGLE_WATCHLIST)
                    }, exceptionCallback = { error ->
                        it.showToast(error.message)
                        it.handleActionResult()
                    })
                }

                return true
            }

            R.id.menu_make_helper -> {
                (viewModel as OtherProfileViewModelImpl).also {
                    // When shownUser is null, no helper request is sent and nothing is logged.
                    if (it.shownUser.value != null) {
                        val user = it.shownUser.value!!
                        CoroutineLauncher.launch(it.viewModelScope, doWork = {
                            it.performUserAction(user, UserAction.TOGGLE_HELPER)
                        }, exceptionCallback = { error ->
                            it.showToast(error.message)
                            it.handleActionResult()
                        })
                    }
                }

                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shared by the unblock menu item and the fragment's invoker. It does nothing while
     * isActionInProgress is true or shownUser is null. Otherwise it sends UNBLOCK in the view
     * model's scope; a failure is toasted with its message and then passed to handleActionResult.
     */
    fun unblockUser() {
        if (isActionInProgress) return
        (viewModel as OtherProfileViewModelImpl).also {
            val user = it.shownUser.value ?: return
            CoroutineLauncher.launch(it.viewModelScope, doWork = {
                it.performUserAction(user, UserAction.UNBLOCK)
            }, exceptionCallback = { error ->
                it.showToast(error.message)
                it.handleActionResult()
            })
        }
    }

    /**
     * The outcome of a menu action, as the view model publishes it: app.profile's results
     * (UserActionResult) are these outcomes, so each kind is named here by its class there.
     */
    interface MenuActionStatus {
        typealias BlockAction = app.profile.BlockAction
        typealias ReportAction = app.profile.ReportAction
        typealias FlagAction = app.profile.FlagAction
        typealias UnflagAction = app.profile.UnflagAction
        typealias SuspendAction = app.profile.SuspendAction
        typealias UnSuspendAction = app.profile.UnSuspendAction
        typealias BanAction = app.profile.BanAction
        typealias UnBanAction = app.profile.UnBanAction
        typealias WatchAction = app.profile.WatchAction
        typealias UnwatchAction = app.profile.UnwatchAction
        typealias MakeHelper = app.profile.MakeHelper
        typealias RejectHelper = app.profile.RejectHelper
    }

    companion object {
        const val NO_VALUE = 0

        /** Opens the profile of [userId]; onCreate reads it back from the "USER_ID" extra. */
        @JvmStatic
        fun getIntent(context: Context, userId: String?): Intent =
            Intent(context, OtherProfileActivity::class.java).putExtra("USER_ID", userId)
    }
}
