/*
 * Builds paging sources over the conversations UI table for the DAO it holds. createQuery returns
 * a ConversationPagingSource that shares this factory's tracker, the DAO and its database, and a
 * single watched table name. Only the last argument changes: variant 0 passes 0 and every other
 * variant passes 1.
 */
package app.chat.storage;

import app.coroutines.BaseDispatcher;
import app.coroutines.PageSource;

import androidx.room.RoomDatabase;
import androidx.room.a1_2;

public final class ConversationsUiDataFactory extends PageSource {
    public final int variant;
    public final a1_2 tracker;
    public final ConversationsUiDataDao owner;


    public ConversationsUiDataFactory(ConversationsUiDataDao owner,  a1_2 tracker, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.tracker = tracker;
    }

    @Override
    public final BaseDispatcher createQuery() {
        // Variant 0 maps to source kind 0. Any other value, such as 5 or -1, falls to the default
        // branch and yields kind 1.
        switch (variant) {
            case 0:
            {
                ConversationsUiDataDao owner = this.owner;
                RoomDatabase database = owner.database;
                String[] tables = new String[]{"conversations_ui_data_table"};


                return new ConversationPagingSource(tracker,owner, database,tables, 0);
            }

            default:
            {
                ConversationsUiDataDao owner = this.owner;
                RoomDatabase database = owner.database;
                String[] tables = new String[]{"conversations_ui_data_table"};
                return new ConversationPagingSource(tracker, owner, database, tables, 1);
            }
        }
    }
}
