package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.db.room.CollegesDao
import com.bralador.bralador.db.room.ConversationsUiDao
import com.bralador.bralador.db.room.CountriesDao
import com.bralador.bralador.db.room.HeaderMessagesDao
import com.bralador.bralador.db.room.TextMessagesDao
import com.bralador.bralador.db.room.BraladorDb
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dbModule = module {
    // One shared BraladorDb for the whole app; every DAO factory below resolves this same instance
    // instead of opening another database.
    single {
        BraladorDb.create(androidContext(), true)
    }


    // DAO's

    factory<ConversationsUiDao> { get<BraladorDb>().conversationsUiDatas() }
    // Factories re-fetch a DAO on each injection, always from the single database above.
    factory<TextMessagesDao> { get<BraladorDb>().textMessagesDao() }
    factory<HeaderMessagesDao> { get<BraladorDb>().headerMessagesDao() }
    factory<CountriesDao> { get<BraladorDb>().countriesDao() }
    factory<CollegesDao> { get<BraladorDb>().collegesDao() }

}
