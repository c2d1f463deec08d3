package schema

import androidx.room.util.TableInfo

/**
 * Stands in for the shortened name of TableInfo.Column, in the argument order the schema delegate
 * uses: (primary key position, created from, name, type, default value, not null).
 */
class ColumnSchema(
    primaryKeyPosition: Int,
    createdFrom: Int,
    name: String,
    type: String,
    defaultValue: String?,
    notNull: Boolean,
) {
    val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
}
