/*
 * Pairs a Room database with a ChatInsertAdapter created with argument 3, both set once at
 * construction.
 */
package database;

import androidx.room.RoomDatabase;

import app.chat.storage.ChatInsertAdapter;

public final class DatabaseHolder {
    public final RoomDatabase database;
    public final ChatInsertAdapter cache;

    public DatabaseHolder(RoomDatabase database) {
        this.database = database;
        this.cache = new ChatInsertAdapter(3);
    }
}
