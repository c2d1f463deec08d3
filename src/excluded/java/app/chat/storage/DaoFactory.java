/*
 * Creates a data-access object for its id each time it is invoked, all built on the same database.
 * Ids 0 through 6 map to fixed classes. Each call to invoke builds a new instance, and nothing is
 * kept between calls.
 */
package app.chat.storage;

import app.chat.feed.SyncRepository;
import com.bralador.bralador.db.room.BraladorDb_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {

    public final BraladorDb_Impl database;

    public final int id;

    public DaoFactory(BraladorDb_Impl database, int type) {
        this.id = type;

        this.database = database;
    }

    @Override
    public final Object invoke() {

        switch (id) {
            case 0:
                return new ConversationsUiDataDao(this.database);

            case 1:
                return new UiDataDao(this.database);

            case 2:
                return new HeaderMessageDao(this.database);

            case 3:
                return new CountryDao(this.database);

            case 4:
                return new ChatDaoHolder(this.database);

            case 5:
                return new SyncRepository(this.database);

            case 6:
                return new database.DatabaseHolder(this.database);

            // Any id above 6 or below 0 lands here and gets the app.dispatch4 DatabaseHolder.
            default:
                return new app.dispatch4.DatabaseHolder(this.database);
        }
    }
}
