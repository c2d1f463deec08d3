/*
 * Collects flow items for a ChatRoomRepository, with the mode fixed at construction deciding how
 * each item is read. Mode 0 turns a PrivateNotification's accepting user id and room id into
 * MessageAcceptedData and passes it to roomsLiveData's i(). Mode 1 hands the notification to a
 * SuspendingTask on the IO dispatcher, and any other mode does the same with a ChatMessageWrapped.
 * The item's runtime type must match the mode, or the cast throws ClassCastException.
 */
package app.chat6;

import com.bralador.bralador.managers.server.users.models.PrivateNotification;
import com.bralador.bralador.network.response.ChatMessageWrapped;

import java.util.Objects;

import kotlin.Unit;

public final class NotificationCollector3 implements kotlinx.coroutines.flow.FlowCollector {
    public final int mode;
    public final ChatRoomRepository owner;

    public NotificationCollector3(ChatRoomRepository repository, int mode) {
        this.mode = mode;
        this.owner = repository;
    }

    @Override
    public java.lang.Object emit(java.lang.Object item, suspension.Continuation continuation) {
        switch (this.mode) {
            case 0: {
                PrivateNotification notification = (PrivateNotification) item;
                // requireNonNull throws NullPointerException when the payload lacks either id, and
                // that exception propagates out of emit to the flow's collector.
                String acceptingUserId = Objects.requireNonNull(notification.payload.acceptingUserId);
                String roomId = Objects.requireNonNull(notification.payload.roomId);
                app.chat3.MessageAcceptedData messageAcceptedData = new app.chat3.MessageAcceptedData(acceptingUserId, roomId);
                ChatRoomRepository repository = this.owner;
                repository.roomsLiveData.i(messageAcceptedData);
                // Nothing suspends in this branch, so Unit is returned at once.
                return Unit.INSTANCE;
            }
            case 1: {
                PrivateNotification notification = (PrivateNotification) item;
                kotlinx.coroutines.CoroutineDispatcher dispatchers = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                SuspendingTask suspendingTask = new SuspendingTask(this.owner, notification, null, 3);
                // withContext either finishes with a value or returns COROUTINE_SUSPENDED. The
                // checks below turn any finished value into Unit and pass the marker through
                // unchanged, so a finished result "x" becomes Unit.
                Object result = coroutines.CoroutineLauncher.withContext(ioDispatcher, suspendingTask, continuation);
                Object koSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != koSuspended) {
                    result = Unit.INSTANCE;
                }
                return result != koSuspended ? Unit.INSTANCE : result;
            }
            default: {
                ChatMessageWrapped messageWrapped = (ChatMessageWrapped) item;
                kotlinx.coroutines.CoroutineDispatcher dispatchers = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                SuspendingTask suspendingTask = new SuspendingTask(messageWrapped, this.owner, null, 4);
                Object result = coroutines.CoroutineLauncher.withContext(ioDispatcher, suspendingTask, continuation);
                // Unlike mode 1, the task's result is returned unchanged, whether it is a value or
                // the suspension marker.
                return result;
            }
        }
    }
}
