/*
 * Groups the database handle, a ChatHelper built with 4, and a ChatEntityInsertAdapter of kind 1
 * that is given this DAO, for use with header message rows.
 */
package app.chat.storage;

import androidx.room.RoomDatabase;
import app.country.ui.ChatHelper;

public final class HeaderMessageDao {

    public final ChatHelper converters;
    public final RoomDatabase database;
    public final ChatEntityInsertAdapter insertAdapter;

    public HeaderMessageDao(RoomDatabase database) {
        this.database = database;
        this.converters = new ChatHelper(4);
        this.insertAdapter = new ChatEntityInsertAdapter(this, 1);
    }
}
