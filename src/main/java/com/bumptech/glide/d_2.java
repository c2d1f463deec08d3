package com.bumptech.glide;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

/** Stands in for the shortened name of Room's DBUtil: v drops the FTS sync triggers before a migration. */
public final class d_2 {
    private d_2() {}

    public static void v(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }
}
