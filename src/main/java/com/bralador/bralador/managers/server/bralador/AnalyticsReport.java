/*
 * Gson-mapped record of one analytics event with its name, a timestamp kept as a string, and a map
 * of named parameters.
 */
package com.bralador.bralador.managers.server.bralador;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AnalyticsReport {

    @SerializedName("eventName")
    public String eventName;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("parameters")
    public Map<String, Object> parameters;

    public AnalyticsReport(String eventName, String timestamp, Map<String, Object> parameters) {
        this.eventName = eventName;
        this.timestamp = timestamp;
        // Keeps the caller's map reference rather than a copy.
        this.parameters = parameters;
    }
}
