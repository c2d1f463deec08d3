package schemautil

import androidx.room.util.TableInfo
import schema.TableSchema
import sqlite.DatabaseConnection

/** Stands in for the shortened name of TableInfo.read: the layout of a table as the database has it. */
object TableSchemas {
    @JvmStatic
    fun readTable(connection: DatabaseConnection, tableName: String): TableSchema =
        TableSchema(TableInfo.read(connection, tableName))
}
