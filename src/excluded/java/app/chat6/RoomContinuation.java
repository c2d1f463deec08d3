/*
 * Continuation for ChatRoomRepository.handleRemovedRoom. On resume it saves the result, sets the
 * top bit of label and re-enters handleRemovedRoom with null and itself. The roomName and room
 * fields are never written by this class.
 */
package app.chat6;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

public final class RoomContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ChatRoomRepository owner;
    public String roomName;
    public int label;
    public ChatRoom room;
    public Object result;

    public RoomContinuation(ChatRoomRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        Object handled = this.owner.handleRemovedRoom(null, this);
        return handled;
    }
}
