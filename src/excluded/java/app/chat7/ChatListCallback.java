/*
 * Handles values from the community list and error sources of a ChatListViewModel2, with kind
 * choosing the branch. For a list of community and participation pairs, it sorts a copy and turns
 * each pair into a MyCommunitiesUiItem. It then trims the result when the view model is collapsed,
 * appends the header, hands the list to the view model's items and marks resultData ready. For a
 * Throwable, it puts a failure payload into resultData, chosen by whether the error is a
 * NoConnectivityError.
 */
package app.chat7;

import adapters.HeaderListItem;
import adapters.MyCommunitiesUiItem;
import androidx.lifecycle.LiveData;
import app.wiring.SwitchFunction;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo;
import com.bralador.bralador.network.NoConnectivityError;
import com.bralador.bralador.network.response.Community;
import com.bralador.bralador.network.response.LeanUser;
import sorting.MultiComparator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ChatListCallback implements Function1 {

    // 0 maps the community list, any other value handles a load error
    public final int kind;
    /**
     * The view model whose items, collapsed flag and resultData the branches read or write.
     */
    public final ChatListViewModel2 viewModel;

    public ChatListCallback(ChatListViewModel2 viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // kind is fixed at construction, so one instance always takes the same branch; the casts
        // below throw ClassCastException if a source sends a value of another type.
        switch (this.kind) {
            case 0:
                List<Pair<Community, ParticipationInfo>> comms = (List) p1;

                ChatListViewModel2 viewModel = this.viewModel;
                androidx.lifecycle.LiveData items = viewModel.items;

                // Transform pairs into MyCommunitiesUiItem
                ArrayList<MyCommunitiesUiItem> mappedList = new ArrayList<>();
                ArrayList<Pair<Community, ParticipationInfo>> sortedComms = new ArrayList<>(comms);
                MultiComparator sorter = new MultiComparator(new SwitchFunction(viewModel, 22), 4);

                // Sort a copy of the pairs
                kotlin.collections.c0_2.o(sortedComms, sorter);
                // Items keep the sorted order, and one item is made per pair, so duplicate pairs
                // in the input give duplicate items.
                for (Pair<Community, ParticipationInfo> pair : sortedComms) {
                    Community comm = pair.getFirst();
                    ParticipationInfo info = pair.getSecond();

                    ChatMessage lastMessage = info.lastMessage;
                    LeanUser user;
                    String userName;
                    // A missing last message, a last message without a user, or a user without a
                    // display name all give an empty sender name rather than null; the assignments
                    // inside the condition keep each later check from dereferencing null.
                    if (lastMessage == null || (user = lastMessage.user) == null || (userName = user.getDisplayName()) == null) {
                        userName = "";
                    }

                    // The message text and link data are null when the room has no last message;
                    // the unread count is passed through unchanged.
                    mappedList.add(new MyCommunitiesUiItem(
                            comm.getId(),
                            comm.getTitle(),
                            comm.getDescription(),
                            comm.getImage(),
                            userName,
                            info.lastMessage != null ? info.lastMessage.message : null,
                            info.lastMessage != null ? info.lastMessage.linkData : null,
                            info.unreadCount
                    ));
                }

                // Optionally limit items if viewModel is collapsed
                ArrayList<Object> finalList = new ArrayList<>();
                // collapsed is fixed in the view model's constructor, so a given view model either
                // always trims or always keeps the full list.
                if (viewModel.collapsed) {
                    finalList.addAll(CollectionsKt.R(mappedList, 3)); // Limiting the list to 3
                } else {
                    finalList.addAll(mappedList);
                }

                // Add header at the end
                finalList.add(HeaderListItem.INSTANCE);

                // Update LiveData
                items.k(finalList);

                // Finally set the ResultData
                ChatListViewModel2 viewModel2 = viewModel;
                // ReadyState is set only after the new list has been passed to items, and it
                // replaces any earlier failure payload in resultData.
                viewModel2.resultData.k(ReadyState.INSTANCE);
                break;
            default:
                Throwable error = (Throwable) p1;

                ChatListViewModel2 viewModel3 = this.viewModel;
                androidx.lifecycle.LiveData resultData = viewModel3.resultData;

                // A missing connection gets a payload wrapping a ListRow built with null; every
                // other throwable gets one wrapping a new ChatThreadInfo. This branch does not
                // touch items, so the last list stays in place.
                if (error instanceof NoConnectivityError) {
                    ListRow listRow = new ListRow(null);
                    resultData.k(new SingleStringPayload(listRow));
                } else {
                    ChatThreadInfo threadInfo = new ChatThreadInfo();
                    resultData.k(new SingleStringPayload(threadInfo));
                }
                break;
        }

        // The result is always Unit; all the work is done through the view model's live data.
        return Unit.INSTANCE;
    }
}
