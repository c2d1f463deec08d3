package database;

import androidx.room.n0_2;

import app.chat.storage.ChatInsertAdapter;

public final class DatabaseHolder {
    public final n0_2 database;
    public final ChatInsertAdapter cache;

    public DatabaseHolder(n0_2 database) {
        this.database = database;
        // Each holder builds its own adapter, so holders never share one.
        this.cache = new ChatInsertAdapter(3);
    }
}
