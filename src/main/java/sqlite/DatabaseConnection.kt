package sqlite

import androidx.sqlite.SQLiteConnection

/**
 * Stands in for the shortened name of androidx.sqlite.SQLiteConnection: the connection Room hands
 * to the open delegate, passed through unchanged.
 */
class DatabaseConnection(connection: SQLiteConnection) : SQLiteConnection by connection
