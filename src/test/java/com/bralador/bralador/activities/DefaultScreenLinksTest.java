/*
 * Runs one Robolectric case per row of links(). Each row gives a query string, the expected screen
 * (an activity class name, or the view action for a web page), the expected value and a function
 * that reads that value from an intent. Each case seeds a group room g1 with a message and a reply
 * to it, a personal room with u-bob and a profile bo-1. It then stores the link as the user
 * config's defaultScreen and starts the app with a predicate for the expected screen. The intent
 * that start returns is read and compared once server ids replace the placeholders.
 */
package com.bralador.bralador.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity;
import com.bralador.stubs.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * The user config's default screen, a link in the app's own form, opens its screen at the signed-in
 * start: a group chat, a personal chat (with its pre-filled text), a thread, another user's profile,
 * a web page. ("{chat}" and "{question}" stand for the seeded personal room and thread root.)
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class DefaultScreenLinksTest {

    @Parameters(name = "{0}")
    public static List<Object[]> links() {
        // Row fields follow the constructor's order, and the Function casts give each lambda a
        // target type inside the Object array. The personal row's %20 decodes to a space, so its
        // reader joins the room id and the pre-filled text. The thread row expects the root
        // message id without the link's t- prefix.
        return Arrays.asList(new Object[][] {
                {"redirectType=CHAT&roomType=GROUP&roomId=g1", GroupChatRoomActivity.class.getName(), "g1",
                        (Function<Intent, String>) started -> started.getStringExtra("chatroomId")},
                {"redirectType=CHAT&roomType=PERSONAL&roomId={chat}&populatedText=Thanks%20Bob",
                        PersonalChatRoomActivity.class.getName(), "{chat} Thanks Bob",
                        (Function<Intent, String>) started -> started.getStringExtra("chatroomId") + " "
                                + ((PrePopulatedData) started.getParcelableExtra("PRE_POPULATED_CHAT_DATA")).getPopulatedText()},
                {"redirectType=CHAT&roomType=GROUP&roomId=g1&threadId=t-{question}", ChatThreadActivity.class.getName(), "{question}",
                        (Function<Intent, String>) started -> ((ChatThread) started.getSerializableExtra("chatThread")).rootMessageId},
                {"redirectType=OTHER_PROFILE&userId=bo-1", OtherProfileActivity.class.getName(), "bo-1",
                        (Function<Intent, String>) started -> started.getStringExtra("USER_ID")},
                {"redirectType=WEB_PAGE&url=https%3A%2F%2Fevents.example.org%2Fmay", Intent.ACTION_VIEW, "https://events.example.org/may",
                        (Function<Intent, String>) Intent::getDataString},
        });
    }

    @Rule
    public final SignedInStart app = new SignedInStart();

    private final String link;
    private final String screen;
    private final String expected;
    private final Function<Intent, String> read;

    public DefaultScreenLinksTest(String link, String screen, String expected, Function<Intent, String> read) {
        this.link = link;
        this.screen = screen;
        this.expected = expected;
        this.read = read;
    }

    @Test
    public void defaultScreenLinkOpensItsScreen() {
        StubServer server = app.server();
        // The signed-in account's user id, which owns the personal room and the user config.
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        server.groupChat().addRoom("g1", "Runners");
        server.groupChat().addMember("g1", "u-bea", "Bea");
        String question = server.groupChat().addMessage("g1", "u-bea", "Morning run at six?");
        server.groupChat().addMediaReply("g1", "u-bea", question, "https://img.example.org/run.png", null);
        server.conversations().addUser("u-bob", "Bob");
        String chat = server.conversations().addRoom(me, "u-bob");
        server.profiles().addUser("bo-1", "Bo");
        JsonObject config = JsonParser.parseString("{\"flags\": {}, \"ratingTags\": {\"positive\": [], \"negative\": []}}").getAsJsonObject();
        // Ids go in before the link is stored. For example, if addRoom returned c-5, the personal
        // link becomes roomId=c-5&populatedText=Thanks%20Bob.
        config.addProperty("defaultScreen", "https://app.example.org/?" + link.replace("{chat}", chat).replace("{question}", question));
        server.setUserConfig(me, config);

        // Intents that name a component match by class name and others by action, which is how the
        // web-page row matches ACTION_VIEW.
        Intent opened = app.start(started -> screen.equals(started.getComponent() != null
                ? started.getComponent().getClassName() : started.getAction()));

        // The expected text gets the same substitutions, so with c-5 the personal row expects c-5,
        // a space, then the pre-filled text.
        assertEquals(expected.replace("{chat}", chat).replace("{question}", question), read.apply(opened));
    }
}
