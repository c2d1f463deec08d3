/*
 * Converts objects to and from JSON text, by Class or by generic Type, and exposes the Gson
 * instance it uses.
 */
package com.bralador.bralador.core.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public interface JsonConverter {
    String toJson(Object src);
    <T> T fromJson(Object json, Class<T> classOfT);
    <T> T fromJson(Object json, Type typeOfT);
    Gson getGson();
}
