package com.bralador.bralador.managers.diimpls.gsonconverter;

import logging.LogFacade;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonConverter {

    public LogFacade logger;
    public com.google.gson.Gson gson;

    /**
     * Strings pass through unchanged and JSONObject or JSONArray are rendered to text first; any
     * other type reaches Gson as a null string, which gives null.
     */
    @SuppressWarnings("unchecked")
    public <T> T fromJson(Class<T> clazz, Object response) {
        // Null input is logged and returns null without calling the parser.
        if (response == null) {
            logger.debug("a", "fromJson: Trying to convert null object of type:" + clazz);
            return null;
        }

        String realResponse = null;

        if (response instanceof String) {
            realResponse = ((String) response);
        }

        if (response instanceof JSONObject || response instanceof JSONArray) {
            realResponse = response.toString();
        }

        return gson.fromJson(realResponse, clazz);
    }
}
