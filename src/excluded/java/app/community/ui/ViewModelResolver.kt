/*
 * Runs one of twenty-nine typed lookups, chosen by an integer case, only when the object is
 * invoked, and returns that lookup's result untyped. The class keeps a case number, a target and a
 * parameters object from construction. `invoke` then casts the target and parameters to the types
 * that case expects before doing any work. Most cases take one of two shapes: a chained call on
 * the target that passes a class, a null and the parameters, or a five-argument call built from a
 * view model store, creation extras and a scope taken from the target. Two cases instead call the
 * target as a function and return Unit.
 */
package app.community.ui

import android.support.v4.media.session.b_2
import androidx.fragment.app.Fragment
import app.chat7.ConversationsViewModel
import app.communities.list.SessionsAdapter
import app.communities2.CommunitiesViewModel
import app.communities2.CommunitiesViewModelProvider
import app.communityselect.CarouselState
import app.communityselect.SelectCommunityViewModel
import app.content.home.ContentPostsAdapter
import app.content.home.ContentPostsViewModel
import app.country.ui.ChatViewModel
import app.country.ui.RegistrationStatesAdapter
import app.countryselect.CountrySelectAdapter
import app.countryselect.CountrySelectArgs
import app.coroutine.LambdaDispatcher
import app.coroutines.StoreOwnerHolder
import app.coroutines.SwitchFunction0
import app.comments.CommentFragmentDataProvider
import app.comments.CommentsAdapter
import app.lifecycle.ObservableViewModel
import app.loyalty.progress.MilestonesUiData
import jaldaza.MentorSessionsViewModel
import jaldaza.MentorSessionsViewModelProvider
import app.mentor.session.ChatSessionViewModel
import app.zennenia.MyAllZenneNiaViewModel
import app.recommendations.bar.ItemAdapter
import app.recommendations.bar.RecommendationsAdapter
import app.recommendations.bar.RecommendationsBarProvider
import app.reviews.model.ReviewsLazyValue
import io.SettingsViewModel
import io.SettingsViewModelProvider
import app.suggestions.SuggestedConnectionsArgsProvider
import app.suggestions.SuggestionsAdapter
import app.tagusers.FilterItem
import app.ui.content.ContentViewModel
import app.zipcode.ui.SurveyViewModelImpl
import app.birthdate.DeleteBirthDateBottomSheetViewModel
import birthdate.SetBirthDateViewModel
import adapters.FeedbackListAdapter
import conversations.ConversationsAdapter
import com.bumptech.glide.f_2
import com.bralador.bralador.fragments.chat.conversations.ConversationsFragment
import com.bralador.bralador.ui.aggregated_architecture.birthdate.delete.DeleteBirthDateBottomSheetFragment
import com.bralador.bralador.ui.aggregated_architecture.birthdate.set.SetBirthDateBottomSheetFragment
import com.bralador.bralador.ui.aggregated_architecture.community.info.CommunityInfoActivity
import com.bralador.bralador.ui.aggregated_architecture.community_updates_home.CommunityRecommendationHomeFragment
import com.bralador.bralador.ui.aggregated_architecture.content.comments.ContentPostCommentsFragment
import com.bralador.bralador.ui.aggregated_architecture.content.home.ContentPostsFragment
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostActivity
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.SelectStateFragment
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecomeHelperBoxFragment
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.home.MentorSessionsHomeFragment
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.my.all.MyAllZenneNiaFragment
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationsBarFragment
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.insurance.InsuranceSelectionFragment
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.state.RegistrationStatesFragment
import com.bralador.bralador.ui.aggregated_architecture.reviews.ReviewsFragment
import com.bralador.bralador.ui.aggregated_architecture.settings.fragment.SettingsFragment
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenFragment
import com.bralador.bralador.ui.communities.select.SelectCommunityDialogFragment
import com.bralador.bralador.ui.zipcode.ZipCodeDialogFragment
import insurance.InsuranceAdapter
import insurance.InsuranceSelectionLambda

    // Deferred lookup of a scoped dependency or view model, chosen by caseId.
    class ViewModelResolver(
        val caseId: Int,
        val target: Any?,
        val params: Any?
    ) : Function0<Any?> {
        /**
         * Casts to concrete classes throw ClassCastException as soon as `invoke` runs if `caseId`
         * and the stored objects disagree. The function-type casts in cases 9 and 10 are unchecked
         * because of erasure, so a wrong function shape fails only when it is called. The result
         * is typed Any?, so callers must cast it to the class named in the chosen branch.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Any? = when (caseId) {
            // First shape: the target goes through b_2.w, and the returned object's a receives the
            // requested class, a null second argument and the typed params. Cases 1, 2, 4, 6, 11,
            // 12, 15, 18, 22, 23, 25 and 27 and the else branch repeat this shape with different
            // target, class and parameter types.
            0 -> b_2.w(target as CommunityInfoActivity).a(CommunityInfoViewModel::class, null, params as SwitchFunction0)
            1 -> b_2.w(target as SelectStateFragment).a(CountrySelectAdapter::class, null, params as CountrySelectArgs)
            2 -> b_2.w(target as RecommendationsBarFragment).a(RecommendationsAdapter::class, null, params as SwitchFunction0)
            // Second shape: the store, the fragment's default creation extras and a scope built
            // from the fragment feed f_2.s together with the class, with null as the last
            // argument.
            3 -> {
                val fragment: Fragment = target as RecommendationsBarFragment
                // The store comes from the provider's fragment, while the extras and scope come
                // from the target, so the store owner can be a different fragment from the one
                // supplying extras and scope.
                val viewModelStore = (params as RecommendationsBarProvider).fragment.viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                // The scope is always derived from the target fragment, even when the store
                // belongs to another owner.
                val scope = b_2.w(fragment)
                f_2.s(ItemAdapter::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
            4 -> b_2.w(target as ConversationsFragment).a(ConversationsAdapter::class, null, params as SwitchFunction0)
            // Same second shape, but the holder's owner is cast back to ConversationsFragment. A
            // holder whose owner is any other type throws ClassCastException here, before any
            // lookup. Cases 7, 8, 13, 16, 17, 21, 24 and 28 use this holder pattern with their own
            // fragment types.
            5 -> {
                val fragment: Fragment = target as ConversationsFragment
                val viewModelStore = ((params as StoreOwnerHolder).owner as ConversationsFragment).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = b_2.w(fragment)
                f_2.s(ConversationsViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
            6 -> b_2.w(target as SelectCommunityDialogFragment).a(CarouselState::class, null, params as SwitchFunction0)
            7 -> {
                val fragment: Fragment = target as SelectCommunityDialogFragment
                val viewModelStore = ((params as StoreOwnerHolder).owner as SelectCommunityDialogFragment).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = b_2.w(fragment)
                f_2.s(SelectCommunityViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
            // The requested class here is the general ObservableViewModel rather than a
            // screen-specific type; the store is still taken from the holder's
            // BecomeHelperBoxFragment owner.
            8 -> {
                val fragment: Fragment = target as BecomeHelperBoxFragment
                val viewModelStore = ((params as StoreOwnerHolder).owner as BecomeHelperBoxFragment).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = b_2.w(fragment)
                f_2.s(ObservableViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
            // Here the target is a one-argument function rather than a screen. For a FilterItem,
            // only its value field is passed, and whatever the function returns is dropped, so
            // `invoke` yields Unit.
            9 -> {
                (target as (Any?) -> Any?).invoke((params as FilterItem).value)
                Unit
            }
            // Unlike case 9, the whole MilestonesUiData object is passed unchanged as the
            // argument. Any return value is again discarded in favour of Unit.
            10 -> {
                (target as (Any?) -> Any?).invoke(params as MilestonesUiData)
                Unit
            }
            // The parameters must be an InsuranceSelectionLambda, not a SwitchFunction0, so a
            // caller passing the wrong parameter type fails at this cast.
            11 -> b_2.w(target as InsuranceSelectionFragment).a(InsuranceAdapter::class, null, params as InsuranceSelectionLambda)
            12 -> b_2.w(target as RegistrationStatesFragment).a(RegistrationStatesAdapter::class, null, params as SwitchFunction0)
            13 -> {
                val fragment: Fragment = target as RegistrationStatesFragment
                val viewModelStore = ((params as StoreOwnerHolder).owner as RegistrationStatesFragment).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = b_2.w(fragment)
                f_2.s(ChatViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
            // The store comes from the provider's owner property, while extras and scope come from
            // CommunityRecommendationHomeFragment. This mirrors case 3, with a provider that
            // exposes an owner instead of a fragment.
            14 -> {
                val fragment: Fragment = target as CommunityRecommendationHomeFragment
                val viewModelStore = (params as CommunitiesViewModelProvider).owner.viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = b_2.w(fragment)
                f_2.s(CommunitiesViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
            // The requested FeedbackListAdapter is looked up through the ReviewsFragment target,
            // with a ReviewsLazyValue as parameters.
            15 -> b_2.w(target as ReviewsFragment).a(FeedbackListAdapter::class, null, params as ReviewsLazyValue)
            16 -> {
                val fragment: Fragment = target as ZipCodeDialogFragment
                val viewModelStore = ((params as StoreOwnerHolder).owner as ZipCodeDialogFragment).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = b_2.w(fragment)
                f_2.s(SurveyViewModelImpl::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
            17 -> {
                val fragment: Fragment = target as DeleteBirthDateBottomSheetFragment
                val viewModelStore = ((params as StoreOwnerHolder).owner as DeleteBirthDateBottomSheetFragment).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = b_2.w(fragment)
                f_2.s(DeleteBirthDateBottomSheetViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
            // The parameters must be a CommentFragmentDataProvider; the target must be a
            // ContentPostCommentsFragment.
            18 -> b_2.w(target as ContentPostCommentsFragment).a(CommentsAdapter::class, null, params as CommentFragmentDataProvider)
            // As in case 3, the provider's fragment supplies only the store; the extras and scope
            // come from the MentorSessionsHomeFragment target.
            19 -> {
                val fragment: Fragment = target as MentorSessionsHomeFragment
                val viewModelStore = (params as MentorSessionsViewModelProvider).fragment.viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = b_2.w(fragment)
                f_2.s(MentorSessionsViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
            // Same provider pattern as case 19, with SettingsViewModelProvider and
            // SettingsFragment.
            20 -> {
                val fragment: Fragment = target as SettingsFragment
                val viewModelStore = (params as SettingsViewModelProvider).fragment.viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = b_2.w(fragment)
                f_2.s(SettingsViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
            21 -> {
                val fragment: Fragment = target as SetBirthDateBottomSheetFragment
                val viewModelStore = ((params as StoreOwnerHolder).owner as SetBirthDateBottomSheetFragment).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = b_2.w(fragment)
                f_2.s(SetBirthDateViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
            // Cases 22, 23, 25 and 27 take a LambdaDispatcher as parameters, where other
            // first-shape cases take SwitchFunction0 or a screen-specific provider.
            22 -> b_2.w(target as JaldaZaActivity).a(ChatSessionViewModel::class, null, params as LambdaDispatcher)
            23 -> b_2.w(target as ContentPostsFragment).a(ContentPostsAdapter::class, null, params as LambdaDispatcher)
            24 -> {
                val fragment: Fragment = target as ContentPostsFragment
                val viewModelStore = ((params as StoreOwnerHolder).owner as ContentPostsFragment).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = b_2.w(fragment)
                f_2.s(ContentPostsViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
            25 -> b_2.w(target as JoinZenneNiaActivity).a(SessionsAdapter::class, null, params as LambdaDispatcher)
            // This is the only second-shape case that uses an activity and needs no separate store
            // holder: the activity supplies the store, extras and scope itself. It is also the
            // only one that passes the parameters as the last argument instead of null.
            26 -> {
                val activity = target as ContentPostActivity
                val parameters = params as LambdaDispatcher
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = b_2.w(activity)
                f_2.s(ContentViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, parameters)
            }
            // SessionsAdapter is also requested in case 25; the two differ only in target type, so
            // the case number decides which screen's scope is used.
            27 -> b_2.w(target as MyAllZenneNiaFragment).a(SessionsAdapter::class, null, params as LambdaDispatcher)
            // Case 28 is the last numbered case. Any other `caseId`, including negatives or values
            // above 28 such as 29, falls to the else branch. That branch casts the target to
            // SuggestedConnectionsFullScreenFragment, so an out-of-range id fails with
            // ClassCastException unless the target happens to be that fragment.
            28 -> {
                val fragment: Fragment = target as MyAllZenneNiaFragment
                val viewModelStore = ((params as StoreOwnerHolder).owner as MyAllZenneNiaFragment).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = b_2.w(fragment)
                f_2.s(MyAllZenneNiaViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
            }
            else -> b_2.w(target as SuggestedConnectionsFullScreenFragment).a(SuggestionsAdapter::class, null, params as SuggestedConnectionsArgsProvider)
        }
    }
