/*
 * Exercises persistence backed by SharedPreferences under Robolectric: a Store over a preferences
 * cache, JSON preference values, and the push token in the general preferences. Every store in
 * these tests reads and writes the store_test preferences file. Each store() call builds a fresh
 * cache over that file, so a second store that finds a key proves the value was persisted and not
 * only held in memory. The test supplies its own Gson converter and a logger that drops every
 * call.
 */
package com.bralador.bralador.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.bralador.bralador.core.json.JsonConverter;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.core.preference.JsonPref;
import com.bralador.bralador.managers.cache.PreferencesCache;
import com.bralador.bralador.managers.store.impls.PreferenceCachingStrategy;
import com.bralador.bralador.managers.store.interfaces.Store;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import preferences.GeneralPreferences;

/** Stores and preferences kept in SharedPreferences: JSON prefs, the preference-backed cache and store, general prefs. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoresTest {

    /**
     * Plain fields that Gson serializes; id doubles as the store key.
     */
    public static class Item {
        String id;
        String title;

        Item(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    /** The test's own Gson-backed converter (the app's Gson converter is not in the build). */
    static final class GsonConverter implements JsonConverter {
        private final Gson gson = new Gson();

        @Override public String toJson(Object src) { return gson.toJson(src); }
        /**
         * The cast assumes the stored JSON reaches the converter as a String.
         */
        @Override public <T> T fromJson(Object json, Class<T> classOfT) { return gson.fromJson((String) json, classOfT); }
        /**
         * The Type overload is what lets generic lists round-trip.
         */
        @Override public <T> T fromJson(Object json, Type typeOfT) { return gson.fromJson((String) json, typeOfT); }
        @Override public Gson getGson() { return gson; }
    }

    /**
     * Drops every log call so the tests print nothing.
     */
    static final class QuietLogger implements Logger {
        @Override public void v(String tag, String msg, Throwable... tr) { }
        @Override public void d(String tag, String msg, Throwable... tr) { }
        @Override public void i(String tag, String msg, Throwable... tr) { }
        @Override public void w(String tag, String msg, Throwable... tr) { }
        @Override public void w(String tag, Throwable tr) { }
        @Override public void e(String tag, String msg, Throwable... tr) { }
        @Override public void action(String message) { }
        @Override public void sendCustomException(Throwable message) { }
        @Override public void setCustomProperties(Bundle properties, String userId) { }
    }

    private Context context;
    private SharedPreferences prefs;
    private final JsonConverter converter = new GsonConverter();
    private final Logger logger = new QuietLogger();

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        prefs = context.getSharedPreferences("store_test", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new cache and store over the same preferences, keyed by item id, with at
     * most maxSize entries.
     */
    private Store<Item> store(int maxSize) {
        PreferencesCache<Item> cache = new PreferencesCache<>(logger, prefs, converter, Item.class, maxSize);
        return new Store<>(item -> item.id, new PreferenceCachingStrategy<>(cache));
    }

    @Test
    public void storedEntryIsLoadedBackByAFreshCache() {
        // One store writes and a second, with an empty memory cache, reads, so the value has to
        // come from preferences.
        store(10).put(new Item("a", "first"));

        Item loaded = store(10).get("a");

        assertEquals("first", loaded.title);
        // The entry is saved under the item id as its preferences key.
        assertTrue(prefs.contains("a"));
    }

    @Test
    public void evictionDeletesTheStoredCopy() {
        // With capacity 1, putting b evicts a.
        Store<Item> store = store(1);
        store.put(new Item("a", "first"));
        store.put(new Item("b", "second"));

        // Eviction also deletes a from preferences, not only from memory.
        assertFalse(prefs.contains("a"));
        assertNull(store(1).get("a"));
        assertEquals("second", store(1).get("b").title);
    }

    @Test
    public void removedEntryIsNotLoadedAgain() {
        Store<Item> store = store(10);
        store.put(new Item("a", "first"));
        // remove also deletes the persisted copy, so a fresh store finds nothing.
        store.remove("a");

        assertNull(store(10).get("a"));
    }

    @Test
    public void jsonPrefFallsBackToDefaultWhenStoredJsonIsNull() {
        // The default is returned while nothing is stored.
        JsonPref<Item> pref = new JsonPref<>(logger, prefs, converter, Item.class, "item", new Item("d", "default"));
        assertEquals("default", pref.get().title);

        pref.set(new Item("x", "stored"));
        assertEquals("stored", pref.get().title);

        // Setting null clears the stored value, so get falls back to the default.
        pref.set(null);
        assertEquals("default", pref.get().title);
    }

    @Test
    public void jsonPrefKeepsGenericListsThroughAType() {
        // A TypeToken keeps the List<Item> element type, which a Class object cannot carry.
        Type listType = new TypeToken<List<Item>>() { }.getType();
        JsonPref<List<Item>> pref = new JsonPref<>(logger, prefs, converter, listType, "items");

        pref.set(Arrays.asList(new Item("a", "one"), new Item("b", "two")));

        List<Item> back = pref.get();
        assertEquals(2, back.size());
        assertEquals("two", back.get(1).title);
    }

    @Test
    public void clearingThePushTokenKeepsItsLastUpdatedTime() {
        GeneralPreferences general = new GeneralPreferences(context, null);
        SharedPreferences data = context.getSharedPreferences(GeneralPreferences.NAME_COMMUNITY_DATA, Context.MODE_PRIVATE);

        // Setting a token also records a last-updated time greater than 0.
        general.setPushNotificationToken("token-1");
        long updated = data.getLong(GeneralPreferences.KEY_PUSH_TOKEN_UPDATED, -1L);
        assertEquals("token-1", data.getString(GeneralPreferences.PUSH_NOTIFICATION_TOKEN, null));
        assertTrue(updated > 0);

        // Clearing removes the token but leaves its last-updated time unchanged.
        general.setPushNotificationToken(null);
        assertNull(data.getString(GeneralPreferences.PUSH_NOTIFICATION_TOKEN, null));
        assertEquals(updated, data.getLong(GeneralPreferences.KEY_PUSH_TOKEN_UPDATED, -1L));
    }
}
