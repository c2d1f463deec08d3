/*
 * Pairs a Room database with a ChatInsertAdapter built with argument 4; both fields are fixed at
 * construction.
 */
package app.dispatch4;

import androidx.room.RoomDatabase;

import app.chat.storage.ChatInsertAdapter;

public final class DatabaseHolder {
	public final RoomDatabase database;
	public final ChatInsertAdapter cache;


	public DatabaseHolder( RoomDatabase database ) {
		this.database = database;

		this.cache = new ChatInsertAdapter( 4 );
	}
}
