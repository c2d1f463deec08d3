/*
 * Shared names for the Room database file and its tables, plus a page size.
 */
package com.bralador.bralador.db.room

object DBConstants {
    const val DATABASE_PAGE_SIZE: Int = 20

    const val DB_NAME: String = "bralador.db"

    const val CONVERSATIONS_UI_DATA_TABLE: String = "conversations_ui_data_table"
    const val TEXT_MESSAGES_DATA_TABLE: String = "text_messages_ui_data_table"
    const val HEADER_MESSAGES_DATA_TABLE: String = "header_messages_ui_data_table"
    const val COLLEGES_TABLE: String = "colleges_table"
    const val COUNTRIES_TABLE: String = "countries_table"
    const val STATES_TABLE: String = "states_table"
    const val LIVE_SESSIONS_TABLE: String = "live_sessions_table"
}
