/*
 * Collects the app's ten Koin modules into one list so they can be loaded as a single set.
 */
package com.bralador.bralador.di.koin

import com.bralador.bralador.di.koin.modules.adapterModule
import com.bralador.bralador.di.koin.modules.analyticsModule
import com.bralador.bralador.di.koin.modules.authenticationModule
import com.bralador.bralador.di.koin.modules.communityFeedModule
import com.bralador.bralador.di.koin.modules.dbModule
import com.bralador.bralador.di.koin.modules.managersModule
import com.bralador.bralador.di.koin.modules.networkingModule
import com.bralador.bralador.di.koin.modules.reposModule
import com.bralador.bralador.di.koin.modules.utilsModule
import com.bralador.bralador.di.koin.modules.viewModelsModule

/**
 * Koin resolves definitions on request, not in list order, so an entry may depend on types
 * declared by a later one.
 */
val modulesList = listOf(
    networkingModule,
    analyticsModule,
    utilsModule,
    dbModule,
    reposModule,
    viewModelsModule,
    authenticationModule,
    managersModule,
    adapterModule,
    communityFeedModule
)
