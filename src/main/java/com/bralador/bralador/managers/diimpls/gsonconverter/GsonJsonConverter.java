/*
 * Wraps a single Gson instance built once in the constructor. It registers the optional-field
 * adapter factory and an interface adapter for ChatHeaderData and enables lenient parsing. Both
 * fromJson overloads accept a String, JSONObject or JSONArray, converting the org.json types to
 * text before parsing. A null input is logged and returns null. toJson and getGson share the same
 * instance.
 */
package com.bralador.bralador.managers.diimpls.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bralador.bralador.core.json.JsonConverter;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatHeaderData;
import com.bralador.bralador.utils.InterfaceAdapter;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class GsonJsonConverter implements JsonConverter {

    private static final String TAG = GsonJsonConverter.class.getSimpleName();
    private Gson gson;
    private Logger logger;
    public GsonJsonConverter( Logger logger) {
        this.logger = logger;
        GsonBuilder builder = new GsonBuilder().registerTypeAdapterFactory(OptionalFieldTypeAdapter.FACTORY);
        builder.registerTypeAdapter(ChatHeaderData.class, new InterfaceAdapter<ChatHeaderData>());
        // Lenient mode lets Gson accept loosely formed JSON such as unquoted names.
        gson = builder.setLenient().create();

    }

    @Override
    public <T> T fromJson(Object data, Class<T> dataType) {
        if(data == null) {
            logger.d(TAG, "fromJson: Trying to convert null object of type:" + dataType);
            return null;
        }
        // Inputs of any other type leave dataStr null, and Gson returns null for a null string.
        String dataStr = data instanceof String ? (String)data : null;

        if(data instanceof JSONObject || data instanceof JSONArray ) {
            dataStr = data.toString();
        }

        return gson.fromJson(dataStr, dataType);
    }

    /**
     * Type overload for generic targets such as parameterized lists, which a Class cannot express.
     */
    @Override
    public <T> T fromJson(Object data, Type dataType) {
        if(data == null) {
            logger.d(TAG, "fromJson: Trying to convert null object of type:" + dataType);
            return null;
        }
        String dataStr = data instanceof String ? (String)data : null;

        if(data instanceof JSONObject || data instanceof JSONArray ) {
            dataStr = data.toString();
        }

        return gson.fromJson(dataStr, dataType);
    }

    @Override
    public String toJson(Object data) {
        return gson.toJson(data);
    }

    @Override
    public Gson getGson() {
        return gson;
    }
}
