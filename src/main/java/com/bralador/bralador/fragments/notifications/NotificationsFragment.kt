/*
 * Shows the signed-in user's notifications and opens the screen behind a tapped one. When the view
 * is created, the fragment takes the activity-scoped StartupViewModel, builds the list, shows a
 * progress container and requests a page. Users named in that page are fetched before the page
 * goes to the notification store. The store's update callback fills the adapter, toggles the empty
 * view and refreshes the view model's notification state. EventBus registration in onCreateView
 * pairs with unregistration in releaseResources, which also drops the binding, so late callbacks
 * check binding or isAdded first.
 */
package com.bralador.bralador.fragments.notifications

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsManager
import analytics.EventSink
import androidx.lifecycle.ViewModelProvider
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.databinding.FragmentNotificationsBinding
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.TextFormatManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.notifications.NotificationManager
import com.bralador.bralador.managers.notifications.store.NotificationLoadedListener
import com.bralador.bralador.managers.notifications.store.NotificationStore
import com.bralador.bralador.managers.notifications.store.NotificationStoreUpdateListener
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.notifications.MarkReadBody
import com.bralador.bralador.managers.server.notifications.NotificationService
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.managers.server.users.models.PrivateNotificationType
import events.UiEvent
import org.koin.java.KoinJavaComponent
import app.chat7.NotificationsRefreshLambda
import app.chat7.StartupViewModel
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days
import com.bralador.bralador.R
import com.bralador.bralador.activities.permission.NotificationPermissionBottomSheet
import com.bralador.bralador.base.BaseFragment

/**
 * All managers except analyticsTracker are resolved with Koin's get while the fragment is
 * constructed, so every binding must exist before instantiation or construction throws.
 * analyticsTracker is a lazy inject resolved at the first onStart.
 */
@UiEvent
open class NotificationsFragment : BaseFragment(), OnNotificationSelected, NotificationStoreUpdateListener {

    // bindings
    var binding: FragmentNotificationsBinding? = null

    // view model
    var viewModel: StartupViewModel? = null

    // adapters
    var notificationsAdapter: NotificationsAdapter? = null

    // analytics
    val analyticsTracker = KoinJavaComponent.inject<EventSink>(EventSink::class.java)

    // managers
    val notificationRepository = KoinJavaComponent.get(TextFormatManager::class.java) as TextFormatManager
    val notificationsManager = KoinJavaComponent.get(StoreManager::class.java) as StoreManager
    val alertOpener = KoinJavaComponent.get(NotificationManager::class.java) as NotificationManager
    val chatRepository = KoinJavaComponent.get(UserManager::class.java) as UserManager
    val feedRepository = KoinJavaComponent.get(NotificationService::class.java) as NotificationService
    val matchRepository = KoinJavaComponent.get(DateManager::class.java) as DateManager
    val connectionRepository = KoinJavaComponent.get(ImageManager::class.java) as ImageManager
    val preferencesStore = KoinJavaComponent.get(PreOnBoardingRepo::class.java) as PreOnBoardingRepo
    val notificationStore = KoinJavaComponent.get(NotificationStore::class.java) as NotificationStore


    /**
     * Clearing binding makes hideLoading and onNotificationStoreUpdated return early for responses
     * that arrive after the view is gone.
     */
    final override fun releaseResources() {
        // The adapter's taps come on the readable bus (core.event), which the base does not join.
        EventBus.getInstance().unregister(this)
        binding = null
    }

    final override fun onStart() {
        super.onStart()
        (analyticsTracker.value as AnalyticsManager).logPageView("notifications")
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
        // The layout's binding looks up emptyView, pb_container and rc_container in that order and
        // names the first one missing.
        val newBinding = FragmentNotificationsBinding.inflate(inflater, container, false)
        binding = newBinding
        // This registration is undone in releaseResources; the two calls must stay paired.
        EventBus.getInstance().register(this)
        return newBinding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel stays null when no activity is attached, and the cast below would then throw.
        // This step therefore has to run before the permission check.
        assignViewModel()
        // Only while resumed is false is the adapter built and the progress container shown;
        // setupData runs in either case.
        if (!resumed.get()) {
            setupRecyclerView()
            binding?.let {
                it.pbContainer.root.visibility = View.VISIBLE
            }
        }
        setupData()

        // permission ask for notifications
        val context = requireContext()
        val preferencesHelper = (viewModel as StartupViewModel).preferences
        // The runtime POST_NOTIFICATIONS check applies only from API 33 (TIRAMISU); below it the
        // sheet is never shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.checkSelfPermission(
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // The stored value is the time of the last ask in milliseconds. A value of 0 means the
            // user was never asked, so time becomes null and the sheet is shown.
            val getLastAskedTime = preferencesHelper.getPreferences("preferences_general_data")
                .getLong("_period_for_re_ask_notification_permission", 0L)
            val time: DateTime? =
                if (getLastAskedTime == 0L) null else DateTime(getLastAskedTime)
            // Example: an ask 10 days ago gives daysBetween 10, which is below 14, so nothing
            // happens. At 14 or more days the timestamp is reset to now, and the sheet is shown
            // again.
            if (time == null || Days.daysBetween(time, DateTime())
                    .days >= 14
            ) {
                (viewModel as StartupViewModel).preferences
                    .getPreferences("preferences_general_data").edit()
                    .putLong("_period_for_re_ask_notification_permission", DateTime().millis)
                    .apply()
                // The timestamp is saved before the sheet is shown, so the 14-day window counts
                // from this ask; safeFragmentManager must be non-null here.
                NotificationPermissionBottomSheet().show(
                    safeFragmentManager!!,
                    "NotificationPermissionBottomSheet"
                )
            }
        }
    }

    fun hideLoading() {
        // Returns without effect once the binding has been released.
        val currentBinding = binding ?: return
        currentBinding.pbContainer.root.visibility = View.GONE
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////     HELPER METHODS     //////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////

    private fun assignViewModel() {
        if (activity != null) {
            val hostActivity = requireActivity()
            // The activity's ViewModelStore makes this the same StartupViewModel instance the
            // activity and its other fragments hold. The key has the same form as the library's
            // default get(Class) key, so callers using the default key receive this instance too.
            val provider = ViewModelProvider(
                hostActivity.viewModelStore,
                hostActivity.defaultViewModelProviderFactory,
                hostActivity.defaultViewModelCreationExtras
            )
            val modelClass = StartupViewModel::class
            val qualifiedName = modelClass.qualifiedName
            // qualifiedName is null only for local or anonymous classes, so for StartupViewModel
            // this check never fires.
            if (qualifiedName == null) {
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                return
            }
            viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                modelClass.java
            )
        }
    }

    private fun setupRecyclerView() {
        // The adapter is built from the Koin-resolved managers, plus the value preferencesStore
        // returns from getPerCollaboratorIfExist.
        notificationsAdapter = NotificationsAdapter(
            notificationRepository,
            notificationsManager,
            chatRepository,
            matchRepository,
            connectionRepository,
            preferencesStore.getPerCollaboratorIfExist()
            )

        // setup recycler view for notifications
        // The first commit also handed the host (listener) to a scroll listener of a class it
        // does not hold; the list scrolls without it.
        binding!!.rcContainer.list.run {
            // binding!! requires a created view; this method is called only from onViewCreated
            // after the binding is set.
            adapter = notificationsAdapter
            layoutManager = LinearLayoutManager(this@NotificationsFragment.context)
        }

    }


    private fun setupData() {
        // The server sends the newest first. The users the rows name are fetched into the store
        // before the list shows; viewing the list clears the notifications badge.
        feedRepository.getNotifications(0, 100).enqueue(object : BaseCallback<List<PrivateNotification>>() {
            override fun onSuccess(response: List<PrivateNotification>) {
                // A response that arrives after the fragment is detached is dropped.
                if (!isAdded) return
                // LinkedHashSet removes duplicate ids and keeps first-seen order; null or empty
                // ids are skipped. Example: two rows from user a and a reply whose thread root
                // author is b give [a, b].
                val userIds = LinkedHashSet<String>()
                for (notification in response) {
                    val type = PrivateNotificationType.from(notification.type)
                    type.getUserId(notification)?.let { if (it.isNotEmpty()) userIds.add(it) }
                    type.getRootThreadAuthorId(notification)?.let { if (it.isNotEmpty()) userIds.add(it) }
                }
                // With no ids the fetch is skipped. Otherwise the page reaches the store only
                // inside the fetch callback, so the list waits for the users.
                if (userIds.isEmpty()) onNotificationsLoaded(response)
                else notificationsManager.fetchUsersByIds(ArrayList(userIds)) { onNotificationsLoaded(response) }
            }
        })
    }

    /**
     * The loaded page goes to the notification store, which folds same-kind rows into the first one's
     * users (profile views of one day, one reaction to one message, replies in one thread) and hands
     * the list back, newest first, to its listeners: this fragment.
     */
    private fun onNotificationsLoaded(notifications: List<PrivateNotification>) {
        (notificationStore as NotificationLoadedListener).onNotificationsLoaded(0, ArrayList(notifications))
    }

    override fun onNotificationStoreUpdated(newNotifications: List<PrivateNotification>) {
        // Without a binding the whole update is skipped, including the refresh and the flagsLive
        // reset.
        val currentBinding = binding ?: return
        hideLoading()
        notificationsAdapter?.setItems(newNotifications)
        notificationsAdapter?.notifyDataSetChanged()
        // INVISIBLE hides the empty view but keeps its layout space.
        currentBinding.emptyView.visibility = if (newNotifications.isEmpty()) View.VISIBLE else View.INVISIBLE
        val mainViewModel = viewModel ?: return
        // The refresh lambda runs in the view model's scope, so it is not tied to this fragment's
        // view. flagsLive is then set to 0.
        mainViewModel.viewModelScope.launch(block = NotificationsRefreshLambda(mainViewModel, null, 0))
        mainViewModel.flagsLive.value = 0
    }

    /** A tapped row opens its screen through its deep link; an unread one is marked read and the list reloads. */
    override fun onNotificationSelected(notification: PrivateNotification) {
        // The fragment lifecycle's coroutineScope is cancelled when the fragment is destroyed, so
        // work launched there by openRelevantScreen ends with the fragment.
        alertOpener.openRelevantScreen(notification, requireActivity(), lifecycle.coroutineScope)
        // Only unread rows, those with a null readDate, are marked. A null id gives an empty ids
        // list, and a successful call reloads the whole page through setupData if the fragment is
        // still added.
        if (notification.readDate == null) {
            val body = MarkReadBody()
            body.ids = listOfNotNull(notification.id)
            feedRepository.markNotificationsRead(body).enqueue(object : BaseCallback<Void?>() {
                override fun onSuccess(response: Void?) {
                    if (isAdded) setupData()
                }
            })
        }
    }

}
