package schema

import androidx.room.util.TableInfo

/** Stands in for the shortened name of TableInfo.Index: (name, unique, columns, orders). */
class IndexSchema(name: String, unique: Boolean, columns: List<String>, orders: List<String>) {
    val index = TableInfo.Index(name, unique, columns, orders)
}
