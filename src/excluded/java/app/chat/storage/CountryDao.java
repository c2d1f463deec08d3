/*
 * Holds the database and two ChatInsertAdapter instances for country rows. It looks up countries
 * by code by building an IN query and wrapping it in a RoomQueryAction of kind 0. That action is
 * handed to d_2.K together with the caller's continuation.
 */
package app.chat.storage;

import androidx.room.RoomDatabase;
import app.util2.AppUtils;
import com.bumptech.glide.d_2;
import kotlin.coroutines.Continuation;
import text.EventParams;

import java.util.List;

public final class CountryDao {

    public final RoomDatabase database;
    public final ChatInsertAdapter  insertAdapter;
    public final ChatInsertAdapter deleteAdapter;

    public CountryDao(RoomDatabase database) {

        this.database = database;
        this.insertAdapter = new ChatInsertAdapter(1);
        this.deleteAdapter = new ChatInsertAdapter(2);
    }

    public final Object getCountriesByCodes(List codes, kotlin.coroutines.Continuation continuation) {

        StringBuilder builder = EventParams.createBuilder("SELECT * FROM countries_table WHERE code IN(");
        // The placeholder count follows codes.size(). RoomQueryAction then binds each code in list
        // order from index 1, so the list and the placeholders must stay equal in length.
        AppUtils.appendPlaceholders(codes.size(), builder);

        String sql = builder.append(") ORDER BY NAME DESC").toString();
        RoomQueryAction action = new RoomQueryAction(sql,codes,0);

        return d_2.K(database, continuation, action, true, false);

    }

}
