/*
 * Holds the database, a ChatHelper built with 4, and a ChatEntityInsertAdapter of kind 2 tied to
 * this DAO. It inserts one ChatMessageItem by wrapping it in a DispatchLambda of kind 9 and
 * passing that to d_2.K with the caller's completion.
 */
package app.chat.storage;

import androidx.room.RoomDatabase;
import app.chat9.ChatMessageItem;
import app.country.ui.ChatHelper;
import app.dispatch2.DispatchLambda;
import com.bumptech.glide.d_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class UiDataDao {

    public final ChatHelper converters;
    public final RoomDatabase database;
    public final ChatEntityInsertAdapter insertAdapter;

    public UiDataDao(RoomDatabase database) {

        this.database = database;
        this.converters = new ChatHelper(4);
        this.insertAdapter = new ChatEntityInsertAdapter(this, 2);

    }

    public final Object insertUiData(ChatMessageItem items, SuspendLambda $completion) {

        DispatchLambda block = new DispatchLambda(9,  this, items);
        Object result = d_2.K(database, $completion, block, false, true);
        // The suspended marker must go back to the caller unchanged so the coroutine can resume
        // later. Any completed result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
