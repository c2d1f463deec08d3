package com.bumptech.glide;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/** Stands in for the shortened name of androidx.sqlite's execSQL: m runs one statement on a connection. */
public final class c_2 {
    private c_2() {}

    public static void m(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }
}
