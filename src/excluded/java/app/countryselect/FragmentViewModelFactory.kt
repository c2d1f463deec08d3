/*
 * Maps an integer kind to one fixed set of fragment type, store-owner source type and factory
 * type. It then passes the view model class, a view model store, the fragment's default creation
 * extras, the result of b_2.w on the fragment and the factory to f_2.s, and returns whatever that
 * call yields. The constructor only records its four arguments; all work happens in invoke, which
 * runs anew on every call and keeps no state between calls. Because the class is itself a () ->
 * Any, a caller can pass it wherever a zero-argument function is expected. Correctness rests on
 * the caller pairing kind with matching fragment, storeOwnerProvider and factory objects, since
 * each branch downcasts all three unchecked.
 */
package app.countryselect

import android.support.v4.media.session.b_2
import androidx.fragment.app.Fragment
import app.announcement.AnnouncementHomeSupplier
import app.announcement.AnnouncementViewModel
import app.announcement.dialog.AnnouncementDialogProvider
import app.announcement.dialog.Tracker
import app.chat7.ChatListViewModel2
import app.chat7.MembershipViewModel
import app.chat7.MembershipViewModel2
import app.comments.CommentFragmentDataProvider
import app.comments.CommentsViewModel
import app.callbacks4.MultiTaskFunction0
import app.callbacks6.MyCommunitiesProvider
import app.coroutine.LambdaDispatcher
import app.coroutines.StoreOwnerHolder
import app.coroutines.SwitchFunction0
import app.goals.ProfileGoalsArgsProvider
import app.goals.ProfileGoalsViewModel
import app.goals.checkup.GoalsCheckupViewModelImpl
import app.goals.checkup.LazyProvider
import app.goals.ui.FragmentArgsProvider
import app.goals.ui.GoalsViewModel
import app.navigation.WebScreenViewModel
import app.provider.ProviderFactory
import app.questionnaire.QuestionnaireFragmentProvider
import app.questionnaire.QuestionnaireViewModel
import app.dalridex.DalriDexViewModel
import app.dalridex.FragmentArgumentsProvider
import app.collegeedit.CollegeEditViewModel
import app.locationedit.LocationEditViewModel
import app.profile.avatar.ChatInputViewModel
import app.profile.avatar.PostMessageNavLambda
import app.profile.avatar.PostMessageViewModelLambda
import app.profile.edit.ProfileFeedbackLazyProvider
import app.readcontent.ContentFeedArgumentsLambda
import app.readcontent.FragmentSourceLambda
import app.readcontent.ReadContentViewModel
import app.reaction.state.ReactionSheetProvider
import app.reaction.state.ReactionUsersViewModel
import app.reviews.model.ReviewsLazyValue
import app.reviews.model.ReviewsProvider
import app.reviews.model.ReviewsViewModel
import app.suggestions.SuggestedConnectionsArgsProvider
import app.suggestions.SuggestedConnectionsDependencyProvider
import app.suggestions.SuggestedConnectionsViewModel
import app.tagusers.SearchViewModel
import app.tagusers.TagUsersArgumentsProvider
import goal.GoalEditConfirmationViewModelImpl
import insurance.InsuranceSelectionLambda
import insurance.InsuranceSelectionViewModel
import ui.community.ArgumentProvider
import ui.community.CommunityFeedAction
import ui.community.CommunityViewModel
import ui.community.FeedDependencyProvider
import com.bumptech.glide.f_2
import com.bralador.bralador.fragments.MyCommunitiesFragment
import com.bralador.bralador.fragments.chat.chatroom.SessionStatusFragment
import com.bralador.bralador.ui.aggregated_architecture.announcement.AnnouncementHomeFragment
import com.bralador.bralador.ui.aggregated_architecture.announcement.dialog.AnnouncementDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.colleges.delete.CollegeEditConfirmationDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.SelectDalriDexFragment
import com.bralador.bralador.ui.aggregated_architecture.community.community_feed.CommunityFeedFragment
import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment
import com.bralador.bralador.ui.aggregated_architecture.community.tag_users.TagUsersFragment
import com.bralador.bralador.ui.aggregated_architecture.content.comments.ContentPostCommentsFragment
import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserBottomSheet
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete.GoalEditDeleteDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment
import com.bralador.bralador.ui.aggregated_architecture.location.delete.LocationEditConfirmationDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.SelectStateFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileFeedbackFragment
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.AppQuestionnaireDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.insurance.InsuranceSelectionFragment
import com.bralador.bralador.ui.aggregated_architecture.reviews.ReviewsFragment
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenFragment
import com.bralador.bralador.ui.aggregated_architecture.social.readcontent.ContentFeedFragment
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenFragment

// Resolves the view model of one of several fragments, chosen by kind, from the store of the owner that storeOwnerProvider holds.
class FragmentViewModelFactory(val fragment: Fragment, val storeOwnerProvider: () -> Any?, val factory: () -> Any?, val kind : Int) : () -> Any
{
    // Returns the value of the when expression. A cast that does not match the chosen branch
    // throws ClassCastException before f_2.s runs.
    override fun invoke() : Any {
        // Kinds 0 through 22 each have their own branch. Every other value, including negatives
        // and anything above 22, lands in the else branch and is treated as the questionnaire
        // dialog. For example, kind 23 and kind -1 both expect an AppQuestionnaireDialogFragment,
        // a QuestionnaireFragmentProvider and an ArgumentProvider.
        return when (kind) {
            0 -> {
                // Only kind 0 keeps the cast fragment in a separately named local. The other
                // branches shadow the fragment property with a local of the same name, and that
                // local's initializer still reads the property, because a local is not in scope in
                // its own initializer.
                val selectState = fragment as SelectStateFragment
                // The store comes from the owner held by SelectStateOwnerProvider, while the
                // creation extras and the b_2.w argument come from the fragment, so store and
                // extras may belong to different objects. The factory is cast inline to
                // SplashLifecycleAction.
                f_2.s(CountryViewModel::class, (storeOwnerProvider as SelectStateOwnerProvider).owner.viewModelStore, selectState.defaultViewModelCreationExtras,
                        b_2.w(selectState),factory as SplashLifecycleAction)
            }
            1 -> {
                val fragment = fragment as CreatePostMessageFragment
                // The provider's owner property is used directly with no further cast, so its
                // declared type must already expose viewModelStore for this to compile.
                val storeProvider = storeOwnerProvider as PostMessageViewModelLambda
                val factoryType = factory as PostMessageNavLambda
                f_2.s(ChatInputViewModel::class, storeProvider.owner.viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }

            2-> {
                val fragment = fragment as TagUsersFragment
                val storeProvider = storeOwnerProvider as StoreOwnerHolder
                val factoryType = factory as TagUsersArgumentsProvider
                // StoreOwnerHolder's owner must itself be a TagUsersFragment, not merely any store
                // owner, or this second cast throws. The same double-cast pattern recurs in every
                // branch that uses StoreOwnerHolder or LazyProvider.
                f_2.s(SearchViewModel::class, (storeProvider.owner as TagUsersFragment).viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            3-> {
                val fragment = fragment as InsuranceSelectionFragment
                val storeProvider = storeOwnerProvider as StoreOwnerHolder
                val factoryType = factory as InsuranceSelectionLambda
                // StoreOwnerHolder serves kinds 2, 3, 7 and 8, so only the kind decides which
                // fragment type the held owner is cast to.
                f_2.s(InsuranceSelectionViewModel::class, (storeProvider.owner as InsuranceSelectionFragment).viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            4-> {
                val fragment = fragment as AnnouncementHomeFragment
                val storeProvider = storeOwnerProvider as AnnouncementHomeSupplier
                val factoryType = factory as SwitchFunction0
                // Kinds 4 and 5 both take a SwitchFunction0 factory and differ in fragment type,
                // provider type and the class passed to f_2.s.
                f_2.s(AnnouncementViewModel::class, storeProvider.owner.viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            5-> {
                val fragment = fragment as AnnouncementDialogFragment
                val storeProvider = storeOwnerProvider as AnnouncementDialogProvider
                val factoryType = factory as SwitchFunction0
                // Tracker::class fills the class argument here, the position other branches fill
                // with a view model type.
                f_2.s(Tracker::class, storeProvider.owner.viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            6-> {
                val fragment = fragment as ReviewsFragment
                val storeProvider = storeOwnerProvider as ReviewsProvider
                val factoryType = factory as ReviewsLazyValue
                // ReviewsProvider and ReviewsLazyValue appear in no other branch, so kind 6 is the
                // only path that accepts them.
                f_2.s(ReviewsViewModel::class, storeProvider.owner.viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            7-> {
                val fragment = fragment as ContentPostCommentsFragment
                val storeProvider = storeOwnerProvider as StoreOwnerHolder
                val factoryType = factory as CommentFragmentDataProvider
                // The held owner must be a ContentPostCommentsFragment, the same type the fragment
                // itself was cast to above.
                f_2.s(CommentsViewModel::class, (storeProvider.owner as ContentPostCommentsFragment).viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            8-> {
                val fragment = fragment as CollegeEditConfirmationDialogFragment
                val storeProvider = storeOwnerProvider as StoreOwnerHolder
                val factoryType = factory as LambdaDispatcher
                // LambdaDispatcher is the factory for kinds 8 and 10 alike. Kind 8 reads the store
                // from a held CollegeEditConfirmationDialogFragment, while kind 10 reads it
                // directly from ReactionSheetProvider's owner.
                f_2.s(CollegeEditViewModel::class, (storeProvider.owner as CollegeEditConfirmationDialogFragment).viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            9 -> {
                val fragment = fragment as SuggestedConnectionsFullScreenFragment
                val storeProvider = storeOwnerProvider as SuggestedConnectionsDependencyProvider
                val factoryType = factory as SuggestedConnectionsArgsProvider
                // Suggested connections take the store straight from the provider's owner, with no
                // fragment-typed cast applied to it.
                f_2.s(SuggestedConnectionsViewModel::class, storeProvider.owner.viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            10 -> {
                val fragment = fragment as ReactionToUserBottomSheet
                val storeProvider = storeOwnerProvider as ReactionSheetProvider
                val factoryType = factory as LambdaDispatcher
                f_2.s(ReactionUsersViewModel::class, storeProvider.owner.viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            11 -> {
                val fragment = fragment as SelectDalriDexFragment
                val storeProvider = storeOwnerProvider as FragmentArgumentsProvider
                // Kinds 11, 13 and 14 all take MultiTaskFunction0, so the kind alone selects
                // DalriDexViewModel, GoalsCheckupViewModelImpl or
                // GoalEditConfirmationViewModelImpl.
                val factoryType = factory as MultiTaskFunction0
                f_2.s(DalriDexViewModel::class, storeProvider.owner.viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            12 -> {
                val fragment = fragment as ContentFeedFragment
                val storeProvider = storeOwnerProvider as FragmentSourceLambda
                val factoryType = factory as ContentFeedArgumentsLambda
                f_2.s(ReadContentViewModel::class, storeProvider.owner.viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            13-> {
                val fragment = fragment as GoalsCheckupDialogFragment
                val storeProvider = storeOwnerProvider as LazyProvider
                val factoryType = factory as MultiTaskFunction0
                // Kinds 13 and 14 share both LazyProvider and MultiTaskFunction0, so only the
                // fragment and owner casts tell them apart. A swapped kind fails first on the
                // fragment cast.
                f_2.s(GoalsCheckupViewModelImpl::class, (storeProvider.owner as GoalsCheckupDialogFragment).viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            14 -> {
                val fragment = fragment as GoalEditDeleteDialogFragment
                val storeProvider = storeOwnerProvider as LazyProvider
                val factoryType = factory as MultiTaskFunction0
                f_2.s(GoalEditConfirmationViewModelImpl::class, (storeProvider.owner as GoalEditDeleteDialogFragment).viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            15 -> {
                val fragment = fragment as UserGoalsFragment
                // LazyProvider backs kinds 13 to 16 and 19 to 22. In each of these, the owner is
                // cast to the very fragment type of that branch, so the store always comes from an
                // object of that type.
                val storeProvider = storeOwnerProvider as LazyProvider
                val factoryType = factory as FragmentArgsProvider
                f_2.s(GoalsViewModel::class, (storeProvider.owner as UserGoalsFragment).viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            16 -> {
                val fragment = fragment as ProfileGoalsFragment
                val storeProvider = storeOwnerProvider as LazyProvider
                val factoryType = factory as ProfileGoalsArgsProvider
                f_2.s(ProfileGoalsViewModel::class, (storeProvider.owner as ProfileGoalsFragment).viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            17-> {
                val fragment = fragment as MyCommunitiesFragment
                val storeProvider = storeOwnerProvider as MyCommunitiesProvider
                val factoryType = factory as ProviderFactory
                f_2.s(ChatListViewModel2::class, storeProvider.owner.viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            18 -> {
                val fragment = fragment as CommunityFeedFragment
                val storeProvider = storeOwnerProvider as FeedDependencyProvider
                val factoryType = factory as CommunityFeedAction
                // The community feed reads the store from FeedDependencyProvider's owner without
                // any extra cast.
                f_2.s(CommunityViewModel::class, storeProvider.owner.viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            19->{
                val fragment = fragment as ProfileFeedbackFragment
                val storeProvider = storeOwnerProvider as LazyProvider
                val factoryType = factory as ProfileFeedbackLazyProvider
                // ProfileFeedbackFragment is paired with MembershipViewModel, while kind 20 passes
                // MembershipViewModel2, a separate class.
                f_2.s(MembershipViewModel::class, (storeProvider.owner as ProfileFeedbackFragment).viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            20-> {
                val fragment = fragment as SessionStatusFragment
                val storeProvider = storeOwnerProvider as LazyProvider
                // ArgumentProvider is the factory type for kinds 20, 21, 22 and the else branch,
                // and kinds 20 to 22 also share LazyProvider. A wrong kind among these three
                // therefore passes the provider and factory casts and fails only at the fragment
                // cast.
                val factoryType = factory as ArgumentProvider
                f_2.s(MembershipViewModel2::class, (storeProvider.owner as SessionStatusFragment).viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            21-> {
                val fragment = fragment as WebScreenFragment
                val storeProvider = storeOwnerProvider as LazyProvider
                val factoryType = factory as ArgumentProvider
                f_2.s(WebScreenViewModel::class, (storeProvider.owner as WebScreenFragment).viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            22-> {
                val fragment = fragment as LocationEditConfirmationDialogFragment
                val storeProvider = storeOwnerProvider as LazyProvider
                val factoryType = factory as ArgumentProvider
                f_2.s(LocationEditViewModel::class, (storeProvider.owner as LocationEditConfirmationDialogFragment).viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
            else -> {
                // This is the fallback for any kind outside 0 to 22. An unexpected kind therefore
                // surfaces here as a ClassCastException unless the fragment really is a
                // questionnaire dialog.
                val fragment = fragment as AppQuestionnaireDialogFragment
                val storeProvider = storeOwnerProvider as QuestionnaireFragmentProvider
                val factoryType = factory as ArgumentProvider
                f_2.s(QuestionnaireViewModel::class, storeProvider.owner.viewModelStore, fragment.defaultViewModelCreationExtras,
                        b_2.w(fragment),
                        factoryType)
            }
        }
    }
}
