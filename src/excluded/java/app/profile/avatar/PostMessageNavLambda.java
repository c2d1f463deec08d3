package app.profile.avatar;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerImpl;
import app.analytics.events.TagComposeMsgEvent;

import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.events2.AppHelpers;

import v7.c0_2;
import v7.z_2;

/**
 * Zero-argument callbacks chosen by kind. Kind 1 closes the screen, 2 opens tag users, any other
 * value opens crop, and 0 passes the room id, pre-populated data and message context to jt.e_2.C.
 */
public final class PostMessageNavLambda implements Function0 {
    public final int kind;
    public final CreatePostMessageFragment fragment;

    public PostMessageNavLambda(CreatePostMessageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                BaseBundle arguments = fragment.getArguments();
                String chatRoomId;
                // A missing arguments bundle or room id falls back to "", so jt.e_2.C never gets a
                // null room id.
                if (arguments == null || (chatRoomId = arguments.getString("arg_chat_room_id")) == null) {
                    chatRoomId = "";
                }
                Bundle dataArguments = fragment.getArguments();
                PrePopulatedData prePopulatedData = dataArguments != null
                        ? (PrePopulatedData) AppHelpers.getParcelableCompat(dataArguments, "PRE_POPULATED_CHAT_DATA",
                        PrePopulatedData.class) : null;
                BaseBundle contextArguments = fragment.getArguments();
                // MESSAGE_CONTEXT is passed as null when no arguments are present.
                return jt.e_2.C(chatRoomId, prePopulatedData,
                        contextArguments != null ? contextArguments.getString("MESSAGE_CONTEXT") : null);
            }
            case 1:
                // The redesign flag picks between navigating back in the fragment and finishing
                // the hosting activity.
                if (fragment.useCommunityChatRedesign) {
                    ec.e_2.h(fragment).d();
                } else {
                    fragment.requireActivity().finish();
                }
                return Unit.INSTANCE;
            case 2: {
                AnalyticsTracker eventBus = ((ChatInputViewModel) fragment.getViewModel()).eventBus;
                TagComposeMsgEvent event = TagComposeMsgEvent.INSTANCE;
                ((AnalyticsTrackerImpl) eventBus).logEventWithProperties(event);
                z_2 navController = ec.e_2.h(fragment);
                BaseBundle arguments = fragment.getArguments();
                // Unlike kind 0, a missing room id is sent as null here.
                String chatRoomId = arguments != null ? arguments.getString("arg_chat_room_id") : null;
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<>("arg_chat_room_id", chatRoomId);
                // The current mentions are sent under TAGGED_USERS_FRAGMENT_DATA, the same key
                // PostMessageScreenLambda kind 1 reads back. The value must be a Collection.
                ArrayList taggedUsers = CollectionsKt.Y((Collection) ((ChatInputViewModel) fragment.getViewModel()).mentionedUsers.getValue());
                pairs[1] = new Pair<>("TAGGED_USERS_FRAGMENT_DATA", taggedUsers);
                navController.c(com.bralador.bralador.R.id.fragment_tag_users, ec.e_2.d(pairs),
                        new c0_2(false, false, -1, false, false, com.bralador.bralador.R.anim.slide_in_up,
                        com.bralador.bralador.R.anim.item_animation_fade_out,
                        com.bralador.bralador.R.anim.item_animation_fade_in,
                        com.bralador.bralador.R.anim.slide_out_down));
                return Unit.INSTANCE;
            }
            default: {
                // Crop starts only when a fallback media Uri is set. Otherwise nothing happens.
                Uri uri = (Uri) ((ChatInputViewModel) fragment.getViewModel()).fallbackMediaUriFlow.a.getValue();
                if (uri != null) {
                    fragment.cropImageLauncher.a(new mb.k(uri,
                            new com.canhub.cropper.h_2(null, null, 0.0F, 0.0F, 0.0F, null, null, false, false, false,
                            false, false, false, 0, 0.0F, false, 0, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F, 0, 0, 0,
                            0, 0, 0, 0, 0, false, false, 0.0F, 0, null, null, -1, -1, 63)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
