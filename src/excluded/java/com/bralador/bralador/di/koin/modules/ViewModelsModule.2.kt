package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.notifications.PushNotificationPayload
import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.SelectStateViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.home.MyMentoredSessionHomeViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.my.all.MyAllMentoredSessionViewModelImpl
import com.bralador.bralador.ui.welcomeflow.LoginViewModelImpl
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BuddyHelperViewModel
import com.bralador.bralador.viewModels.GoalsViewModelImpl
import com.bralador.bralador.viewModels.SessionStatusViewModelImpl
import com.bralador.bralador.viewModels.SplashViewModelImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() is resolved by type from the loaded Koin modules, so a missing definition fails only
 * when the ViewModel is first requested.
 */
val viewModelsModule = module {
    // Destructured values come from parametersOf at the injection site, matched by position, so
    // the caller must pass GoalsData then the edit flag in that order.
    viewModel { (data: GoalsData, edit: Boolean) ->
        GoalsViewModelImpl(
            data,
            get(),
            get(),
            get(),
            get(),
            get(),
            edit
        )
    }

    viewModel { (list: CountryInfo, countries: List<*>) ->
        SelectStateViewModelImpl(get(), get(), list, countries, androidApplication())
    }

    viewModel {
        JoinZenneNiaViewModelImpl(get(), get(), get())
    }

    viewModel {
        MyMentoredSessionHomeViewModelImpl(get(), get(), get(), get(), get())
    }

    viewModel {
        MyAllMentoredSessionViewModelImpl(get(), get(), get(), get(), get())
    }

    viewModel {
        LoginViewModelImpl(get(), get(), get(), get(), get(), get())
    }

    // Two Booleans share this list, so swapping isJourneyStarted and howJustJoined at the call
    // site compiles and resolves without error.
    viewModel { (isJourneyStarted: Boolean, group: SessionGroup, howJustJoined: Boolean) ->
        SessionStatusViewModelImpl(
            isJourneyStarted,
            group,
            howJustJoined,
            get()
        )
    }

    // The two injected values sit between resolved dependencies in the constructor, yet
    // parametersOf must still pass deepLink first and initialPushPayload second.
    viewModel { (deepLink: DeepLinkUtils.DeepLink, initialPushPayload: PushNotificationPayload) ->
        SplashViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            deepLink,
            initialPushPayload,
            get(),
            get(),
            get()
        )
    }
    viewModel {
        BuddyHelperViewModel(get(), get())
    }
}
