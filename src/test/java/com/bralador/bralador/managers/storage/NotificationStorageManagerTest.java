/*
 * Loads five profile-view notifications into NotificationStorageManager and checks that views from
 * one day fold into a single row. The manager's collaborators are dynamic proxies: the
 * StoreManager proxy resolves viewer ids from the users map that viewed fills, the DateManager
 * proxy compares the date strings, and the PusherManager proxy returns an Observable that never
 * emits, so no live notification changes the list. Every cache the manager asks for is a fresh
 * in-memory MapCachingStrategy.
 */
package com.bralador.bralador.managers.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.interfaces.DateManager;
import com.bralador.bralador.managers.server.users.models.NotificationPayload;
import com.bralador.bralador.managers.server.users.models.PrivateNotification;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.store.impls.MapCachingStrategy;
import com.bralador.bralador.sockets.PusherManager;
import com.google.gson.Gson;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationStorageManagerTest {

    /**
     * Written by viewed and read by the getUserById proxy; a repeated viewer id replaces the
     * earlier entry, so each id maps to one user.
     */
    private final Map<String, User> users = new HashMap<>();

    /**
     * Every call on the returned object goes to handler; a method the handler does not name gets
     * null, which only works where that method returns a reference type.
     */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private PrivateNotification viewed(String id, String viewerId, String triggerDate) {
        users.put(viewerId, new Gson().fromJson("{\"id\":\"" + viewerId + "\",\"fullName\":\"" + viewerId + "\"}", User.class));
        PrivateNotification notification = new PrivateNotification();
        notification.setId(id);
        notification.type = "VIEWED_MY_PROFILE";
        notification.triggerDate = triggerDate;
        notification.payload = new NotificationPayload();
        notification.payload.viewerId = viewerId;
        return notification;
    }

    @Test
    public void profileViewsOfOneDayFoldIntoOneRowListingEachViewerOnce() {
        StoreManager storeManager = proxy(StoreManager.class, (p, m, args) ->
                m.getName().equals("getUserById") && args.length == 1 ? users.get((String) args[0]) : null);
        // Dates are "yyyy-MM-dd..." strings: same day when the first ten characters match.
        DateManager dateManager = proxy(DateManager.class, (p, m, args) -> {
            switch (m.getName()) {
                case "isSameDay": return ((String) args[0]).substring(0, 10).equals(((String) args[1]).substring(0, 10));
                // Lexical order equals chronological order here because every date string has the
                // same fixed-width layout.
                case "compare": return ((String) args[0]).compareTo((String) args[1]);
                default: return null;
            }
        });
        PusherManager pusherManager = proxy(PusherManager.class, (p, m, args) ->
                m.getName().equals("getPrivateNotificationsOnSite") ? Observable.never() : null);

        NotificationStorageManager manager = new NotificationStorageManager(RuntimeEnvironment.getApplication(),
                new com.bralador.bralador.managers.store.interfaces.CachingStrategyFactory() {
                    @Override
                    public <T> com.bralador.bralador.managers.store.interfaces.CachingStrategy<String, T> create(android.content.Context c, Class<T> t, String prefix) {
                        return new MapCachingStrategy<>();
                    }
                }, storeManager, dateManager, pusherManager);

        // Page 0: n1 to n4 share one day, with one viewer in both n2 and n4, and n5 falls on the
        // next day.
        manager.onNotificationsLoaded(0, new ArrayList<>(Arrays.asList(
                viewed("n1", "ann", "2024-05-02T10:00:00"),
                viewed("n2", "bob", "2024-05-02T11:00:00"),
                viewed("n3", "cid", "2024-05-02T12:00:00"),
                viewed("n4", "bob", "2024-05-02T13:00:00"),
                viewed("n5", "dan", "2024-05-03T09:00:00"))));

        manager.getNotifications();
        // Only the list from the second call is checked, so the fold must still hold when the
        // notifications are requested again.
        List<PrivateNotification> rows = manager.getNotifications();

        assertEquals(2, rows.size());
        PrivateNotification folded = rows.get(0);
        // The folded row keeps the id of the day's first view.
        assertEquals("n1", folded.getId());
        List<String> viewerIds = new ArrayList<>();
        for (User user : folded.aggregatedUsers) {
            viewerIds.add(user.getId());
        }
        // The viewer of both n2 and n4 is listed once, and viewers appear in the order they first
        // viewed.
        assertEquals(Arrays.asList("ann", "bob", "cid"), viewerIds);
        assertTrue(folded.isAggregated());
        assertEquals("n5", rows.get(1).getId());
        // A day with a single view gets no aggregated users and is not marked aggregated.
        assertTrue(rows.get(1).aggregatedUsers.isEmpty());
        assertFalse(rows.get(1).isAggregated());
    }
}
