package app.dispatch4;

import androidx.room.n0_2;

import app.chat.storage.ChatInsertAdapter;

public final class DatabaseHolder {
	public final n0_2 database;
	public final ChatInsertAdapter cache;


	public DatabaseHolder( n0_2 database ) {
		this.database = database;

		// Each holder creates and owns its own adapter; it is not shared between databases.
		this.cache = new ChatInsertAdapter( 4 );
	}
}
