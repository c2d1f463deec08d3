/*
 * Stores an object as JSON text under one key by delegating to a StringPref, and converts through
 * the JsonConverter on every read and write. Either a Class or a generic Type is kept, and
 * getValue decodes with whichever one is set. The default value is serialized once at construction
 * and decoded again each time it is requested.
 */
package com.bralador.bralador.core.preference;

import android.content.SharedPreferences;

import com.bralador.bralador.core.json.JsonConverter;
import com.bralador.bralador.core.logger.Logger;

import java.lang.reflect.Type;

public class JsonPref<T> implements Pref<T> {

    /**
     * Holds both the raw JSON string and the serialized default, and every storage call goes
     * through it.
     */
    private StringPref pref;
    private JsonConverter jsonConverter;
    private Class<T> clazz;
    private Type type;

    public JsonPref(Logger logger, SharedPreferences sharedPreferences, JsonConverter jsonConverter, Class clazz, String key) {
        initialize(logger, sharedPreferences, jsonConverter, clazz, key, null);
    }

    public JsonPref(Logger logger, SharedPreferences sharedPreferences, JsonConverter jsonConverter, Class clazz, String key, T defaultValue) {
        initialize(logger, sharedPreferences, jsonConverter, clazz, key, defaultValue);
    }

    public JsonPref(Logger logger, SharedPreferences sharedPreferences, JsonConverter jsonConverter, Type type, String key) {
        initialize(logger, sharedPreferences, jsonConverter, type, key, null);
    }

    public JsonPref(Logger logger, SharedPreferences sharedPreferences, JsonConverter jsonConverter, Type type, String key, T defaultValue) {
        initialize(logger, sharedPreferences, jsonConverter, type, key, defaultValue);
    }

    /**
     * Sets clazz for decoding and leaves type null.
     */
    private void initialize(Logger logger, SharedPreferences sharedPreferences, JsonConverter jsonConverter, Class<T> clazz, String key, T defaultValue) {
        this.jsonConverter = jsonConverter;
        this.clazz = clazz;
        // keyPattern returns the key unchanged, so the stored key equals the key passed in.
        String finalKey = JsonPref.keyPattern(key);
        // The default is kept only in serialized form, so getDefaultValue has to decode it again.
        String defaultValueString = jsonConverter.toJson(defaultValue);
        this.pref = new StringPref(logger, sharedPreferences, finalKey, defaultValueString);
    }

    /**
     * Sets type for decoding and leaves clazz null.
     */
    private void initialize(Logger logger, SharedPreferences sharedPreferences, JsonConverter jsonConverter, Type type, String key, T defaultValue) {
        this.jsonConverter = jsonConverter;
        this.type = type;
        String finalKey = JsonPref.keyPattern(key);
        String defaultValueString = jsonConverter.toJson(defaultValue);
        this.pref = new StringPref(logger, sharedPreferences, finalKey, defaultValueString);
    }

    public T get() {
        String prefContent = pref.get();
        T value = getValue(prefContent);
        // If the stored text decodes to null, the decoded default is returned instead.
        return value != null?value:getDefaultValue();
    }

    /**
     * When both are set, clazz takes precedence over type. When neither is set, the result is
     * null.
     */
    private T getValue(String prefContent) {
        T result = null;

        if(clazz != null) {
            result = jsonConverter.fromJson(prefContent, clazz);
        } else if(type != null) {
            result = jsonConverter.fromJson(prefContent, type);
        }

        return result;
    }

    public void set(T value) {
        // A null value is handed to the converter and stored as its output. It does not remove the
        // key; use remove() for that.
        pref.set(jsonConverter.toJson(value));
    }

    public void remove() {
        pref.remove();
    }

    /**
     * Decodes the stored default text on every call, using the same Class or Type as get().
     */
    public T getDefaultValue() {
        String defaultValue = pref.getDefaultValue();
        return getValue(defaultValue);
    }

    public String getKey() {
        return pref.getKey();
    }

    /**
     * Cuts the name at the first -JSON marker, so user-JSON-v2 becomes user. A name without the
     * marker comes back unchanged.
     */
    public static String sanitize(String name) {
        return name.contains("-JSON")?name.substring(0, name.indexOf("-JSON")):name;
    }

    public static String keyPattern(String key) {
        return key;
    }
}
