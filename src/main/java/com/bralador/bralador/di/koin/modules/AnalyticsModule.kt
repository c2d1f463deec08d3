/*
 * Registers the analytics layer in Koin: the AnalyticsManager implementation and the AppsFlyer,
 * Firebase and Mixpanel actors as singletons, and a new AppsFlyer conversion manager for each
 * lookup, each taking its dependencies from the graph.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.AnalyticsManagerImpl
import com.bralador.bralador.managers.analytics.actors.FirebaseAnalyticsModule
import com.bralador.bralador.managers.analytics.actors.MixpanelAnalyticsModule
import com.bralador.bralador.managers.analytics.actors.appsflyer.AppsFlyerAnalyticsModule
import com.bralador.bralador.managers.analytics.actors.appsflyer.AppsFlyerConversionManager
import com.bralador.bralador.managers.interfaces.UserManager
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * With createdAtStart false, the singletons here are built on first request, not at startup.
 */
val analyticsModule = module(createdAtStart = false) {
    single<AnalyticsManager> {
        // inject hands over a Lazy, so UserManager is resolved only when its value is first read.
        AnalyticsManagerImpl(
            inject<UserManager>(),
            get()
        )
    }

    single {
        AppsFlyerAnalyticsModule(
            androidApplication(),
            get(),
            "YOUR_APPSFLYER_DEV_KEY"
        )
    }

    // A factory yields a fresh conversion manager on each lookup, unlike the singletons around it.
    factory {
        AppsFlyerConversionManager(
            logger = get(),
            deepLinkUtils = get()
        )
    }

    single {
        FirebaseAnalyticsModule(androidContext())
    }

    single {
        MixpanelAnalyticsModule(
            application = androidApplication(),
            mixpanelKey = "YOUR_MIXPANEL_TOKEN",
            logger = get()
        )
    }

}
