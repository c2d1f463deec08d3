package app.tagusers;

import android.os.BaseBundle;
import android.os.Bundle;

import analytics.AnalyticsManager;

import com.bralador.bralador.ui.aggregated_architecture.community.tag_users.TagUsersFragment;

import app.events2.AppHelpers;

import app.analytics.events.CancelTagMessageButtonEvent;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import navigation.ActionButton;

/**
 * kind 0 supplies the screen's arguments; any other kind handles the cancel action.
 */
public final class TagUsersArgumentsProvider implements Function0 {
    public final int kind;
    public final TagUsersFragment fragment;

    public TagUsersArgumentsProvider(TagUsersFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object list;
        switch (this.kind) {
            case 0:
                TagUsersFragment tagUsersFragment = this.fragment;
                BaseBundle arguments = tagUsersFragment.getArguments();
                String chatRoomId = null;
                if (arguments != null) {
                    chatRoomId = arguments.getString("arg_chat_room_id");
                }
                String fallback = "";
                // Missing arguments or a missing room id yield an empty id rather than null.
                if (chatRoomId == null) {
                    chatRoomId = fallback;
                }
                Bundle arguments2 = tagUsersFragment.getArguments();
                // Missing arguments or a missing list fall back to kotlin.collections.EmptyList.INSTANCE.
                if (arguments2 == null || (list = AppHelpers.getParcelableArrayListCompat(arguments2, "TAGGED_USERS_FRAGMENT_DATA", FilterItem.class)) == null) {
                    list = kotlin.collections.EmptyList.INSTANCE;
                }
                // The room id is the first element and the tagged users list is the second.
                return kotlin.collections.CollectionsKt.arrayListOf(chatRoomId, list);
            default:
                TagUsersFragment tagUsersFragment2 = this.fragment;
                SearchViewModel viewModel = tagUsersFragment2.getViewModel();
                // The cancel is logged to both analytics sinks before navigateUp leaves the
                // screen.
                viewModel.analytics.log(SearchViewModel.class.getSimpleName(), "onCancelTaggingClicked");
                ((AnalyticsManager) viewModel.eventSink).logEventWithProperties(CancelTagMessageButtonEvent.cancelTagMessageButton);
                ActionButton.findNavController(tagUsersFragment2).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
