/*
 * Runs a prepared SQL string with String arguments on a SQLiteConnection and maps the outcome
 * according to kind. Every kind binds the arguments as text from index 1 in list order. Kind 0
 * builds Country objects, kind 1 steps once and returns Unit, and kind 2 returns the first column
 * of the first row as an int, or 0 when there is no row. Any other kind builds SlugEntity objects.
 * Each statement is closed in finally, and throwables leave unchecked.
 */
package app.chat.storage;

import app.model2.SlugEntity;
import androidx.room.util.SQLiteStatementUtil;
import com.bralador.bralador.repositories.model.Country;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomQueryAction implements Function1 {

    public final String sql;
    public final List args;
    /**
     * Selects the result mapping in invoke; CountryDao passes 0.
     */
    public final int kind;

    public RoomQueryAction(String sql, List args, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final Object invoke(Object object) {

        int kind = this.kind;
        String sql = this.sql;
        List args = this.args;
        // An argument that is not a SQLiteConnection fails here with ClassCastException, before
        // the try.
        SQLiteConnection connection = (SQLiteConnection) object;

        try {
            int bindIndex;

            switch (kind) {

                case 0: {
                    connection.getClass();
                    SQLiteStatement _stmt = connection.prepare(sql);
                    try {
                        bindIndex = 1;
                        Iterator iterator = args.iterator();

                        while (iterator.hasNext()) {
                            // Each element must be a String, or binding throws ClassCastException.
                            // For args ["DE", "FR"], index 1 binds DE and index 2 binds FR, so the
                            // list size must match the number of ? marks in the SQL.
                            String item = (String) iterator.next();

                            _stmt.bindText(bindIndex, item);
                            ++bindIndex;
                        }

                        // getColumnIndexOrThrow fails when the result lacks the named column, so
                        // the SQL must select code, emojiFlag and name.
                        int _cursorIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
                        int _cursorIndexOfEmojiFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emojiFlag");
                        int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                        ArrayList __tmpResult = new ArrayList();

                        // Rows keep the order the SQL gives, and a query with no rows returns an
                        // empty list.
                        while (_stmt.step()) {
                            String _tmpCode = _stmt.getText(_cursorIndexOfCode);
                            String _tmpEmojiFlag = _stmt.getText(_cursorIndexOfEmojiFlag);
                            String _tmpName = _stmt.getText(_cursorIndexOfName);
                            Country _item_1 = new Country(_tmpCode, _tmpEmojiFlag, _tmpName);
                            __tmpResult.add(_item_1);
                        }

                        return __tmpResult;
                    } finally {
                        _stmt.close();
                    }
                }
                case 1:
                    connection.getClass();
                    SQLiteStatement _stmt_1 = connection.prepare(sql);
                    try {
                        bindIndex = 1;
                        Iterator iterator_1 = args.iterator();

                        while (iterator_1.hasNext()) {
                            String item_1 = (String) iterator_1.next();

                            _stmt_1.bindText(bindIndex, item_1);
                            ++bindIndex;
                        }

                        // Only one step is taken, so the statement runs once and any rows it
                        // yields are not read.
                        _stmt_1.step();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt_1.close();
                    }
                case 2:

                    connection.getClass();
                    SQLiteStatement _stmt2 = connection.prepare(sql);

                    try {
                        bindIndex = 1;

                        Iterator iterator_2 = args.iterator();
                        while (iterator_2.hasNext()) {
                            String item_2 = (String) iterator_2.next();

                            _stmt2.bindText(bindIndex, item_2);
                            ++bindIndex;
                        }

                        int count;
                        // With no row the count is 0. Otherwise column 0 is read as a long and
                        // narrowed to int, so a stored 5 returns the boxed Integer 5.
                        if (_stmt2.step()) {
                            count = (int) _stmt2.getLong(0);
                        } else {
                            count = 0;
                        }

                        return count;
                    } finally {
                        _stmt2.close();
                    }
                // Every kind above 2, or below 0, takes this branch.
                default:
                    connection.getClass();
                    SQLiteStatement _stmt_3 = connection.prepare(sql);
                    try {
                        bindIndex = 1;

                        Iterator iterator_3 = args.iterator();
                        while (iterator_3.hasNext()) {
                            String item_3 = (String) iterator_3.next();
                            _stmt_3.bindText(bindIndex, item_3);
                            ++bindIndex;
                        }

                        // The SQL must select slug, userName and userId, or this lookup throws.
                        int _cursorIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_3, "slug");
                        int _cursorIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_3, "userName");
                        int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_3, "userId");
                        ArrayList __tmpResult_1 = new ArrayList();

                        while (_stmt_3.step()) {
                            String _tmpSlug = _stmt_3.getText(_cursorIndexOfSlug);
                            String _tmpUserName = _stmt_3.getText(_cursorIndexOfUserName);
                            String _tmpUserId = _stmt_3.getText(_cursorIndexOfUserId);
                            SlugEntity _item_2 = new SlugEntity(_tmpSlug, _tmpUserName, _tmpUserId);
                            __tmpResult_1.add(_item_2);
                        }

                        return __tmpResult_1;
                    } finally {
                        _stmt_3.close();
                    }
            }
        } catch (Throwable e) {
            // Errors from preparing, binding or reading pass through unchanged rather than being
            // wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to T lets any throwable, including a checked one, be thrown from a method
     * that declares no throws clause for it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
