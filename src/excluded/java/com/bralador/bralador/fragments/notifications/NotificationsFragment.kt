package com.bralador.bralador.fragments.notifications

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventSink
import app.ui.holder.ComponentHolder
import bindings.RecyclerContainerBinding
import androidx.lifecycle.ViewModelProvider as ViewModelProviderCompat
import app.callbacks.ResponseHandler
import app.chat2.ChatManager
import app.chat2.ColorSpanFactory
import common.LayoutBinding
import app.chat6.RegistrationRepository
import app.events3.AppContainer
import app.startup.CurrentUserChecker
import core.ErrorHelper
import errors.ErrorUtils
import events.UiEvent
import util.date.DateFormatter
import app.common.ImageManager
import app.util2.AppUtils
import notifications.NotificationsAdapter
import users.UserRepository
import viewlookup.ViewFinder
import viewmodels.BaseViewModel
import app.chat7.StartupViewModel
import org.joda.time.DateTime
import org.joda.time.Days
import com.bralador.bralador.R
import com.bralador.bralador.activities.permission.NotificationPermissionBottomSheet
import com.bralador.bralador.base.BaseFragment

/**
 * Shows the notification list. On API 33+ it also asks for notification permission, at most once
 * every 14 days.
 */
@UiEvent
open class NotificationsFragment : BaseFragment() {

    // bindings
    var binding: ComponentHolder? = null

    // view model
    var viewModel: BaseViewModel? = null

    // adapters
    var notificationsAdapter: NotificationsAdapter? = null

    // analytics
    val analyticsTracker = AppUtils.lazyResolve(EventSink::class.java)

    // managers
    val notificationRepository = AppUtils.resolveDependency(ColorSpanFactory::class.java)
    val notificationsManager = AppUtils.resolveDependency(ChatManager::class.java)
    val userRepository = AppUtils.resolveDependency(UserRepository::class.java)
    val chatRepository = AppUtils.resolveDependency(CurrentUserChecker::class.java)
    val feedRepository = AppUtils.resolveDependency(AppContainer::class.java)
    val matchRepository = AppUtils.resolveDependency(DateFormatter::class.java)
    val connectionRepository = AppUtils.resolveDependency(ImageManager::class.java)
    val preferencesStore = AppUtils.resolveDependency(RegistrationRepository::class.java)


    final override fun releaseResources() {
        // Once cleared, hideLoading does nothing. setupRecyclerView dereferences binding with !!,
        // so it must only run while the view exists.
        binding = null
    }

    final override fun onStart() {
        super.onStart()
        analyticsTracker.value.logPageView("notifications")
    }

    final override fun onStop() {
        setHasOptionsMenu(false)
        super.onStop()
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////     FRAGMENT LIFE CYCLE METHODS    //////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView: View = inflater.inflate(R.layout.fragment_notifications, container, false)
        // Holds the first required view not yet found, so the error names it. The lookups run in
        // order: emptyView, pb_container, rc_container.
        var missingId = R.id.emptyView
        val emptyView = ViewFinder.findChildViewById(rootView, R.id.emptyView) as LinearLayout?
        if (emptyView != null) {
            missingId = R.id.pb_container
            val progressView = ViewFinder.findChildViewById(rootView, R.id.pb_container)
            if (progressView != null) {
                val progressContainer = progressView as LinearLayout
                val progressBinding = LayoutBinding(28, progressContainer, progressContainer)
                val recyclerContainer = ViewFinder.findChildViewById(rootView, R.id.rc_container)
                if (recyclerContainer != null) {
                    val recyclerBinding = RecyclerContainerBinding.bind(recyclerContainer)
                    val root = rootView as RelativeLayout
                    binding = ComponentHolder(root, emptyView, progressBinding, recyclerBinding)
                    return root
                }
                missingId = R.id.rc_container
            }
        }
        // Reached only when one of the three required views is missing.
        ErrorHelper.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        return null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the permission block below, which casts viewModel to StartupViewModel.
        assignViewModel()
        // The recycler is built and the progress view shown only when resumed is unset. setupData
        // runs in both cases.
        if (!resumed.get()) {
            setupRecyclerView()
            binding?.let {
                (it.secondary as LayoutBinding).secondary.visibility = View.VISIBLE
            }
        }
        setupData()

        // permission ask for notifications
        val context = requireContext()
        val preferencesHelper = (viewModel as StartupViewModel).preferencesHelper
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older versions
        // never show the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.checkSelfPermission(
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // A stored value of 0 means the user has never been asked.
            val getLastAskedTime = preferencesHelper.getPreferences("preferences_general_data")
                .getLong("_period_for_re_ask_notification_permission", 0L)
            val time: DateTime? =
                if (getLastAskedTime == 0L) null else DateTime(getLastAskedTime)
            // daysBetween counts whole days. For example, asking again 13 days and 23 hours later
            // gives 13, so there is no prompt; at 14 full days the sheet shows.
            if (time == null || Days.daysBetween(time, DateTime())
                    .days >= 14
            ) {
                (viewModel as StartupViewModel).preferencesHelper
                    .getPreferences("preferences_general_data").edit()
                    .putLong("_period_for_re_ask_notification_permission", DateTime().millis)
                    .apply()
                // The ask time is saved before the sheet is shown, so it counts even if the sheet
                // is dismissed without an answer. apply() writes asynchronously.
                NotificationPermissionBottomSheet().show(
                    safeFragmentManager,
                    "NotificationPermissionBottomSheet"
                )
            }
        }
    }

    final override fun hideLoading() {
        val currentBinding = binding ?: return
        (currentBinding.secondary as LayoutBinding).secondary.visibility = View.GONE
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////     HELPER METHODS     //////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////

    private fun assignViewModel() {
        // Without a host activity, viewModel is left as it was.
        if (activity != null) {
            val hostActivity = requireActivity()
            val provider = ViewModelProviderCompat(
                hostActivity.viewModelStore,
                hostActivity.defaultViewModelProviderFactory,
                hostActivity.defaultViewModelCreationExtras
            )
            val modelClass = StartupViewModel::class
            val qualifiedName = modelClass.qualifiedName
            if (qualifiedName == null) {
                ErrorUtils.throwIllegalArgument("Local and anonymous classes can not be ViewModels")
                return
            }
            // The key follows ViewModelProvider's default key format, so this returns the same
            // activity-scoped instance that a by-class lookup in the same activity would get.
            viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                modelClass
            ) as BaseViewModel
        }
    }

    private fun setupRecyclerView() {
        notificationsAdapter = NotificationsAdapter(
            notificationRepository,
            notificationsManager,
            chatRepository,
            matchRepository,
            connectionRepository,
            preferencesStore.collaboratorsConfig()
            )

        // setup recycler view for notifications
        (binding!!.tertiary as RecyclerContainerBinding).recyclerView.run {
            adapter = notificationsAdapter
            layoutManager = LinearLayoutManager(this@NotificationsFragment.context)
            listener?.let {
                j(com.google.android.material.datepicker.j_2(this@NotificationsFragment, it, 1))
            }
        }

    }


    private fun setupData() {
        // The response is handled by a ResponseHandler bound to this fragment.
        feedRepository.searchApi.loadNotifications(0, 100).enqueue(
            ResponseHandler(
                this, 2
            )
        )
    }

}
