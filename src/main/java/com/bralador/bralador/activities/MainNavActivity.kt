/*
 * Runs the app's main screen: a bottom navigation bar tied to a NavController, a toolbar whose
 * search, add-community and filter actions follow visibility fields, and an overlay container
 * where full-screen lists open on the fragment back stack. onCreate inflates the layout, checks
 * each required child view, builds the binding, connects StartupViewModel LiveData and flows to
 * observers, then sets the graph, the bottom-nav listener and the badge views. Intents passed to
 * handleIntent pick a tab or a deep link and remove the consumed extra so the same intent does not
 * navigate twice. onStart and onStop keep isForeground and the privacy dialog in step. onResume
 * launches a startup refresh and, once per ExpiredAccessManager, the expired-access check.
 */
package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bralador.bralador.R
import com.bralador.bralador.managers.notifications.PushNotificationPayload
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.ExpiredAccessDialog
import access.ExpiredAccessManager
import app.access.ExpiredAccessEvent as ExpiredAccessState
import analytics.AnalyticsManager
import app.analytics.events.JoinCommHomeButtonEvent.INSTANCE as JoinCommHomeButton
import app.analytics.events.SearchButtonHomeEvent.instance as SearchButtonHome
import app.theme2.BaseActivity
import app.feature.PaddingInsetsListener
import com.bralador.bralador.managers.server.notifications.NotificationService as ConfigManager
import databinding.EditDeleteChooserDialogBinding
import databinding.ToolbarLayoutBinding
import app.deeplink.BaseParcelable
import app.deeplink.DeepLinkNavigator
import app.deeplink.MainScreen
import errors.ActivityErrorHandler
import errors.Failures
import flows.FilterStateCollector
import helpers.AppUtils
import app.callbacks4.MainNavBadgeObserver
import main.BadgeUpdater
import main.MainNavObserver
import app.callbacks4.NavigationChangeListener
import app.callbacks4.StateChangeListener
import androidx.lifecycle.Observer
import preferences.GeneralPreferences
import app.ui.PrivacyAgreementDialog
import tasks.ExpiredAccessRefreshTask
import app.chat7.NotificationsRefreshLambda as StartupRefreshTask
import app.chat7.StartupViewModel
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import com.bralador.bralador.fragments.MyCommunitiesFragment
import com.bralador.bralador.fragments.MyCommunitiesHomeFragment
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.home.MyZenneNiaHomeFragment
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.my.all.MyAllZenneNiaFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.bralador.bralador.fragments.instant.chat.InstantChatHelperFragment
import com.bralador.bralador.fragments.instant.chat.InstantChatModeSwapBottomSheetFragment
import com.bralador.bralador.ui.aggregated_architecture.tabs.conversations.ConversationsInstantChatFragment
import com.bralador.bralador.viewModels.MainNavViewModelImpl

/**
 * The fragments hosted here reach the activity through these interaction interfaces to open
 * overlays and the mode-swap sheet.
 */
class MainNavActivity : BaseActivity(), StateChangeListener,
    MyCommunitiesHomeFragment.InteractionInterface, MyZenneNiaHomeFragment.InteractionInterface,
    ConversationsInstantChatFragment.InteractionInterface, InstantChatModeSwapBottomSheetFragment.InteractionInterface {

    /**
     * Assigned only in onCreate, after every required view is found. Any access before that throws
     * UninitializedPropertyAccessException. communitiesTab holds the BottomNavigationView.
     */
    internal lateinit var binding: EditDeleteChooserDialogBinding

    /** Tabs of the bottom navigation and their destinations. */
    enum class MainTab(private val destinationId: Int) {
        /**
         * Each destination id is also the bottom-nav menu item id. navigateToDestination relies on
         * this when it sets selectedItemId, and the badge code relies on it when it looks up item
         * views.
         */
        HOME(R.id.my_home_fragment_dest),
        CONVERSATIONS(R.id.conversations_fragment_dest),
        COMMUNITIES(R.id.main_communities_tab_fragment_dest),
        NOTIFICATIONS(R.id.notifications_fragment_dest),
        MY_PROFILE(R.id.my_profile_fragment_dest);

        /**
         * Compared with the current back stack entry's destination id to skip re-navigating to the
         * tab already shown.
         */
        fun destination(): Int = destinationId
    }

    //region Navigation

    val navController: NavController?
        get() = (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment?)?.navController

    /**
     * Applies an intent by navigating to the requested tab or sending it to be handled.
     *
     * @param intent intent being applied
     */
    fun handleIntent(intent: Intent) {
        // If both extras are present, the tab is applied here and the deep link still reaches
        // handleDeepLink, because pendingDeepLink stays set in that branch.
        val navigateTo = intent.getSerializableExtra("NAVIGATE_TO_TAB") as MainTab?
        val deepLink = intent.getParcelableExtra<BaseParcelable>("DEEP_LINK")
        // Cleared only when a MainScreen link was fully applied inline. Otherwise it goes to the
        // deep-link navigator below.
        var pendingDeepLink = deepLink

        if (navigateTo != null) {
            // Removed before navigating so that re-applying the same intent does not switch tabs
            // again.
            intent.removeExtra("NAVIGATE_TO_TAB")
            try {
                //if navController.currentDestination is the finalDestination there is no reason to navigateToDestination again which causes the view to be restarted
                val navController = navController
                if (navController != null) {
                    val destination1 = navController.currentBackStackEntry
                    // Example: HOME requested while the home destination is already on top does
                    // nothing, which keeps the screen from restarting.
                    if (destination1 == null || navigateTo.destination() != destination1.destination.id) {
                        navigateToDestination(navigateTo.destination())
                    }
                } else {
                    // With no controller there is no graph, so a HOME request is turned into
                    // COMMUNITIES by navigateToDestination.
                    navigateToDestination(navigateTo.destination())
                }
            } catch (e: Throwable) {
                // Logged and not rethrown. The coroutine below still runs afterwards.
                logger.error(tag, "Failed to navigate to the destination $navigateTo", e)
            }
        } else if (deepLink != null) {
            intent.removeExtra("DEEP_LINK")

            // Only MainScreen links are resolved here. Every other link type is left in
            // pendingDeepLink for the navigator.
            if (deepLink is MainScreen) {
                try {
                    val destination = deepLink.tab.destination()
                    //if navController.currentDestination is the finalDestination there is no reason to navigateToDestination again which causes the view to be restarted
                    val navController = navController
                    val navBackStackEntry = navController?.currentBackStackEntry
                    // Navigates when there is no controller or back stack entry, or when the top
                    // destination differs from the link's tab.
                    if (navController == null || navBackStackEntry == null || destination != navBackStackEntry.destination.id) {
                        navigateToDestination(destination)
                    }
                    //Open a specific community using its id
                    if (deepLink.tab == MainTab.COMMUNITIES && deepLink.communityId != null) {
                        val communityNavController = this.navController
                        if (communityNavController != null) {
                            AppUtils.navigateToCommunity(
                                communityNavController,
                                MainTab.COMMUNITIES.destination(),
                                deepLink.communityId
                            )
                        }
                    }
                    // If an exception is thrown earlier, this line is skipped, so the link stays
                    // pending and handleDeepLink hands it to the navigator.
                    pendingDeepLink = null
                } catch (e: Throwable) {
                    logger.error(
                        tag,
                        "Failed to navigate to the destination ${deepLink.tab.destination()}",
                        e
                    )
                }
            }
        }
        // Launched even when pendingDeepLink is null. handleDeepLink then returns false right
        // away.
        lifecycle.coroutineScope.launch(ActivityErrorHandler(this)) {
            handleDeepLink(pendingDeepLink)
        }
    }

    /**
     * Navigates to a destination with the current [NavController]
     *
     * @param destination ID of the destination
     */
    fun navigateToDestination(
        @IdRes destination: Int
    ) {
        val nav = this.navController

        // A missing controller or graph also lands here. Example: with no HOME node, a HOME
        // request selects the COMMUNITIES item and returns.
        if (nav?.graph?.findNode(MainTab.HOME.destination()) == null) {
            // HOME node not in graph; redirect to COMMUNITIES
            if (destination == MainTab.HOME.destination()) {
                binding.communitiesTab.selectedItemId = MainTab.COMMUNITIES.destination()
                return
            }
        }

        // For destinations in the bottom nav, let the tab listener handle selection
        val bottomNavDestinations = MainTab.entries.map { it.destination() }
        // Tab destinations go through selectedItemId, so the item listener set in onCreate runs
        // its pop-or-navigate logic and the checked item stays in sync.
        if (destination in bottomNavDestinations) {
            binding.communitiesTab.selectedItemId = destination
            return
        }

        // For destinations outside the bottom nav
        this.navController?.navigate(destination, null, null)
    }

    /**
     * Sets the toolbar subtitle to the colored unread-filter label when show is true, clears it
     * when false, and animates the subtitle in each time it is shown.
     */
    fun showUnreadFilter(show: Boolean) {
        val toolbar = binding.toolbarMain.toolbar

        val unreadFilterText = if (show) {
            // The span starts where the first space-separated word begins and ends at the text's
            // length. That is index 0 unless the label starts with a space, so the whole label is
            // colored.
            SpannableString(getString(R.string.label_filtered_by_unread)).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            toolbar.context,
                            R.color.primary
                        )
                    ),
                    toString().indexOf(toString().split(" ").first()), length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else null
        // A null subtitle removes the label.
        toolbar.subtitle = unreadFilterText

        if (show) {
            // Find the subtitle view among the toolbar's children
            val subtitle = (0 until toolbar.childCount)
                .map { toolbar.getChildAt(it) }
                .firstOrNull { it is TextView && it.text == toolbar.subtitle }
            subtitle?.apply {
                // The label starts collapsed and transparent and grows to full size and opacity
                // over 300 ms.
                scaleX = 0f
                scaleY = 0f
                alpha = 0f
                animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            }
        }
    }

    /**
     * Navigates to the given deep link, if any, and reports whether it was handled.
     */
    suspend fun handleDeepLink(deepLink: BaseParcelable?): Boolean {
        // A null link returns false and leaves the intent untouched.
        if (deepLink == null) {
            return false
        }
        // Removed again here because links that handleIntent does not resolve arrive with the
        // extra still in place.
        intent.removeExtra("DEEP_LINK")
        // Suspends until the navigator returns. true is returned whatever the navigator did, as
        // long as it does not throw.
        deepLinkNavigator.navigateSuspend(deepLink, lifecycle.coroutineScope, this)
        logger.debug(tag, "handleDeepLink: deepLink: $deepLink")
        return true
    }
    //endregion

    //region CTOR

    @JvmField internal val tag: String = "MainNavActivity"

    /**
     * Like the injections below, this one is resolved through Koin on first access.
     */
    private val expiredAccessManager: ExpiredAccessManager by inject()

    private val analyticsManager: AnalyticsManager by inject()

    private val configManager: ConfigManager by inject()

    private val preferencesProvider: GeneralPreferences by inject()

    /** The deep-link navigator BaseActivity resolves under its DeepLinkHandler type. */
    private val deepLinkNavigator: DeepLinkNavigator
        get() = (this as BaseActivity).linkNavigator as DeepLinkNavigator

    /** Built with the first-launch flag that the intent's creator set (first start after onboarding). */
    internal val viewModel: StartupViewModel by viewModel { parametersOf(isFirstLaunch) }

    /**
     * Created once per activity and registered in onCreate, so each LiveData has a single observer
     * instance from this activity.
     */
    private val tabObserver = MainNavObserver(this, 0)

    private val titleObserver = MainNavObserver(this, 1)

    private val unreadCountObserver = MainNavBadgeObserver(this, 2)
    //endregion

    //region Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass setup runs before the view model is built and the layout is inflated.
        super.onCreate(savedInstanceState)

        // Initialize the view model early
        viewModel

        // Inflated without a parent. The root is later passed to setContentView.
        val root = layoutInflater.inflate(R.layout.activity_main_nav, null, false)
        // missingId always names the view looked up next, so the failure at the end reports the
        // first view that was absent. Example: separator found and bottom nav missing reports
        // amnBottomNavView.
        var missingId = R.id.amnBottomNavSeparator
        val separator = ViewBindings.findChildViewById<View>(root, R.id.amnBottomNavSeparator)
        if (separator != null) {
            missingId = R.id.amnBottomNavView
            val bottomNavView = ViewBindings.findChildViewById(root, R.id.amnBottomNavView) as BottomNavigationView?
            if (bottomNavView != null) {
                missingId = R.id.amnOverlayLayout
                // The overlay layout is only checked for presence here. The overlay transactions
                // below use it as their container.
                if (ViewBindings.findChildViewById(root, R.id.amnOverlayLayout) as FrameLayout? != null) {
                    // The root must be a ConstraintLayout, or this cast throws.
                    val layout = root as ConstraintLayout
                    missingId = R.id.container_toolbar_main_screen
                    val toolbarView = ViewBindings.findChildViewById<View>(root, R.id.container_toolbar_main_screen)
                    if (toolbarView != null) {
                        val toolbar = toolbarView as Toolbar
                        val toolbarBinding = ToolbarLayoutBinding(1, toolbar, toolbar)
                        if (ViewBindings.findChildViewById(root, R.id.mainCoordinatorLayout) as CoordinatorLayout? != null) {
                            // Built only after all five lookups succeed.
                            binding = EditDeleteChooserDialogBinding(layout, separator, bottomNavView, toolbarBinding, 26)
                            setContentView(layout)
                            // The toolbar becomes the action bar, so the items from
                            // onCreateOptionsMenu appear on it.
                            setSupportActionBar(binding.toolbarMain.toolbar)

                            // Attach observers
                            viewModel.tabChanged.observe(this, tabObserver)
                            // Observed with the activity as LifecycleOwner, so delivery follows
                            // its lifecycle and stops on destroy.
                            viewModel.titleChanged.observe(this, titleObserver)
                            viewModel.myCommunitiesRepo.getCommunityUnreadCounter().observe(this, unreadCountObserver)
                            viewModel.loadingLive.observe(this, Observer(BadgeUpdater(this, 0)))
                            viewModel.resultLive.observe(this, MainNavBadgeObserver(this, 1))
                            viewModel.flagsLive.observe(this, MainNavBadgeObserver(this, 0))
                            // The search action shows while the user's config allows app search.
                            viewModel.flags.observe(this) {
                                // A null value counts as false.
                                searchVisible = it == true
                                // Reruns onCreateOptionsMenu, which reads searchVisible.
                                invalidateOptionsMenu()
                            }

                            // flowWithLifecycle collects only while the activity is at least
                            // started, and restarts collection on each start.
                            viewModel.isFilterUnreadSelected
                                .flowWithLifecycle(lifecycle)
                                .onEach(FilterStateCollector(this, null, 5))
                                .launchIn(lifecycle.coroutineScope)

                            // Without a controller the graph, the bottom-nav listener and the
                            // badges are skipped. Insets and isFirstLaunch are still set.
                            val controller = navController
                            if (controller != null) {
                                // Get navigation graph
                                controller.setGraph(controller.navInflater.inflate(R.navigation.main_nav_graph), null)

                                // Get bottom nav view
                                binding.communitiesTab.inflateMenu(R.menu.main_bottom_nav_menu)
                                // setOnItemSelectedListener below replaces the item listener that
                                // setupWithNavController installs.
                                val bottomNav = binding.communitiesTab

                                // Add NavigationListeners
                                NavigationUI.setupWithNavController(bottomNav, controller)

                                // For an unchecked item, the listener first pops back to that
                                // item's entry if it is on the stack. Otherwise, and for a
                                // re-tapped checked item, it navigates single-top with the stack
                                // popped to the start destination. A destination missing from the
                                // graph throws IllegalArgumentException, which is swallowed.
                                bottomNav.setOnItemSelectedListener { item ->
                                    // Safely navigate to the selected destination; ignore if not in the current graph
                                    if (item.isChecked || !controller.popBackStack(
                                            item.itemId,
                                            false
                                        )
                                    ) {
                                        try {
                                            controller.navigate(
                                                item.itemId, null, NavOptions.Builder()
                                                    .setLaunchSingleTop(true)
                                                    .setPopUpTo(controller.graph.startDestination, false)
                                                    .build()
                                            )
                                        } catch (e: IllegalArgumentException) {
                                            // Destination not in the current graph, safely ignore
                                        }
                                    }
                                    // Returning true marks the item selected even when navigation
                                    // was skipped.
                                    return@setOnItemSelectedListener true
                                }

                                // Add NavigationListeners
                                controller.addOnDestinationChangedListener(
                                    NavigationChangeListener(this, 0)
                                )

                                //region Badges
                                if (notificationsBadge == null) {
                                    // findViewById on the bottom nav returns the item view, whose
                                    // id is the menu item id.
                                    val itemView: ViewGroup = binding.communitiesTab
                                        .findViewById(R.id.notifications_fragment_dest)

                                    val badge = LayoutInflater.from(this)
                                        .inflate(
                                            R.layout.nav_bar_text_badge, itemView, false
                                        ) as TextView
                                    // Kept in a field so observers can update the badge. The null
                                    // check keeps repeated setup from adding a second badge.
                                    notificationsBadge = badge

                                    // The badge is added as a child of the item view so it draws
                                    // over that tab.
                                    itemView.addView(badge)
                                }

                                if (conversationsBadge == null) {
                                    val itemView: ViewGroup = binding.communitiesTab
                                        .findViewById(R.id.conversations_fragment_dest)

                                    val badge = LayoutInflater.from(this)
                                        .inflate(
                                            R.layout.nav_bar_text_badge, itemView, false
                                        ) as TextView
                                    conversationsBadge = badge

                                    itemView.addView(badge)
                                }

                                if (communitiesBadge == null) {
                                    val itemView: ViewGroup = binding.communitiesTab
                                        .findViewById(R.id.main_communities_tab_fragment_dest)

                                    val badge = LayoutInflater.from(this)
                                        .inflate(
                                            R.layout.nav_bar_text_badge, itemView, false
                                        ) as TextView
                                    communitiesBadge = badge

                                    itemView.addView(badge)
                                }

                                // Started only after the graph and badges exist.
                                viewModel.myCommunitiesRepo.updateMyCommunitiesAsync(true)
                                //endregion
                            }

                            // Insets are applied to the bottom nav through PaddingInsetsListener.
                            ViewCompat.setOnApplyWindowInsetsListener(
                                binding.communitiesTab,
                                PaddingInsetsListener(binding.communitiesTab, 2)
                            )

                            // The view model was already created with the earlier value of this
                            // flag at the top of onCreate. Clearing it here affects only later
                            // instances.
                            isFirstLaunch = false
                            return
                        }
                        missingId = R.id.mainCoordinatorLayout
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName gives the full resource name of the
        // missing view.
        Failures.raise("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater: MenuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_main_nav, menu)
        // Search is hidden whenever add-community is shown. Example: searchVisible true and
        // addCommunityVisible true hide search.
        menu.findItem(R.id.action_search).isVisible =
            searchVisible && !addCommunityVisible
        menu.findItem(R.id.action_add_community).isVisible =
            addCommunityVisible

        // Kept so the icon can be swapped on later menu rebuilds. It is null if the menu has no
        // filter item.
        filterMenuItem = menu.findItem(R.id.action_filter_conversations)?.apply {
            isVisible = filterVisible
        }
        //Update filter icon
        val isSelected = viewModel.isFilterUnreadSelected.value
        // The icon is chosen from the view model's current filter value each time the menu is
        // built.
        filterMenuItem?.icon =
            if (isSelected) ContextCompat.getDrawable(
                this,
                R.drawable.ic_filter_selected
            ) else ContextCompat.getDrawable(
                this,
                R.drawable.ic_filter_unselected
            )

        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each intent delivered to the running instance goes through the same tab and deep-link
        // handling.
        handleIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                onBackPressed()
                return true
            }
            R.id.action_search -> {
                // The analytics event is logged before the screen opens.
                analyticsManager.logEventWithProperties(SearchButtonHome)
                startActivity(Intent(this, SearchActivity::class.java))
                return true
            }
            R.id.action_add_community -> {
                analyticsManager.logEventWithProperties(JoinCommHomeButton)
                startActivity(Intent(this, JoinCommunityActivity::class.java))
                return true
            }
            R.id.action_filter_conversations -> {
                //Toggle the unread filter
                (viewModel.chatRepository).isFilterUnreadSelected.let {
                    // Flips the chat repository's unread-filter flag, for example from false to
                    // true.
                    it.value = !it.value
                }

                return true
            }
        }

        // Items not handled here fall through to the base class.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Launched in the view model's scope on every resume.
        viewModel.viewModelScope.launch(block = StartupRefreshTask(viewModel, null, 2))

        // Check once whether the user's access has expired
        val accessManager = expiredAccessManager
        val userRepository = accessManager.userRepository
        // checked lives in the manager, so the expiry check runs once per manager instance, not
        // once per resume or per activity.
        if (accessManager.checked) {
            return
        }
        // The refresh task is launched before the cached user is examined.
        accessManager.scope.launch(block = ExpiredAccessRefreshTask(accessManager, null, 23))
        val user: User? = userRepository.myUser.value
        // An expired role raises the dialog event with the configured dialog text, which is null
        // when the config or texts are absent. Otherwise the user is refreshed.
        if (user != null && user.hasExpiredRole()) {
            val dialog: ExpiredAccessDialog? = accessManager.userConfig?.texts?.expiredAccessDialog
            accessManager.dialogEvent.value = ExpiredAccessState(true, dialog)
            accessManager.dialogShown = true
        } else {
            userRepository.refreshMyUser()
        }
        // Set in both branches, so the refreshed user is not checked again by this method.
        accessManager.checked = true
    }

    override fun onStart() {
        super.onStart()

        // Read through the companion object while the screen is between onStart and onStop.
        isForeground = true

        // Verify privacy agreement
        val gp = preferencesProvider
        // Until this preference is true, the privacy dialog is shown on every start.
        if (gp.getPreferences("preferences_privacy").getBoolean("sp_privacy_verify_v2", false)) {
            // Privacy agreement is accepted
            return

        } else {
            // Display privacy agreement dialog
            val termsUrl = viewModel.config.tosUrl.value!!
            // Both URLs are read with non-null assertions from the view model's config.
            val privacyUrl = viewModel.config.privacyUrl.value!!
            // Stored so onStop can dismiss it.
            privacyDialog = PrivacyAgreementDialog(
                this,
                analyticsManager,
                gp,
                termsUrl,
                privacyUrl
            ).also {
                it.show()
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Cleared on stop, so the flag stays false while another screen covers this one.
        isForeground = false

        //region Privacy
        privacyDialog?.dismiss()
        // Dropped on stop. The next onStart builds a new dialog if the agreement is still not
        // accepted.
        privacyDialog = null
        //endregion
    }
    //endregion

    //region Privacy

    private var privacyDialog: PrivacyAgreementDialog? = null

    //endregion

    //region Badges

    @JvmField internal var communitiesBadge: TextView? = null
    /**
     * The three badge fields are set in onCreate only when a controller exists, and stay null
     * before that or without a controller.
     */
    @JvmField internal var notificationsBadge: TextView? = null
    @JvmField internal var conversationsBadge: TextView? = null

    //endregion

    //region Menu Item Filters

    private var searchVisible: Boolean = false
    /**
     * onCreateOptionsMenu reads this. A change shows only after invalidateOptionsMenu.
     */
    internal var addCommunityVisible: Boolean = false
    /**
     * Applied to the filter item when the menu is built.
     */
    @JvmField internal var filterVisible: Boolean = false

    /** Filter action item. */
    @JvmField internal var filterMenuItem: MenuItem? = null

    //endregion

    //region Implementation

    override fun onStateChanged(collapsed: Boolean) {
        // The toolbar gets the default elevation when collapsed is true, and none otherwise.
        val toolbar = binding.toolbarMain.toolbar
        toolbar.elevation = if (collapsed) {
            toolbar.resources.getDimension(R.dimen.default_toolbar_elevation)
        } else 0f
    }

    /**
     * Companion fields are shared by every instance in the process.
     */
    companion object {
        /** True while the main screen is started, from onStart to onStop. */
        var isForeground = false

        /** Cleared once the main screen has been created. */
        var isFirstLaunch = false

        /**
         * Starts the main screen on top of a cleared task; handleIntent reads the tab and the deep
         * link, the payload travels under "PAYLOAD".
         */
        fun createIntent(
            context: Context,
            navigateToTab: MainTab? = null,
            pushPayload: PushNotificationPayload? = null,
            deepLink: BaseParcelable? = null
        ): Intent = Intent(context, MainNavActivity::class.java).apply {
            // Each extra is written only when its argument is non-null.
            navigateToTab?.let { putExtra("NAVIGATE_TO_TAB", it) }
            pushPayload?.let { putExtra("PAYLOAD", it) }
            deepLink?.let { putExtra("DEEP_LINK", it) }
            // NEW_TASK with CLEAR_TASK clears the existing task before this activity starts.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
    //endregion


    /** The communities tab's "see all": all my communities (MyCommunitiesFragment) over the tabs, on the back stack, as the first commit's community list adds it. */
    override fun onShowAllMyCommunitiesClick() {
        // The list is added, not replaced, over the overlay container and tagged with the class's
        // simple name. Back pops it.
        supportFragmentManager.beginTransaction()
            .add(R.id.amnOverlayLayout, MyCommunitiesFragment(), MyCommunitiesFragment::class.java.simpleName)
            .addToBackStack(MyCommunitiesFragment::class.java.simpleName)
            .commit()
    }

    /** The communities tab's "see all" of my mentored sessions: MyAllZenneNiaFragment over the tabs, on the back stack. */
    override fun onShowAllMyMentoredSessionClick() {
        // Guess: the overlay layout holds the full-screen lists that the tabs open.
        supportFragmentManager.beginTransaction()
            .add(R.id.amnOverlayLayout, MyAllZenneNiaFragment(), MyAllZenneNiaFragment.TAG)
            .addToBackStack(MyAllZenneNiaFragment.TAG)
            .commit()
    }

    /** The instant-chat header's "help someone": the requests waiting for a helper, over the tabs, on the back stack. */
    override fun onHelpSomeoneClick(isFromBuddy: Boolean) {
        // isFromBuddy is passed to the helper list's factory.
        supportFragmentManager.beginTransaction()
            .add(R.id.amnOverlayLayout, InstantChatHelperFragment.newInstance(isFromBuddy), InstantChatHelperFragment.TAG)
            .addToBackStack(InstantChatHelperFragment.TAG)
            .commit()
    }

    /** The instant-chat header's mode swap asks first (0: seek help, 1: give help). */
    override fun onSwapModeClick(screenMode: Int) {
        // The sheet is shown as a dialog fragment under its TAG.
        InstantChatModeSwapBottomSheetFragment.newInstance(screenMode)
            .show(supportFragmentManager, InstantChatModeSwapBottomSheetFragment.TAG)
    }

    /** The swap sheet's action reaches the header through the view model they share. */
    override fun onActionClick() {
        // Assigning Unit is the whole signal. The value carries no data.
        instantChatMainViewModel.instantChatSwapModeClickObserver.value = Unit
    }

    /**
     * Built lazily on first use in onActionClick. It is a different view model from the
     * StartupViewModel held in viewModel.
     */
    private val instantChatMainViewModel by viewModel<MainNavViewModelImpl> { parametersOf(false) }
}
