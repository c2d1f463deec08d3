/*
 * Pairs a Room database with a kind 0 ChatInsertAdapter, the variant that writes rows into
 * colleges_table.
 */
package app.chat.storage;

import androidx.room.RoomDatabase;

public final class ChatDaoHolder {
    public final RoomDatabase database;

    public final ChatInsertAdapter collegeInsertAdapter;

    public ChatDaoHolder(RoomDatabase database) {
        this.database = database;
        this.collegeInsertAdapter = new ChatInsertAdapter(0);
    }
}
