/*
 * Produces an adapter or a ViewModel on demand for one of many activities and fragments. Each
 * instance is a no-argument function whose identifier picks which type the stored instance is cast
 * to and what gets built. Every branch has one of two shapes. It either calls get on
 * b_2.w(instance) with an adapter class, null and the stored function, or it passes a ViewModel
 * class, a ViewModelStore, creation extras and b_2.w(instance) to f_2.s. In several branches the
 * stored function also holds the fragment or owner that supplies the store, so instance and
 * function must both match the types the identifier expects.
 */
package evtanor

import adapters.FeedbackListAdapter
import app.goals.add.AddGoalViewModelImpl
import app.goals.add.CommunityAdapter
import androidx.room.j_2
import app.callbacks4.ChatRoomAction
import app.callbacks4.FeedbacksInvoker
import app.callbacks4.MultiTaskFunction0
import app.chat9.ChatAdapter
import app.goals.checkup.GoalCheckupViewModel
import app.goals.checkup.LazyProvider
import app.goals.checkup.SelectedGoalViewModel
import app.result.CommunitiesFragmentLambda
import app.result.CommunitiesViewModel
import community.CommunityListViewModel
import app.coroutine.LambdaDispatcher
import app.coroutines.StoreOwnerHolder
import calvator.CalvaTorSupplier
import app.goals2.GoalsFragmentProvider
import app.helpers.feed.HelpersFeedAdapter
import app.helpers.feed.HelpersFeedProvider
import app.helpers.feed.HelpersFeedViewModelImpl
import app.onboarding.journey.MyJourneyArgsProvider
import app.onboarding.MainNavViewModel
import app.goals.GoalsAdapter
import app.goals.ProfileGoalsArgsProvider
import app.readcontent.ContentFeedAdapter
import app.readcontent.ContentFeedArgumentsLambda
import app.social.SuggestedConnectionsAdapter
import app.social.SuggestedConnectionsFactory
import app.social.SuggestedConnectionsViewModel
import splash.SplashViewModel
import app.goals.ui.FragmentArgsProvider
import app.goals.ui.UserGoalsAdapter
import app.chat7.ChatRoomViewModel
import app.chat7.ChatViewModel
import app.chat7.CommunityViewModel
import viewmodels.ExperienceStepsViewModel
import app.chat7.GoalsViewModel
import app.chat7.HomeViewModel
import app.chat7.JourneyViewModel
import app.chat7.ProfileViewModel
import app.chat7.StartupViewModel
import com.bralador.bralador.activities.AboutMeUpdateActivity
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.activities.FeedbacksActivity
import com.bralador.bralador.activities.GoalsActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.activities.experiences.steps.CalvaTorActivity
import com.bralador.bralador.fragments.CommunitiesInCategoryFragment
import com.bralador.bralador.fragments.HomeFragment
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.college.SelectCollegeFragment
import com.bralador.bralador.ui.aggregated_architecture.community.communities_main_page.CommunitiesMainPageFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalAchievedUpdateActivity
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedActivity
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment
import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedFragment
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge.MyJourneyFragment
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community.AllCommunitiesFragment
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals.MyGoalsOnBoardingFragment
import com.bralador.bralador.ui.aggregated_architecture.social.horizontal.SuggestedConnectionsHorizontalFragment
import com.bralador.bralador.ui.aggregated_architecture.social.readcontent.ContentFeedFragment
import com.bralador.bralador.ui.aggregated_architecture.splash.SplashScreenActivity

/**
 * instance is the activity or fragment being served, and intent is a second argument whose
 * required type also depends on identifier. Both nullable fields are cast without a null check, so
 * a null in either throws once its branch runs.
 */
class ViewModelInitializer(
    val instance: Any?,
    val intent: Function0<*>?,
    val identifier: Int
) : Function0<Any?> {

    /**
     * Each call runs the selected branch again, with no caching here. The result is whatever get
     * or f_2.s returns, typed as Any?, so callers must cast it. Identifiers 0 through 28 each have
     * their own branch. Every other value, negative or larger, falls to the HomeFragment branch.
     */
    override fun invoke(): Any? {
        when (identifier) {
            // Identifiers 0 and 1 both serve SelectCollegeFragment: this one yields its
            // CollegeAdapter, and the next yields its EvtaNorViewModel.
            0 -> {
                val instance = instance as SelectCollegeFragment
                // The LambdaDispatcher is not inspected here; it only becomes the third argument
                // of get.
                val intent = intent as LambdaDispatcher
                return android.support.v4.media.session.b_2.w(instance).get(CollegeAdapter::class, null, intent)
            }
            1 -> {
                val instance = instance as SelectCollegeFragment
                // The store comes from the fragment held inside the StoreOwnerHolder, while the
                // creation extras come from instance, so the two are expected to be the same
                // fragment. The last argument is null instead of the stored function.
                val intent = intent as StoreOwnerHolder
                return com.bumptech.glide.f_2.s(
                    EvtaNorViewModel::class,
                    (intent.fragment as SelectCollegeFragment).viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    null
                )
            }

            2 -> {
                val instance = instance as SuggestedConnectionsHorizontalFragment
                val intent = intent as LambdaDispatcher
                // Same adapter shape as identifier 0: get receives the class, a null and the
                // stored function as its third argument.
                return android.support.v4.media.session.b_2.w(instance).get(SuggestedConnectionsAdapter::class, null, intent)
            }
            3 -> {
                val instance = instance as SuggestedConnectionsHorizontalFragment
                // SuggestedConnectionsFactory supplies the fragment whose store is used. As with
                // identifier 1, the last argument is null rather than the factory.
                val intent = intent as SuggestedConnectionsFactory
                return com.bumptech.glide.f_2.s(
                    SuggestedConnectionsViewModel::class,
                    intent.fragment.viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    null
                )
            }

            // Identifiers 4, 5, 7, 8, 9 and 11 share one shape: the activity passes its own
            // viewModelStore and defaultViewModelCreationExtras, and the stored function goes to
            // f_2.s as the last argument.
            4 -> {
                val instance = instance as AboutMeUpdateActivity
                val intent = intent as LambdaDispatcher
                return com.bumptech.glide.f_2.s(
                    ProfileViewModel::class,
                    instance.viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    intent
                )
            }

            5 -> {
                val instance = instance as ChatThreadActivity
                val intent = intent as LambdaDispatcher
                return com.bumptech.glide.f_2.s(
                    ChatRoomViewModel::class,
                    instance.viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    intent
                )
            }

            6 -> {
                // FeedbacksActivity uses identifier 6 for its FeedbackListAdapter and 7 for
                // CommunityViewModel, with the same FeedbacksInvoker cast in both.
                val instance = instance as FeedbacksActivity
                val intent = intent as FeedbacksInvoker
                return android.support.v4.media.session.b_2.w(instance).get(FeedbackListAdapter::class, null, intent)
            }
            7 -> {
                val instance = instance as FeedbacksActivity
                val intent = intent as FeedbacksInvoker
                return com.bumptech.glide.f_2.s(
                    CommunityViewModel::class,
                    instance.viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    intent
                )
            }

            8 -> {
                val instance = instance as GoalsActivity
                val intent = intent as MultiTaskFunction0
                return com.bumptech.glide.f_2.s(
                    GoalsViewModel::class,
                    instance.viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    intent
                )
            }
            9 -> {
                val instance = instance as MainNavActivity
                // For MainNavActivity the stored function must be a j_2 instance; any other
                // Function0 fails this cast.
                val intent = intent as j_2
                return com.bumptech.glide.f_2.s(
                    StartupViewModel::class,
                    instance.viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    intent
                )
            }

            10 -> {
                // PersonalChatRoomActivity pairs identifier 10 (ChatAdapter) with 11
                // (ChatViewModel), and both are fed the same ChatRoomAction.
                val instance = instance as PersonalChatRoomActivity
                val intent = intent as ChatRoomAction
                return android.support.v4.media.session.b_2.w(instance).get(ChatAdapter::class, null, intent)
            }
            11 -> {
                val instance = instance as PersonalChatRoomActivity
                val intent = intent as ChatRoomAction
                return com.bumptech.glide.f_2.s(
                    ChatViewModel::class,
                    instance.viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    intent
                )
            }

            12 -> {
                val instance = instance as AddGoalDialogFragment
                // AddGoalDialogFragment pairs 12 and 13. The adapter takes a MultiTaskFunction0,
                // while the ViewModel branch needs a StoreOwnerHolder whose fragment supplies the
                // store.
                val intent = intent as MultiTaskFunction0
                return android.support.v4.media.session.b_2.w(instance).get(CommunityAdapter::class, null, intent)
            }
            13 -> {
                val instance = instance as AddGoalDialogFragment
                val intent = intent as StoreOwnerHolder
                return com.bumptech.glide.f_2.s(
                    AddGoalViewModelImpl::class,
                    (intent.fragment as AddGoalDialogFragment).viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    null
                )
            }

            14 -> {
                val instance = instance as ContentFeedFragment
                val intent = intent as ContentFeedArgumentsLambda
                // Within this method ContentFeedFragment appears only in this adapter branch, and
                // its ContentFeedArgumentsLambda goes to get unchanged.
                return android.support.v4.media.session.b_2.w(instance).get(ContentFeedAdapter::class, null, intent)
            }

            // Identifiers 15 through 18 have the same activity shape as 4, each passing the
            // activity's own store and extras plus the stored function. Identifiers 15, 16 and 17
            // expect a MultiTaskFunction0, and 18 expects a CalvaTorSupplier.
            15 -> {
                val instance = instance as GoalAchievedUpdateActivity
                val intent = intent as MultiTaskFunction0
                return com.bumptech.glide.f_2.s(
                    SelectedGoalViewModel::class,
                    instance.viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    intent
                )
            }
            16 -> {
                val instance = instance as GoalsCheckupNotAchievedActivity
                val intent = intent as MultiTaskFunction0
                return com.bumptech.glide.f_2.s(
                    GoalCheckupViewModel::class,
                    instance.viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    intent
                )
            }
            17 -> {
                val instance = instance as SplashScreenActivity
                val intent = intent as MultiTaskFunction0
                return com.bumptech.glide.f_2.s(
                    SplashViewModel::class,
                    instance.viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    intent
                )
            }

            18 -> {
                val instance = instance as CalvaTorActivity
                val intent = intent as CalvaTorSupplier
                return com.bumptech.glide.f_2.s(
                    ExperienceStepsViewModel::class,
                    instance.viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    intent
                )
            }

            19 -> {
                // The store comes from the LazyProvider's owner cast to
                // CommunitiesMainPageFragment. A provider whose owner has any other type fails
                // here even when instance is correct. The last argument is null.
                val instance = instance as CommunitiesMainPageFragment
                val intent = intent as LazyProvider
                return com.bumptech.glide.f_2.s(
                    CommunityListViewModel::class,
                    (intent.owner as CommunitiesMainPageFragment).viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    null
                )
            }

            20 -> {
                // Identifiers 20 and 21 are adapter branches for two goals screens, each with its
                // own argument provider type.
                val instance = instance as UserGoalsFragment
                val intent = intent as FragmentArgsProvider
                return android.support.v4.media.session.b_2.w(instance).get(UserGoalsAdapter::class, null, intent)
            }
            21 -> {
                val instance = instance as ProfileGoalsFragment
                val intent = intent as ProfileGoalsArgsProvider
                return android.support.v4.media.session.b_2.w(instance).get(GoalsAdapter::class, null, intent)
            }

            22 -> {
                val instance = instance as MyJourneyFragment
                // Unlike the fragment branches above, 22, 25 and 27 take both store and extras
                // from the host activity of the provider's fragment. MainNavViewModel is therefore
                // requested with the activity's ViewModelStore. requireActivity throws if that
                // fragment is not attached.
                val intent = intent as MyJourneyArgsProvider
                val activity = intent.fragment.requireActivity()
                return com.bumptech.glide.f_2.s(
                    MainNavViewModel::class,
                    activity.viewModelStore,
                    activity.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    null
                )
            }

            23 -> {
                val instance = instance as HelpersFeedFragment
                val intent = intent as MultiTaskFunction0
                // HelpersFeedFragment pairs 23 and 24. The adapter takes a MultiTaskFunction0, and
                // the ViewModel takes a HelpersFeedProvider whose fragment gives the store.
                return android.support.v4.media.session.b_2.w(instance).get(HelpersFeedAdapter::class, null, intent)
            }
            24 -> {
                val instance = instance as HelpersFeedFragment
                val intent = intent as HelpersFeedProvider
                return com.bumptech.glide.f_2.s(
                    HelpersFeedViewModelImpl::class,
                    intent.fragment.viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    null
                )
            }

            25 -> {
                val instance = instance as AllCommunitiesFragment
                // AllCommunitiesFragment has two branches that cast the same
                // CommunitiesFragmentLambda. Branch 25 asks for MainNavViewModel with the
                // activity's store, and branch 26 asks for CommunitiesViewModel with the
                // fragment's own store.
                val intent = intent as CommunitiesFragmentLambda
                val activity = intent.fragment.requireActivity()
                return com.bumptech.glide.f_2.s(
                    MainNavViewModel::class,
                    activity.viewModelStore,
                    activity.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    null
                )
            }

            26 -> {
                val instance = instance as AllCommunitiesFragment
                val intent = intent as CommunitiesFragmentLambda
                return com.bumptech.glide.f_2.s(
                    CommunitiesViewModel::class,
                    intent.fragment.viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    null
                )
            }

            27 -> {
                val instance = instance as MyGoalsOnBoardingFragment
                // Same activity-level MainNavViewModel request as 22 and 25, reached from
                // MyGoalsOnBoardingFragment through a GoalsFragmentProvider.
                val intent = intent as GoalsFragmentProvider
                val activity = intent.fragment.requireActivity()
                return com.bumptech.glide.f_2.s(
                    MainNavViewModel::class,
                    activity.viewModelStore,
                    activity.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    null
                )
            }

            28 -> {
                val instance = instance as CommunitiesInCategoryFragment
                val intent = intent as LazyProvider
                // The activity comes from the LazyProvider's owner cast to
                // CommunitiesInCategoryFragment, so JourneyViewModel is requested with that
                // activity's store and extras.
                val activity = (intent.owner as CommunitiesInCategoryFragment).requireActivity()
                return com.bumptech.glide.f_2.s(
                    JourneyViewModel::class,
                    activity.viewModelStore,
                    activity.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    null
                )
            }

            else -> {
                // Fallback for every identifier not matched above. It casts like any other branch,
                // so an unexpected identifier paired with other types throws ClassCastException
                // rather than returning null.
                val instance = instance as HomeFragment
                val intent = intent as LazyProvider
                // HomeViewModel's store comes from the LazyProvider's owner cast to HomeFragment,
                // and the last argument is null.
                return com.bumptech.glide.f_2.s(
                    HomeViewModel::class,
                    (intent.owner as HomeFragment).viewModelStore,
                    instance.defaultViewModelCreationExtras,
                    android.support.v4.media.session.b_2.w(instance),
                    null
                )
            }
        }
    }
}
