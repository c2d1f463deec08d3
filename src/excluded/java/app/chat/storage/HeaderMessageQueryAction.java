/*
 * Runs the header message query for one chat room on a given connection and maps rows to
 * ChatSystemItem values. Both kinds prepare the same statement, ordered by date, and bind the room
 * id at index 1. Kind 0 returns only the first row or null, while any other kind collects every
 * row into a list. Each row's content text is passed with a ChatHeader type token to the Gson held
 * by the DAO's ChatHelper, and the result is cast to ChatHeader. The statement is closed in
 * finally, and any throwable is rethrown unchecked.
 */
package app.chat.storage;

import app.chat9.ChatHeader;
import app.chat9.ChatSystemItem;
import app.country.ui.ChatHelper;
import com.bumptech.glide.f_2;
import com.google.gson.reflect.TypeToken;
import sqlite.DatabaseConnection;
import sqlite.DatabaseStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class HeaderMessageQueryAction implements Function1 {

    public final String chatRoomId;
    public final HeaderMessageDao converters;
    public final int kind;

    public HeaderMessageQueryAction(String chatRoomId, HeaderMessageDao converters, int kind) {
        this.kind = kind;
        this.chatRoomId = chatRoomId;
        this.converters = converters;
    }

    @Override
    public final Object invoke(Object object) {
        ChatHelper helper;

        int kind = this.kind;
        String chatRoomId = this.chatRoomId;
        HeaderMessageDao converters = this.converters;
        // The argument must be a DatabaseConnection. Any other type fails here with
        // ClassCastException, outside the try.
        DatabaseConnection connection = (DatabaseConnection) object;

        try {
            switch (kind) {
                case 0: {

                    // getClass() acts as a null check: a null connection throws
                    // NullPointerException before any statement is prepared.
                    connection.getClass();
                    DatabaseStatement _stmt = connection.prepare("SELECT * FROM header_messages_ui_data_table WHERE chatRoomId=? ORDER BY date");
                    try {
                        _stmt.bindText(1, chatRoomId);


                        int _cursorIndexOfContent = f_2.n(_stmt, "content");
                        int _cursorIndexOfChatRoomId_1 = f_2.n(_stmt, "chatRoomId");
                        int _cursorIndexOfId_1 = f_2.n(_stmt, "id");
                        int _cursorIndexOfDate_1 = f_2.n(_stmt, "date");
                        int _cursorIndexOfIsSelected_1 = f_2.n(_stmt, "isSelected");
                        int _cursorIndexOfIsHighlighted_1 = f_2.n(_stmt, "isHighlighted");
                        int _cursorIndexOfSelectable = f_2.n(_stmt, "selectable");
                        ChatSystemItem _result;

                        // Only the earliest row by date is read, and later rows for the same room
                        // are ignored. An empty result gives null.
                        if (_stmt.next()) {
                            String _tmpContent_1 = _stmt.getText(_cursorIndexOfContent);
                            helper = converters.converters;
                            helper.getClass();
                            // A null content value throws NullPointerException here rather than
                            // reaching Gson. The getClass() on the result below likewise rejects a
                            // null conversion result.
                            _tmpContent_1.getClass();
                            Object _tmpContent = ((com.google.gson.Gson) helper.delegate).b(_tmpContent_1,  new TypeToken<>(ChatHeader.class));
                            _tmpContent.getClass();
                            ChatHeader _tmpHeader = (ChatHeader) _tmpContent;
                            String _tmpChatRoomId = _stmt.getText(_cursorIndexOfChatRoomId_1);
                            String _tmpId = _stmt.getText(_cursorIndexOfId_1);
                            long _tmpDate = _stmt.getLong(_cursorIndexOfDate_1);
                            // Flags are stored as integers, so any non-zero value such as 2 reads
                            // as true and 0 reads as false. The long is narrowed to int first, so
                            // 4294967296 narrows to 0 and reads as false.
                            boolean _tmpIsSelected = (int) _stmt.getLong(_cursorIndexOfIsSelected_1)  != 0;
                            boolean _tmpIsHighlighted = ((int) _stmt.getLong(_cursorIndexOfIsHighlighted_1)  != 0);
                            boolean _tmpSelectable = (int) _stmt.getLong(_cursorIndexOfSelectable) != 0;
                            _result = new ChatSystemItem(_tmpHeader, _tmpChatRoomId, _tmpId, _tmpDate, _tmpIsSelected, _tmpIsHighlighted, _tmpSelectable);
                        } else {

                            _result = null;
                        }
                        return _result;
                    } finally {
                        // Closing in finally releases the statement whether the mapping returns or
                        // throws.
                        _stmt.close();
                    }
                }
                // Every kind other than 0 takes this list path.
                default: {

                    connection.getClass();
                    DatabaseStatement _stmt_1 = connection.prepare("SELECT * FROM header_messages_ui_data_table WHERE chatRoomId=? ORDER BY date");
                    try {
                        _stmt_1.bindText(1, chatRoomId);
                        int _cursorIndexOfContent_1 = f_2.n(_stmt_1, "content");
                        int _cursorIndexOfChatRoomId_4 = f_2.n(_stmt_1, "chatRoomId");
                        int _cursorIndexOfId_4 = f_2.n(_stmt_1, "id");
                        int _cursorIndexOfDate_4 = f_2.n(_stmt_1, "date");
                        int _cursorIndexOfIsSelected_4 = f_2.n(_stmt_1, "isSelected");
                        int _cursorIndexOfIsHighlighted_4 = f_2.n(_stmt_1, "isHighlighted");
                        int _cursorIndexOfSelectable_1 = f_2.n(_stmt_1, "selectable");

                        ArrayList __tmpResult = new ArrayList();
                        // Rows arrive in date order and the list keeps that order. A room with no
                        // rows yields an empty list, not null.
                        while (_stmt_1.next()) {

                            String _tmpContent_2 = _stmt_1.getText(_cursorIndexOfContent_1);
                            helper = converters.converters;
                            helper.getClass();
                            _tmpContent_2.getClass();
                            Object _tmpContent_1 =  ((com.google.gson.Gson) helper.delegate).b(_tmpContent_2, new TypeToken<>(ChatHeader.class));
                            _tmpContent_1.getClass();

                            ChatHeader _tmpContent = (ChatHeader) _tmpContent_1;
                            String _tmpChatRoomId = _stmt_1.getText(_cursorIndexOfChatRoomId_4);
                            String _tmpId = _stmt_1.getText(_cursorIndexOfId_4);
                            long _tmpDate = _stmt_1.getLong(_cursorIndexOfDate_4);
                            boolean _tmpIsSelected = (int) _stmt_1.getLong(_cursorIndexOfIsSelected_4)  != 0;
                            boolean _tmpIsHighlighted = (int) _stmt_1.getLong(_cursorIndexOfIsHighlighted_4) != 0;
                            boolean _tmpSelectable = (int) _stmt_1.getLong(_cursorIndexOfSelectable_1)
                                    != 0;
                            ChatSystemItem _item = new ChatSystemItem(_tmpContent, _tmpChatRoomId, _tmpId, _tmpDate, _tmpIsSelected, _tmpIsHighlighted, _tmpSelectable);
                            __tmpResult.add(_item);
                        }
                        return __tmpResult;
                    } finally {
                        _stmt_1.close();
                    }
                }
            }
        } catch (Throwable e) {
            // Any throwable, checked or not, leaves through sneakyThrow unchanged, so callers see
            // the original exception type rather than a wrapper.
            throw sneakyThrow(e);
        }
    }

    /**
     * Casting to the inferred unchecked type T lets a checked exception be thrown without a throws
     * clause. The declared return value is never produced; it only lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
