// Not compiled: the branches of app.di.ComponentFactory.invoke (and the helpers only they call) whose classes
// are not built yet (their decompiled class names have no built counterpart in src/main/java yet,
// or the class waits in src/excluded/java). Moved here verbatim with their index numbers, so those
// indices fall to the throwing branch of ComponentFactory; a branch goes back into the `when` once its classes build.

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
import io.SettingsViewModel
import jaldaza.MentorSessionsViewModel
import mentoring.MentorRepository
import onboarding.OnboardingViewModel
import profile.ProfileViewModel
import sessionhistory.SessionHistoryViewModel
import sessioninfo.SessionInfoViewModel
import tracking.EventTracker

// when (kind) {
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
// }
