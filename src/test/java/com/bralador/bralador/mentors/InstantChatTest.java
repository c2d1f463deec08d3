/*
 * Exercises the instant-chat header at the top of the conversations list, for an asker and for a
 * helper. The instantChat flag in the user config sent to the stub server chooses the role,
 * REQUEST for an asker and ACCEPT for a helper, and a subscription comes from a purchase placed in
 * TestPlayStore whose token the server is told to accept. Each test opens the conversations tab,
 * lays the list out so the header row is built, waits for the lock to clear where a subscription
 * exists, and then taps the header; started activities are read from the main screen's shadow. The
 * store is emptied after every test.
 */
package com.bralador.bralador.mentors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestPlayStore;
import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.activities.PayWallActivity;
import com.bralador.bralador.activities.PersonalChatRoomActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.stubs.server.RealtimeRoutes;
import com.bralador.stubs.server.StubServer;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.json.JSONException;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The conversations' instant-chat header, the conversations list's first row, from the signed-in start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class InstantChatTest {

    @Rule
    public final SignedInStart app = new SignedInStart();

    @After
    public void emptyTheStore() {
        TestPlayStore.clearForTest();
    }

    @Test
    public void anUnpaidUserIsSentToThePaywallAndATestPurchaseUnlocksTheSearch() throws JSONException {
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        // The REQUEST flag makes this user an asker; the rating tag lists stay empty.
        app.server().setUserConfig(me, JsonParser.parseString(
                "{\"flags\": {\"instantChat\": \"REQUEST\"}, \"ratingTags\": {\"positive\": [], \"negative\": []}}").getAsJsonObject());
        MainNavActivity main = app.start();
        SignedInStart.click(main, R.id.conversations_fragment_dest);
        View list = main.findViewById(R.id.cfRecyclerView);
        // Laying the list out at 1080 by 2000 creates its first row, the header that the later
        // lookups and clicks need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        SignedInStart.idle();
        // No purchase yet, so the lock covers the header.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cicfLockBuddyLayout).getVisibility());

        SignedInStart.click(main, R.id.cicfConversationHeaderContainer);
        Intent paywall = shadowOf(main).getNextStartedActivity();
        assertNotNull("the locked header opens the paywall", paywall);
        assertEquals(PayWallActivity.class.getName(), paywall.getComponent().getClassName());
        // The locked header only opens the paywall; no search request is sent.
        assertNull(app.server().mentors().instantChatRequest(me));

        // Restoring with an empty store changes nothing; only the test's own purchase, verified by the server, unlocks.
        PayWallActivity pay = Robolectric.buildActivity(PayWallActivity.class, paywall).setup().get();
        SignedInStart.click(pay, R.id.pwRestorePurchaseBtn);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cicfLockBuddyLayout).getVisibility());
        // A yearly subscription bought under this app's package with token tok-ic, not yet
        // acknowledged; "sig" is passed as the signature.
        TestPlayStore.addPurchaseForTest(BillingClient.ProductType.SUBS, new Purchase(
                "{\"packageName\": \"" + pay.getPackageName() + "\", \"productId\": \"yearly\", \"purchaseToken\": \"tok-ic\","
                        + " \"purchaseTime\": " + System.currentTimeMillis() + ", \"acknowledged\": false}", "sig"));
        // The server is told tok-ic is a valid yearly purchase, which the second restore depends
        // on.
        app.server().registerStorePurchase("tok-ic", "yearly");
        SignedInStart.click(pay, R.id.pwRestorePurchaseBtn);
        assertEquals(View.GONE, main.findViewById(R.id.cicfLockBuddyLayout).getVisibility());

        // Tapping the unlocked header starts a search: the server now holds a request, and the
        // header shows the searching title with its cancel control.
        SignedInStart.click(main, R.id.cicfConversationHeaderContainer);
        assertNotNull("the search asks the server", app.server().mentors().instantChatRequest(me));
        assertEquals(main.getString(R.string.instant_chat_searching_title),
                ((TextView) main.findViewById(R.id.cicfInstantBuddyText)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cicfInstantBuddyCancelSearchLayout).getVisibility());
    }

    @Test
    public void theAskersSearchOpensTheChatLiveWhenAHelperTakesItUp() throws Exception {
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        app.server().setUserConfig(me, JsonParser.parseString(
                "{\"flags\": {\"instantChat\": \"REQUEST\"}, \"ratingTags\": {\"positive\": [], \"negative\": []}}").getAsJsonObject());
        app.server().conversations().addUser("u-ann", "Ann");
        TestPlayStore.addPurchaseForTest(BillingClient.ProductType.SUBS, new Purchase(
                "{\"packageName\": \"com.bralador.bralador\", \"productId\": \"yearly\", \"purchaseToken\": \"tok-ask\","
                        + " \"purchaseTime\": " + System.currentTimeMillis() + ", \"acknowledged\": false}", "sig"));
        app.server().registerStorePurchase("tok-ask", "yearly");
        RealtimeRoutes realtime = app.server().realtime();
        MainNavActivity main = app.start();
        // The acceptance reaches the app over the realtime channel, so the test waits until the
        // app has subscribed to this user's presence channel.
        SignedInStart.runUntil(() -> realtime.isSubscribed("presence-me." + me));
        SignedInStart.click(main, R.id.conversations_fragment_dest);
        View list = main.findViewById(R.id.cfRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // The subscription is checked asynchronously; waiting for the lock to clear keeps the tap
        // from opening the paywall.
        SignedInStart.runUntil(() -> main.findViewById(R.id.cicfLockBuddyLayout).getVisibility() == View.GONE);
        SignedInStart.click(main, R.id.cicfConversationHeaderContainer);
        TextView header = main.findViewById(R.id.cicfInstantBuddyText);
        assertEquals(main.getString(R.string.instant_chat_searching_title), header.getText().toString());

        // Ann, a helper, takes up my request: the header stops searching and our chat opens.
        String roomId = app.server().mentors().acceptInstantChat("u-ann", me);
        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity still returns it.
        SignedInStart.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(roomId, chat.getStringExtra("chatroomId"));
        // Once matched, the header switches from searching to the buddy title and hides the cancel
        // control.
        assertEquals(main.getString(R.string.instant_chat_conversations_header_buddy), header.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.cicfInstantBuddyCancelSearchLayout).getVisibility());
    }

    @Test
    public void aLongSearchChangesTheHeaderAfterThreeSeconds() throws JSONException {
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        app.server().setUserConfig(me, JsonParser.parseString(
                "{\"flags\": {\"instantChat\": \"REQUEST\"}, \"ratingTags\": {\"positive\": [], \"negative\": []}}").getAsJsonObject());
        TestPlayStore.addPurchaseForTest(BillingClient.ProductType.SUBS, new Purchase(
                "{\"packageName\": \"com.bralador.bralador\", \"productId\": \"yearly\", \"purchaseToken\": \"tok-wait\","
                        + " \"purchaseTime\": " + System.currentTimeMillis() + ", \"acknowledged\": false}", "sig"));
        app.server().registerStorePurchase("tok-wait", "yearly");
        MainNavActivity main = app.start();
        SignedInStart.click(main, R.id.conversations_fragment_dest);
        View list = main.findViewById(R.id.cfRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        SignedInStart.runUntil(() -> main.findViewById(R.id.cicfLockBuddyLayout).getVisibility() == View.GONE);
        SignedInStart.click(main, R.id.cicfConversationHeaderContainer);
        // Advances the paused main looper's clock by three seconds and runs every task due by
        // then, which is what changes the header text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(main.getString(R.string.instant_chat_searching_title_after_delayed),
                ((TextView) main.findViewById(R.id.cicfInstantBuddyText)).getText().toString());
    }

    @Test
    public void aHelperTakesUpAWaitingRequestAndTheirChatOpens() throws JSONException {
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        // ACCEPT makes this user a helper, with u-ann's request already waiting on the server.
        app.server().setUserConfig(me, JsonParser.parseString(
                "{\"flags\": {\"instantChat\": \"ACCEPT\"}, \"ratingTags\": {\"positive\": [], \"negative\": []}}").getAsJsonObject());
        app.server().conversations().addUser("u-ann", "Ann");
        app.server().mentors().addInstantChatRequest("u-ann");
        // A member: the store holds the user's subscription, which the server verifies.
        TestPlayStore.addPurchaseForTest(BillingClient.ProductType.SUBS, new Purchase(
                "{\"packageName\": \"com.bralador.bralador\", \"productId\": \"yearly\", \"purchaseToken\": \"tok-help\","
                        + " \"purchaseTime\": " + System.currentTimeMillis() + ", \"acknowledged\": false}", "sig"));
        app.server().registerStorePurchase("tok-help", "yearly");
        MainNavActivity main = app.start();
        SignedInStart.click(main, R.id.conversations_fragment_dest);
        View list = main.findViewById(R.id.cfRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // The helper lock clears once the subscription is known.
        SignedInStart.runUntil(() -> main.findViewById(R.id.cicfLockHelperLayout).getVisibility() == View.GONE);
        // Dismisses the first-time helper prompt before the header is tapped.
        SignedInStart.click(main, R.id.cicfFirstTimeHelperGotItButton);
        SignedInStart.click(main, R.id.cicfConversationHeaderContainer);

        // The requests waiting for a helper: Ann's row, whose Chat button takes it up.
        RecyclerView requests = main.findViewById(R.id.fichRecyclerView);
        assertNotNull("the requests screen shows", requests);
        // The adapter is attached and filled asynchronously, so both are awaited.
        SignedInStart.runUntil(() -> requests.getAdapter() != null && requests.getAdapter().getItemCount() > 0);
        requests.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        requests.layout(0, 0, 1080, 2000);
        // findText returns the view showing the requester's name; its parent is that row, which
        // holds the Chat button.
        View row = (View) SignedInStart.findText(requests, "Ann").getParent();
        row.findViewById(R.id.liiciChatButton).performClick();
        SignedInStart.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent chat = shadowOf(main).getNextStartedActivity();
        assertNotNull("the accepted chat opens", chat);
        assertEquals(PersonalChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        // The server's copy of u-ann's request now has a room id, which must match the opened
        // chat, and status MATCH.
        String roomId = app.server().mentors().instantChatRequest("u-ann").get("roomId").getAsString();
        assertEquals(roomId, chat.getStringExtra("chatroomId"));
        assertEquals("MATCH", app.server().mentors().instantChatRequest("u-ann").get("status").getAsString());
        SignedInStart.idle();
        // With the only waiting request taken, the requests screen shows its empty layout.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fichEmptyLayout).getVisibility());
    }
}
