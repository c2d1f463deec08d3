package app.di

import account.AccountViewModel
import booking.BookingViewModel
import communityfeed.CommunityFeedViewModel
import composemessage.ComposeMessageViewModel
import contentpost.ContentPostViewModel
import dispatchers.DispatcherProvider
import experiencemap.ExperienceMapViewModel
import home.HomeViewModel
import homehelpers.HomeHelpersViewModel
import mentoring.MentorRepository
import jaldaza.MentorSessionsViewModel
import onboarding.OnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileViewModel
import sessionhistory.SessionHistoryViewModel
import sessioninfo.SessionInfoViewModel
import io.SettingsViewModel
import tracking.EventTracker
import wellness.WellnessViewModel

/**
 * Builds one view model per kind. Each constructor argument is resolved from scope by its declared
 * parameter type.
 */
class ComponentFactory(@JvmField val kind: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Kinds 0 to 13 map to fixed view models. Any other value, including a negative one, builds
     * WellnessViewModel.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> HomeViewModel(scope.get())
        1 -> ProfileViewModel(scope.get(), scope.get())
        2 -> SessionInfoViewModel(scope.get(), scope.get(), scope.get())
        3 -> ExperienceMapViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        4 -> CommunityFeedViewModel(scope.get(), scope.get(), scope.get())
        5 -> SettingsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get())
        6 -> AccountViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        7 -> {
            // Dependencies are resolved in a different order than they are passed
            val mentorRepository = scope.get<MentorRepository>()
            val eventTracker = scope.get<EventTracker>()
            // Arguments follow the constructor order: dispatcher, tracker, repository.
            MentorSessionsViewModel(scope.get<DispatcherProvider>(), eventTracker, mentorRepository)
        }
        8 -> ComposeMessageViewModel(scope.get(), scope.get(), scope.get())
        9 -> OnboardingViewModel(scope.get(), scope.get(), scope.get(), scope.get())
        10 -> ContentPostViewModel(scope.get())
        11 -> {
            // Dependencies are resolved in a different order than they are passed
            val mentorRepository = scope.get<MentorRepository>()
            val dispatcherProvider = scope.get<DispatcherProvider>()
            SessionHistoryViewModel(dispatcherProvider, scope.get<EventTracker>(), mentorRepository)
        }
        12 -> BookingViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        13 -> HomeHelpersViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        else -> WellnessViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
