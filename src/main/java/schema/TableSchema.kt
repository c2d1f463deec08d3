package schema

import androidx.room.util.TableInfo

/**
 * Stands in for the shortened name of TableInfo: a table's expected or found layout. Equality and
 * text are TableInfo's, so a layout built from ColumnSchema entries compares with one read from
 * the database.
 */
class TableSchema(val info: TableInfo) {

    constructor(
        name: String,
        columns: Map<String, ColumnSchema>,
        foreignKeys: Set<TableInfo.ForeignKey>,
        indices: Set<IndexSchema>,
    ) : this(
        TableInfo(
            name,
            columns.mapValues { it.value.column },
            foreignKeys,
            indices.mapTo(LinkedHashSet()) { it.index },
        )
    )

    override fun equals(other: Any?): Boolean = other is TableSchema && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()
}
