/*
 * Supplies Room insert adapters for reference and user tables: each instance binds one entity
 * class and returns the matching INSERT OR REPLACE statement, so inserting a row with an existing
 * key replaces it. Bind indices are 1-based and follow the column list of createQuery.
 */
package app.chat.storage;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.model2.SlugEntity;
import app.presence.UserPresenceEntity;

import com.bralador.bralador.managers.server.users.models.CollegeInfo;
import com.bralador.bralador.repositories.model.Country;
import com.bralador.bralador.repositories.model.StateDB;

/**
 * One insert adapter per table, chosen by kind: 0 colleges, 1 countries, 2 states, 3 slugs, any
 * other value user presence. bind and createQuery must agree on kind.
 */
public final class ChatInsertAdapter extends EntityInsertAdapter {
    /**
     * Set once in the constructor; an entity passed to bind must have the class its kind expects,
     * or the cast throws ClassCastException.
     */
    public final int kind;

    public ChatInsertAdapter(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * getClass() on statement and entity throws NullPointerException for a null argument before
     * any binding.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                CollegeInfo value = (CollegeInfo) entity;
                statement.getClass();
                value.getClass();
                // The SQL wraps this value in nullif(?, 0), so an id of 0 is stored as NULL rather
                // than 0.
                statement.bindLong(1, value.id);
                statement.bindText(2, value.getCountry());
                statement.bindText(3, value.getName());
                return;
            }
            case 1: {
                Country value = (Country) entity;
                statement.getClass();
                value.getClass();
                // Country and state rows bind their code first, as listed in their SQL.
                statement.bindText(1, value.getCode());
                statement.bindText(2, value.getEmojiFlag());
                statement.bindText(3, value.getName());
                return;
            }
            case 2: {
                StateDB value = (StateDB) entity;
                statement.getClass();
                value.getClass();
                statement.bindText(1, value.getCode());
                statement.bindText(2, value.getName());
                statement.bindText(3, value.getCountryCode());
                return;
            }
            case 3: {
                SlugEntity value = (SlugEntity) entity;
                statement.getClass();
                value.getClass();
                statement.bindText(1, value.getSlug());
                statement.bindText(2, value.getUserName());
                statement.bindText(3, value.getUserId());
                return;
            }
            default: {
                UserPresenceEntity value = (UserPresenceEntity) entity;
                statement.getClass();
                value.getClass();
                statement.bindText(1, value.getUserId());
                // isOnline is stored as 1 or 0.
                statement.bindLong(2, (long)(value.isOnline() ? 1 : 0));
            }
        }
    }

    /**
     * Placeholder counts must match bind: three for kinds 0 to 3, two for presence.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `colleges_table` (`id`,`country`,`name`) VALUES (nullif(?, 0),?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `countries_table` (`code`,`emojiFlag`,`name`) VALUES (?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `states_table` (`code`,`name`,`countryCode`) VALUES (?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `slugs_table` (`slug`,`userName`,`userId`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `user_presence_table` (`userId`,`isOnline`) VALUES (?,?)";
        }
    }
}
